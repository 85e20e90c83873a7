/*
 * Binds a list of subscription plans into RecyclerView rows, showing each plan's name, amount and
 * message type, plus feature rows whose visibility or text follows the model's flags and strings.
 * onCreateViewHolder inflates the row layout, and UserViewHolder looks up its views once.
 * onBindViewHolder then fills those views for each position from the shared list. Tapping a row's
 * submit area hands that plan's amount, name and ID to the owning SubscriptionDetails screen
 * through its token method.
 */
package com.MimeDex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.SubscriptionDetails
import com.MimeDex.model.SubscriptionModel
import com.MimeDex.utils.StringUtils

import java.util.ArrayList

/**
 * The context is the concrete SubscriptionDetails screen rather than a generic Context, because
 * the click handler calls its token method.
 */
public class SubscriptionDetailAdapter (var  context: SubscriptionDetails , var ReportModel:ArrayList<SubscriptionModel>) : RecyclerView.Adapter<SubscriptionDetailAdapter.UserViewHolder>() {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.container_subscription_detail, parent, false)
      return UserViewHolder(view)
   }


   override fun getItemCount(): Int {

      // Row count comes straight from the list, so any change to that list needs a matching
      // adapter notification for the rows to stay in step.
      return ReportModel.size
   }


   @SuppressLint("SetTextI18n")
   override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
      // The !! operators assume the inflated layout contains every id looked up in UserViewHolder,
      // and they throw if one is missing.
      holder.center!!.text = ReportModel.get(position).planName

      holder.PlanAmount!!.text=ReportModel.get(position).planAmount.toString()

      holder.MessageType!!.text=ReportModel.get(position).messageType

      // The listener captures the position at bind time. Amount and plan ID are turned into
      // strings before they are passed, so token receives amount, name and ID in that order.
      holder.rlsubmit!!.setOnClickListener(View.OnClickListener {
         context.token(""+ReportModel.get(position).planAmount.toString(),
            ReportModel.get(position).planName,""+ReportModel.get(position).intPlanID.toString())
      })

      if (ReportModel[position].isBtMobileApp){

      }
      else{

      }

      if (ReportModel[position].isBtWhatsappCall){

      }
      else{

      }

      // Each boolean flag maps to one row: false hides it with GONE so it takes no space, and true
      // shows it with VISIBLE.
      if (!ReportModel[position].isBtWhatsappNews){holder.rlwhatsapp_news!!.visibility=View.GONE}
      else{holder.rlwhatsapp_news!!.visibility=View.VISIBLE}

      if (!ReportModel[position].isBtWhatsappSupport){holder.rlwhatsapp_support!!.visibility=View.GONE}
      else{
         holder.rlwhatsapp_support!!.visibility=View.VISIBLE
      }

      if (!ReportModel[position].isBtPhoneSupport){holder.rlphone_support!!.visibility=View.GONE}
      else{
         holder.rlphone_support!!.visibility=View.VISIBLE
      }

      val DailyReportMail = ReportModel[position].isBtDailyReportMail
      if ( !DailyReportMail)
      {
         holder.rldailyreportmail!!.visibility=View.GONE

      }
      else{
         holder.rldailyreportmail!!.visibility=View.VISIBLE
      }

      val SpotUpdate = ReportModel[position].isBtSpotMarketUpdate
      if ( !SpotUpdate)
      {
         holder.rlspotmarketupdate!!.visibility=View.GONE

      }
      else{
         holder.rlspotmarketupdate!!.visibility=View.VISIBLE
      }

      // An empty value hides the exchange row, "0" means all exchanges, and any other value is
      // used as a count prefix. For example, "3" gives "3 Exchange Available".
      if (StringUtils.isNullOrEmpty(""+ReportModel[position].vcrExchangeAvail))
         holder.rlexchange!!.visibility=View.GONE
      else if(""+ReportModel[position].vcrExchangeAvail=="0")
      {
         holder.tvexchange!!.text=" All Exchange Available"
      }
      else{
         holder.tvexchange!!.text=""+ReportModel.get(position).vcrExchangeAvail+" Exchange Available"
      }

      // The pattern, ratio and detailed report fields follow the same three-way rule as the
      // exchange field: an empty value hides the row, "0" produces an "All" label, and any other
      // value is used as a count prefix.
      if (StringUtils.isNullOrEmpty(ReportModel[position].vcrPattern ))
         holder.rlpatterntechcall!!.visibility=View.GONE
      else if( ReportModel[position].vcrPattern =="0")
      {
         holder.patterntechcall!!.text=" All Pattern/ Tech Calls"
      }
      else{
         holder.patterntechcall!!.text=ReportModel.get(position).vcrPattern +" Pattern/ Tech Calls"
      }

      if (StringUtils.isNullOrEmpty(ReportModel[position].vcrRatioCalls ))
         holder.rlratiocall!!.visibility=View.GONE
      else if( ReportModel[position].vcrRatioCalls =="0")
      {
         holder.tvratio!!.text=" All Ratio Calls"
      }
      else{
         holder.tvratio!!.text=ReportModel.get(position).vcrRatioCalls+" Ratio Calls"
      }

      // This check runs after the isBtDailyReportMail block and can hide the same
      // rldailyreportmail row that block made visible when vcrDetailedReport is empty.
      if (StringUtils.isNullOrEmpty(ReportModel[position].vcrDetailedReport ))
         holder.rldailyreportmail!!.visibility=View.GONE

      else if( ReportModel[position].vcrDetailedReport =="0")
      {
         holder.tvdetailed_report!!.text=" All Detailed Report"
      }
      else{
         holder.tvdetailed_report!!.text=ReportModel.get(position).vcrDetailedReport+" Detailed Report"
      }




   }


   /**
    * Each view is found once when the holder is created and then reused on every bind, so
    * rebinding does not search the view tree again.
    */
   class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

      var center= view.findViewById<TextView>(R.id.center)

      var rlwhatsapp_news= view.findViewById<LinearLayout>(R.id.rlwhatsapp_news)
      var rlwhatsapp_support= view.findViewById<LinearLayout>(R.id.rlwhatsapp_support)
      var rlphone_support= view.findViewById<LinearLayout>(R.id.rlphone_support)
      var rlexchange= view.findViewById<LinearLayout>(R.id.rlexchange)
      var rlpatterntechcall= view.findViewById<LinearLayout>(R.id.rlpatterntechcall)
      var rlratiocall= view.findViewById<LinearLayout>(R.id.rlratiocall)
      var rlsubmit= view.findViewById<RelativeLayout>(R.id.rlsubmit)
      var rlspotmarketupdate= view.findViewById<LinearLayout>(R.id.rlspotmarketupdate)
      var rldailyreportmail= view.findViewById<LinearLayout>(R.id.rldailyreportmail)

      var tvdetailed_report= view.findViewById<TextView>(R.id.tvdetailed_report)
      var tvexchange= view.findViewById<TextView>(R.id.tvexchange)
      var PlanAmount= view.findViewById<TextView>(R.id.PlanAmount)
      var MessageType= view.findViewById<TextView>(R.id.MessageType)
      var patterntechcall= view.findViewById<TextView>(R.id.patterntechcall)
      var tvratio= view.findViewById<TextView>(R.id.tvratio)
   }



}
