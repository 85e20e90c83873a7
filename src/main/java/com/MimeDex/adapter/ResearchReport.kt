/*
 * Shows research segment names as a row of tabs and lets the user pick one. Each row's text colour
 * and background follow the Type theme flag ("1" is dark) and the row's isCheck state. A tap
 * rebuilds the list so only the tapped segment is checked, asks the host activity to load that
 * segment's reports through hitapiresearcgreport, and redraws every row. The check field is shared
 * across binds and decides whether position 0 triggers a default load.
 */
package com.MimeDex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.Activity_ResearchReportDetail
import com.MimeDex.model.SegimentFilterModel

class ResearchReport(var context: Activity_ResearchReportDetail, var LatestNewsModel: ArrayList<SegimentFilterModel>,var  Type : String,var reporttype:String)
    : RecyclerView.Adapter<ResearchReport.UserViewHolder>() {
    /**
     * Becomes true once a checked row is bound or the default load has fired, and nothing here
     * sets it back to false, so the position 0 default runs at most once per adapter instance.
     */
    var check = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.container_slide_latest_market, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return LatestNewsModel.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.tvslider!!.text = LatestNewsModel[position].vcrSegmentName
        // Only the exact string "1" picks the dark theme; any other value, including an empty
        // string, gets the primary colour.
        if(Type.equals("1"))
        {
            holder.tvslider!!.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        else
        {
            holder.tvslider!!.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }

        // A selected row gets an underline drawable, and an unselected row gets a flat fill that
        // matches the theme background.
        if (LatestNewsModel[position].isCheck) {
            check = true
            if(Type.equals("1"))
            {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            }
            else
            {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }

        } else {
            if(Type.equals("1"))
            {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#000000"))
            }
            else
            {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

        }


        // Nothing selected yet: load reports for the first segment and highlight it
        if (!check && position == 0) {

            check = true
            // The segment offset is always "0", and the report type is the one given to the
            // constructor.
            context.hitapiresearcgreport(LatestNewsModel[0].vcrSegmentName,"0",reporttype)
            if(Type.equals("1"))
            {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            }
            else
            {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }

        }
        holder.tvslider!!.setOnClickListener {
            // Fresh models copy only the name and ID, with isCheck true at the tapped index alone;
            // tapping position 2 of four rows yields false, false, true, false.
            var item = ArrayList<SegimentFilterModel>()
            for (i in LatestNewsModel.indices) {
                var model = SegimentFilterModel()

                model.vcrSegmentName = LatestNewsModel[i].vcrSegmentName
                model.intSegmentID = LatestNewsModel[i].intSegmentID
                if (i == position) {
                    model.isCheck = true
                } else {
                    model.isCheck = false
                }
                item.add(model)
            }

            // Clearing empties the list object the caller passed in before the field is pointed at
            // the new list.
            LatestNewsModel.clear()
            LatestNewsModel = item
            // On a tap the report type comes from app preferences rather than from the
            // constructor's reporttype.
            context.hitapiresearcgreport(LatestNewsModel[position].vcrSegmentName,"0",context.appPreferences.getreporttype())


            // A full rebind is needed so the previously underlined row loses its underline.
            notifyDataSetChanged()
        }

    }


    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvslider: TextView? = null
        var rlview:RelativeLayout?=null


        init {
            tvslider = view.findViewById(R.id.tvslider)
            rlview=view.findViewById(R.id.rlview)
        }
    }
}
