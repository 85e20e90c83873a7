/*
 * Shows segment names as selectable tabs on the research report detail screen and starts a report
 * load when one is chosen. Each item's isCheck flag picks its background, and Type "1" selects the
 * dark colors and drawables while any other value selects the light ones. A tap rebuilds the list
 * with only that position checked, saves the name to AppPreferences, asks the activity to fetch
 * the report and redraws every row.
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
import com.MimeDex.preferences.AppPreferences

class SelectTypeResearchAdapter(
    var context: Activity_ResearchReportDetail,
    var LatestNewsModel: ArrayList<SegimentFilterModel>,
    var reportname: String,
    var Type: String,
    var reporttype: String
    ) : RecyclerView.Adapter<SelectTypeResearchAdapter.UserViewHolder>() {
    /**
     * Set once any bound item is checked or position 0 has been auto-loaded, and never reset, so
     * the automatic load runs at most once per adapter.
     */
    var check = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.container_selecttype, parent, false)
        return UserViewHolder(v)
    }

    override fun getItemCount(): Int {
        return LatestNewsModel.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, i: Int) {
        holder.tvslider!!.setText(LatestNewsModel[i].vcrSegmentName)

        if (Type == "1") {
            holder.tvslider!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.tvslider!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        }

        // Checked items get the theme's highlight drawable, and unchecked ones get a plain black
        // or white fill.
        if (LatestNewsModel[i].isCheck) {
            check = true
            if (Type == "1") {
                holder.rlview!!.setBackgroundResource(R.drawable.typedark)
            } else {
                holder.rlview!!.setBackgroundResource(R.drawable.typelight)
            }
        } else {
            if (Type == "1") {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#000000"))
            } else {
                holder.rlview!!.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }

        // Load the first segment's report once, when nothing has been selected yet
        if (!check && reporttype == "1" && i == 0) {
            // Position 0 gets an underline drawable here, but because check stays true, later
            // rebinds of this row use only the isCheck branch above.
            check = true
            context.hitapiresearcgreport(reportname, "0",LatestNewsModel[0].vcrSegmentName)
            if (Type == "1") {
                holder.rlview!!.setBackgroundResource(R.drawable.underline_darkthems)
            } else {
                holder.rlview!!.setBackgroundResource(R.drawable.underline)
            }
        }
        holder.tvslider!!.setOnClickListener {
            // Builds fresh copies that carry only the name and ID, so tapping position 1 of three
            // items gives isCheck values of false, true, false.
            var mlist = ArrayList<SegimentFilterModel>()
            var j = 0
            while (j < LatestNewsModel.size) {
                val screen =
                    SegimentFilterModel()
                screen.vcrSegmentName = LatestNewsModel[j].vcrSegmentName
                screen.intSegmentID = LatestNewsModel[j].intSegmentID
                if (i == j) {
                    screen.isCheck = true
                } else {
                    screen.isCheck = false
                }
                mlist.add(screen)
                j++
            }
            // This empties the list object the adapter was built with before the adapter switches
            // to the new copy.
            LatestNewsModel.clear()
            LatestNewsModel = mlist

            AppPreferences.getInstance(context)
                .setreporttype(LatestNewsModel[i].vcrSegmentName)

            // The segment name is read back from the tapped view and trimmed, while the preference
            // above stores it untrimmed.
            context.hitapiresearcgreport(
                reportname,
                "0",holder.tvslider!!.text.toString().trim()
            )

            // Redraws every row so the previous selection loses its highlight.
            notifyDataSetChanged()
        }
    }


    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvslider: TextView? = itemView.findViewById(R.id.tvslider)
        var rlview: RelativeLayout? = itemView.findViewById(R.id.rlview)
    }

}
