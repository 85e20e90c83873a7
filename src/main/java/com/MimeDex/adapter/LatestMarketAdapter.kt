/*
 * Shows a row of segment names and underlines the checked one. Through hitapi(), it tells
 * LatestMarketActivity which segment to load. Type "1" gives white text on black, and any other
 * value gives primary-coloured text on white. Tapping a name rebuilds the list with only that
 * entry checked, calls hitapi() and rebinds all rows.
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
import com.MimeDex.activity.LatestMarketActivity
import com.MimeDex.model.SegimentFilterModel

class LatestMarketAdapter(
    var context: LatestMarketActivity,
    var LatestNewsModel: ArrayList<SegimentFilterModel>,
    var Type: String
) : RecyclerView.Adapter<LatestMarketAdapter.UserViewHolder>() {
    /**
     * Set once a checked entry or position 0 has been bound and never reset, so the position 0
     * fallback runs at most once per adapter.
     */
    var check = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.container_slide_latest_market, parent, false)
        return UserViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return LatestNewsModel.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.tvslider!!.text = LatestNewsModel[position].vcrSegmentName
        if (Type == "1") {
            holder.tvslider!!.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            holder.tvslider!!.setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
        }
        if (LatestNewsModel[position].isCheck) {
            check = true
            if (Type == "1") {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            } else {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }
        } else {
            if (Type == "1") {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#000000"))
            } else {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        // For example, with three unchecked segments, binding position 0 requests segment 0 and
        // underlines it, though its isCheck stays false.
        if (!check && position == 0) {
            check = true
            context.hitapi("50", LatestNewsModel[0].vcrSegmentName)
            if (Type == "1") {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            } else {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }
        }
        holder.tvslider!!.setOnClickListener {
            // Only the name and ID are copied into fresh models, so only the tapped index ends up
            // checked.
            val assetsNewslst = ArrayList<SegimentFilterModel>()
            for (i in LatestNewsModel.indices) {
                val assetsNewsModel = SegimentFilterModel()
                assetsNewsModel.vcrSegmentName = LatestNewsModel[i].vcrSegmentName
                assetsNewsModel.intSegmentID = LatestNewsModel[i].intSegmentID
                if (i == position) {
                    assetsNewsModel.isCheck = true
                } else {
                    assetsNewsModel.isCheck = false
                }
                assetsNewslst.add(assetsNewsModel)
            }
            // clear() empties the list passed to the constructor, so any other holder of that list
            // sees it empty.
            LatestNewsModel.clear()
            LatestNewsModel = assetsNewslst
            context.hitapi("50", LatestNewsModel[position].vcrSegmentName)
            // The rebind applies the new underline; check is already true, so the fallback does
            // not repeat.
            notifyDataSetChanged()
        }
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvslider: TextView?
        var rlview: RelativeLayout?

        init {
            tvslider = itemView.findViewById(R.id.tvslider)
            rlview = itemView.findViewById(R.id.rlview)
        }
    }
}
