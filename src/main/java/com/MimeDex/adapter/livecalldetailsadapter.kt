/*
 * Binds segment names from SegimentFilterModel items into RecyclerView rows for
 * LivecallDetailsActivity, underlining the checked item and giving the others a plain fill. Type
 * "1" picks white text and the dark underline drawable, and any other value picks colorPrimary
 * text and the light one. Selection flows back to the activity through hitapilivecall with the
 * chosen segment name and "0". That call happens once when position 0 is bound with no selection
 * seen yet, and again on every tap. A tap rebuilds the list with only the tapped item checked,
 * then rebinds every row.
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
import com.MimeDex.activity.LivecallDetailsActivity
import com.MimeDex.model.SegimentFilterModel

class livecalldetailsadapter(var context: LivecallDetailsActivity, var LatestNewsModel: ArrayList<SegimentFilterModel>, var Type: String) : RecyclerView.Adapter<livecalldetailsadapter.UserViewHolder>() {
    /**
     * Adapter-wide flag, set once any bound row is checked or position 0 is auto-selected. Nothing
     * here resets it, so the auto-selection below runs at most once per adapter.
     */
    var check: Boolean=false
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvslider = view.findViewById<TextView>(R.id.tvslider)
        var rlview = view.findViewById<RelativeLayout>(R.id.rlview)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val v: View? = LayoutInflater.from(parent.context).inflate(R.layout.container_slide_latest_market, parent,false)
        return UserViewHolder(v!!)
    }

    override fun getItemCount(): Int {
        return LatestNewsModel.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.tvslider!!.setText(LatestNewsModel.get(position)!!.vcrSegmentName)


        if (Type.equals("1")) {
            holder.tvslider!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.tvslider!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        }

        // Checked rows get an underline drawable, while unchecked rows get a solid black or white
        // fill, which also clears an underline left on a recycled holder.
        if (LatestNewsModel[position].isCheck == true) {
            check = true
            if (Type.equals("1")) {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            } else {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }
        } else {
            if (Type.equals("1")) {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        }

        // Nothing selected yet: select the first segment and load its data
        if (check == false) {
            // Position 0 is underlined here even when its model's isCheck stays false; only the
            // view changes.
            if (position == 0) {
                check = true
                context.hitapilivecall(LatestNewsModel[0].vcrSegmentName,"0")
                if (Type.equals("1")) {
                    holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
                } else {
                    holder.rlview!!.setBackgroundResource(R.drawable.underline)
                }
            }
        }


        // The listener captures this bind's position, and notifyDataSetChanged below rebinds every
        // row so each listener matches its row again. Example: tapping index 2 of three items
        // yields copies checked false, false, true and loads that segment's name.
        holder.tvslider!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var modelNeyArrayList: ArrayList<SegimentFilterModel> = ArrayList<SegimentFilterModel>()
                for (i in 0 until LatestNewsModel.size!!.toInt()) {
                    var filterModel: SegimentFilterModel = SegimentFilterModel()
                    filterModel.vcrSegmentName = LatestNewsModel[i].vcrSegmentName
                    filterModel.intSegmentID = LatestNewsModel[i].intSegmentID
                    if (i==position){
                        filterModel.isCheck= true
                    }else{
                        filterModel.isCheck=false
                    }

                    modelNeyArrayList.add(filterModel)
                }
                // Empties the list object the adapter was given before the field is pointed at the
                // new copy, so any other holder of that object sees it empty.
                LatestNewsModel.clear()
                LatestNewsModel = modelNeyArrayList
                context.hitapilivecall(LatestNewsModel[position].vcrSegmentName,"0")
                notifyDataSetChanged()
            }
        })
    }
}
