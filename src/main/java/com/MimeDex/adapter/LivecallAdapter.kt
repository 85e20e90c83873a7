/*
 * Binds a list of LiveModel trade calls into RecyclerView rows, filling script, price, date,
 * segment, two targets and a stop loss, and colouring each row by its action and by a theme flag.
 * Each row is inflated from container_live_call_detail. UserViewHolder caches its views once, and
 * onBindViewHolder writes text and colours every time a holder is reused. Tapping a row passes
 * exitdate to Utils.exitdate and, only when that returns true, starts LivecallSingleDetailActivity
 * with the call's fields as extras. users is held by reference and read on each bind, so changes
 * to it show only after the adapter is notified.
 */
package com.MimeDex.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.LivecallSingleDetailActivity
import com.MimeDex.model.LiveModel
import com.MimeDex.utils.Utils
import com.uncopt.android.widget.text.justify.JustifiedTextView

class LivecallAdapter : RecyclerView.Adapter<LivecallAdapter.UserViewHolder> {

    var context: Context
    var users: ArrayList<LiveModel>
    /**
     * Theme switch read on every bind: exactly "1" gives the dark style with white text, and any
     * other value gives the light style with colorPrimary text.
     */
    var coloutype: String
    /**
     * Passed unchanged to Utils.exitdate on each row tap, and that call's result alone decides
     * whether the detail screen opens.
     */
    var exitdate: Int


    constructor(context: Context, users: ArrayList<LiveModel>, coloutype: String, exitdate: Int) {
        this.context = context
        this.users = users
        this.coloutype = coloutype
        this.exitdate = exitdate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.container_live_call_detail, parent, false)
        // Views are looked up once inside the holder, so later binds only set text and colours.
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return users.size
    }


    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Every field comes from users[position], which is in range because RecyclerView binds
        // only indices below getItemCount.
        holder.details!!.text = users[position].shortDescription
        holder.detailname!!.text = users[position].cmp
        holder.date!!.text = users[position].date
        holder.title!!.text = users[position].script
        // Prices are rounded to two decimals in the default locale, so a target1 of 1234.567 shows
        // as 1234.57 and 5.0 shows as 5.00.
        holder.tonedetail!!.text = "%.2f".format(users[position].target1)
        holder.ttwodetail!!.text = "%.2f".format(users[position].target2)
        holder.sldetail!!.text = "%.2f".format(users[position].stopLoss)
        holder.action!!.text = users[position].action
        holder.segment!!.text = users[position].segment
        // actionsell gets the same text as action, and the check below decides whether it is
        // shown.
        holder.actionsell!!.text = users[position].action
        // SELL calls show the sell label on a red background, all others a green one
        if(users[position].action.toString().trim()=="SELL"){
            holder.actionsell!!.visibility = View.VISIBLE
            holder.llstatus!!.setBackgroundResource(R.drawable.backgroundred)
        }else{
            // Both branches set visibility because a reused holder would otherwise keep the
            // previous row's state, and GONE means the hidden label takes no space.
            holder.actionsell!!.visibility = View.GONE
            holder.llstatus!!.setBackgroundResource(R.drawable.backgroundgreen)
        }
        // Each view coloured in one branch is also coloured in the other, because a recycled
        // holder keeps the colours from its last bind. A view added to one branch needs a matching
        // line in the other.
        if (coloutype == "1") {
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border_black)
            holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.date!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.title!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tonedetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.ttwodetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.sldetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.segment!!.setTextColor(ContextCompat.getColor(context, R.color.white))

            // The icon is tinted with a colour filter rather than a text colour, and the light
            // branch uses LightBlack for it instead of colorPrimary.
            holder.ivimage!!.setColorFilter(ContextCompat.getColor(context, R.color.white))
            holder.vScript!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vSegment!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vPrice!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vDate!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tone!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.ttwo!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.sl!!.setTextColor(ContextCompat.getColor(context, R.color.white))


        } else {
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border)
            holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.date!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.title!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.tonedetail!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.ttwodetail!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.sldetail!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.segment!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

            holder.ivimage!!.setColorFilter(ContextCompat.getColor(context, R.color.LightBlack))
            holder.vScript!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.vSegment!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.vPrice!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.vDate!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.tone!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.ttwo!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.sl!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        }
        // Each bind replaces the row's listener. The new listener reads users[position] on tap,
        // using the position captured when the row was bound.
        holder.rlclick!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Utils.exitdate(context, exitdate)) {

                    val i = Intent(context, LivecallSingleDetailActivity::class.java)

                    // Some keys differ from the field names: cmp is sent as detailname and report
                    // as calltype, so the detail activity must read these keys.
                    i.putExtra("description", users[position].description)
                    i.putExtra("date", users[position].date)
                    i.putExtra("detailname", users[position].cmp)
                    i.putExtra("script", users[position].script)
                    // Numbers are sent as strings via toString and are not rounded, so the
                    // receiver gets 1234.567 where the row shows 1234.57.
                    i.putExtra("target1", users[position].target1.toString())
                    i.putExtra("target2", users[position].target2.toString())
                    i.putExtra("stopLoss", users[position].stopLoss.toString())
                    i.putExtra("action", users[position].action)
                    i.putExtra("shortdescription", users[position].shortDescription)
                    i.putExtra("timeframe", users[position].timeframe)

                    i.putExtra("calltype", users[position].report)
                    i.putExtra("segment", users[position].segment)
                    i.putExtra("complex", users[position].complex)

                    i.putExtra("url", users[position].imageUrl)
                    i.putExtra("comments", users[position].comment)
                    i.putExtra("entry", users[position].entry.toString())
                    context.startActivity(i)
                }
            }
        })

    }

    /**
     * Each view is found once per inflated row. findViewById gives null for an id absent from the
     * layout, and the !! in onBindViewHolder would then throw.
     */
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById(R.id.title)
        var action: TextView? = view.findViewById(R.id.action)
        var actionsell: TextView? = view.findViewById(R.id.actionsell)
        var date: TextView? = view.findViewById(R.id.date)
        var tonedetail: TextView? = view.findViewById(R.id.tonedetail)
        var ttwodetail: TextView? = view.findViewById(R.id.ttwodetail)
        var sldetail: TextView? = view.findViewById(R.id.sldetail)
        var detailname: TextView? = view.findViewById(R.id.detailname)
        /**
         * Looked up as JustifiedTextView but stored as TextView, so bind code uses only TextView
         * methods on it.
         */
        var details: TextView? = view.findViewById<JustifiedTextView>(R.id.details)
        var rlclick: RelativeLayout? = view.findViewById(R.id.rlclick)
        var llstatus: LinearLayout? = view.findViewById(R.id.llstatus)
        /**
         * The field segment is bound to the layout id segments.
         */
        var segment: TextView? = view.findViewById(R.id.segments)
        var ivimage: ImageView? = view.findViewById(R.id.ivimage)

        /**
         * These label views, together with tone, ttwo and sl, only get colours during bind and
         * never text, so their text comes from the layout.
         */
        var vScript: TextView? = view.findViewById(R.id.vScript)
        var vSegment: TextView? = view.findViewById(R.id.vSegment)
        var vPrice: TextView? = view.findViewById(R.id.vPrice)
        var vDate: TextView? = view.findViewById(R.id.vDate)
        var tone: TextView? = view.findViewById(R.id.tone)
        var ttwo: TextView? = view.findViewById(R.id.ttwo)
        var sl: TextView? = view.findViewById(R.id.sl)
    }


}
