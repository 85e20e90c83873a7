/*
 * Shows market news items in a RecyclerView, each with a title, date, image and share icon, styled
 * in one of two colour schemes chosen by the Type string. The list lives in a mutable field that
 * updateList replaces wholesale before a full refresh. Each bind loads the item's image from a
 * fixed server prefix plus its imageUrl. Tapping the image or the more area opens
 * Activity_singlemarketdetails with the item's fields as extras, and the share icon sends the
 * title with a store link as plain text through a chooser.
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
import com.MimeDex.activity.Activity_singlemarketdetails
import com.MimeDex.model.latestMarketModel
import com.MimeDex.utils.Utils

/**
 * Type "1" selects the black-bordered style with white text; any other value, including an empty
 * string, selects the plain border with colorPrimary text.
 */
internal class LatestMarketDetailsAdapter(var context: Context, var LatestNewsModel: ArrayList<latestMarketModel>,var Type: String) : RecyclerView.Adapter<LatestMarketDetailsAdapter.UserViewHolder>() {
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titlename: TextView? = null
        var ivicon: ImageView? = null
        /**
         * rlclick is looked up at declaration and the rest in init. All are nullable, but
         * onBindViewHolder force-unwraps them, so the layout must contain every id or binding
         * throws.
         */
        var rlclick: RelativeLayout? = view.findViewById(R.id.rlclicklatestnotification);
        var details: TextView? = null
        var vdate: TextView? = null
        var lldate: LinearLayout? = null
        var rlshare: ImageView? = null
        var rlVmore: LinearLayout? = null

        init {
            titlename = view.findViewById<TextView>(R.id.titlename)
            ivicon = view.findViewById<ImageView>(R.id.ivicon)
            details = view.findViewById<TextView>(R.id.details)
            vdate = view.findViewById<TextView>(R.id.vdate)
            lldate =view.findViewById<LinearLayout>(R.id.lldate)
            rlshare=view.findViewById<ImageView>(R.id.rlshare)
            rlVmore=view.findViewById<LinearLayout>(R.id.rlVmore)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView =LayoutInflater.from(parent.context).inflate(R.layout.container_latest_market, parent, false)
        return UserViewHolder(itemView)
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to newList by the
     * caller reach the adapter. notifyDataSetChanged redraws every row without computing a diff.
     */
    fun updateList(newList: ArrayList<latestMarketModel>){
        LatestNewsModel = newList
        this.notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return LatestNewsModel.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Visibility is set on every bind because holders are reused across rows.
        holder.lldate!!.visibility=View.VISIBLE
        holder.titlename!!.text=LatestNewsModel!![position].title
        // The details view is filled with the date, not a description.
        holder.details!!.text=LatestNewsModel!![position].date
        // Each branch sets the background and all three text colours, so a bound row never keeps
        // another style's colours.
        if(Type.equals("1")) {
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border_black)
            holder.titlename!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vdate!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        else{
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border)
            holder.titlename!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.vdate!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // A fresh System.currentTimeMillis string is passed on every bind, so this argument
        // differs each time the row is bound.
        Utils.getFullPic(context, "http://newsportal.example/admin/" +  LatestNewsModel[position].imageUrl, holder.ivicon, R.mipmap.splash, System.currentTimeMillis().toString(), false)

        // The lambda captures position at bind time. shortdec and title both carry the title,
        // reporttype carries dailyNewsID as a string, and image carries the full address.
        holder.ivicon!!.setOnClickListener {
            val intent = Intent(context, Activity_singlemarketdetails::class.java)
            intent.putExtra("shortdec",LatestNewsModel[position].title)
            intent.putExtra("date",LatestNewsModel[position].date)
            intent.putExtra("title",LatestNewsModel[position].title)
            intent.putExtra("reporttype",LatestNewsModel[position].dailyNewsID.toString())
            intent.putExtra("image","http://newsportal.example/admin/"+LatestNewsModel[position].imageUrl)
            context.startActivity(intent)
        }

        // Sends the same extras as the image tap, so both entry points open the same detail
        // screen.
        holder.rlVmore!!.setOnClickListener {
            val intent = Intent(context, Activity_singlemarketdetails::class.java)
            intent.putExtra("shortdec",LatestNewsModel[position].title)
            intent.putExtra("date",LatestNewsModel[position].date)
            intent.putExtra("title",LatestNewsModel[position].title)
            intent.putExtra("reporttype",LatestNewsModel[position].dailyNewsID.toString())
            intent.putExtra("image","http://newsportal.example/admin/"+LatestNewsModel[position].imageUrl)

            context.startActivity(intent)
        }

        // The store link is built from context.packageName, so it names whichever package is
        // running this code.
        holder.rlshare!!.setOnClickListener {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT, LatestNewsModel[position].title + "\n\n For more download our app.  https://play.google.com/store/apps/details?id=" + context.packageName
            )
            share.type = "text/plain"
            context.startActivity(Intent.createChooser(share, "SHARE Example Market News"))
        }


    }
}
