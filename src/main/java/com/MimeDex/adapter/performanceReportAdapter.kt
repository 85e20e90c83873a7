/*
 * Turns each performanceModel item into a trade card in a RecyclerView, showing commodity, date
 * and time, entry, exit, two targets, stop loss, position, base and profit/loss.
 * onCreateViewHolder inflates container_performance_report, and UserViewHolder looks up every
 * child view once per inflated row. onBindViewHolder then fills those views for a position, picks
 * a dark or light palette from coloutype, and picks a red or green badge from the position text.
 * Tapping a card opens performanceReportsingledetailActivity, but only when
 * Utils.exitdate(context, exitdate) returns true. The adapter keeps a reference to the caller's
 * list and reads it by index, so the caller must notify the adapter after changing it.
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
import com.MimeDex.activity.performanceReportsingledetailActivity
import com.MimeDex.model.performanceModel
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils

/**
 * coloutype is compared with "1" on every bind to choose the card style, and exitdate is passed
 * unchanged to Utils.exitdate on each tap.
 */
class performanceReportAdapter(var context: Context, var performanceModel: ArrayList<performanceModel>, var coloutype: String, var exitdate: Int
) :
    RecyclerView.Adapter<performanceReportAdapter.UserViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): performanceReportAdapter.UserViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // letting RecyclerView attach the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.container_performance_report, parent, false)
        return UserViewHolder(view)
    }

    /**
     * The count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = performanceModel.size
    /**
     * Rows are recycled, so every visibility, colour and background is set in both branches of
     * each check; a branch that skipped one would leave the value from whichever item used the row
     * before.
     */
    override fun onBindViewHolder(holder: UserViewHolder, i: Int) {
        holder.entry!!.text = performanceModel[i].entry.toString()
        holder.detailname!!.text = "\u20B9 " + performanceModel[i].profitLoss.toString()
        holder.date!!.text = performanceModel[i].dtDate + " " + performanceModel[i].time
        holder.title!!.text = performanceModel[i].commodity
        holder.tonedetail!!.text = performanceModel[i].target1.toString()
        holder.ttwodetail!!.text = performanceModel[i].target2.toString()
        holder.sldetail!!.text = performanceModel[i].stopLoss.toString()
        // Both action and actionsell get the position text; actionsell is shown or hidden further
        // down.
        holder.action!!.text = performanceModel[i].position
        holder.segment!!.text = performanceModel[i].base
        holder.actionsell!!.text = performanceModel[i].position
        holder.exit!!.text = performanceModel[i].exit

        // The exit row is hidden when exit is null or empty and shown otherwise, which also resets
        // a recycled row.
        if (StringUtils.isNullOrEmpty(performanceModel[i].exit)) {
            holder.llexit!!.visibility = View.GONE
        } else {
            holder.llexit!!.visibility = View.VISIBLE
        }
        // The check runs on the string form of entry rather than on entry itself.
        if (StringUtils.isNullOrEmpty(performanceModel[i].entry.toString())) {
            holder.llentry!!.visibility = View.GONE
        } else {
            holder.llentry!!.visibility = View.VISIBLE
        }

        // "1" selects the dark card style
        if (coloutype.equals("1")) {
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border_black)
            holder.entry!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.date!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.title!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tonedetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.ttwodetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.sldetail!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.segment!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            // The icon is tinted through a colour filter, since it is an ImageView and has no text
            // colour.
            holder.ivimage!!.setColorFilter(ContextCompat.getColor(context, R.color.white))
            holder.vScript!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vSegment!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vPrice!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vDate!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tone!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.ttwo!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.sl!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vExit!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.vEntry!!.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.exit!!.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Any coloutype other than "1", including an empty one, gets the light style: the
            // plain border and colorPrimary text, with the icon tinted LightBlack.
            holder.rlclick!!.setBackgroundResource(R.drawable.rectangle_border)
            holder.entry!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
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
            holder.vExit!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.vEntry!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.exit!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // The position is trimmed before the match, so " SELL " counts as SELL, but the match is
        // case-sensitive, so "sell" takes the other branch.
        var s = performanceModel[i].position.toString()

        if (s.trim() == "SELL") {
            holder.actionsell!!.visibility = View.VISIBLE
            // Red or green is decided only by whether the profit/loss text contains a minus sign
            // anywhere: "-250" turns red and "250" turns green. Both branches apply this same
            // rule; only the badge and the actionsell visibility differ.
            val str: String = performanceModel[i].profitLoss
            if (str.contains("-")) {
                holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.green_bubble_color))
            }

            // SELL rows get the red status background and show the extra actionsell label.
            holder.llstatus!!.setBackgroundResource(R.drawable.backgroundred)
        } else {
            // Every other position, including an empty one, hides actionsell and gets the green
            // badge.
            holder.actionsell!!.visibility = View.GONE

            val str: String = performanceModel[i].profitLoss
            if (str.contains("-")) {
                holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.detailname!!.setTextColor(ContextCompat.getColor(context, R.color.green_bubble_color))
            }

            holder.llstatus!!.setBackgroundResource(R.drawable.backgroundgreen)
        }
        // The listener is replaced on each bind and uses the index i captured when the row was
        // bound.
        holder.rlclick!!.setOnClickListener {
            // The detail screen opens only when Utils.exitdate approves it for the stored
            // exitdate; otherwise the tap does nothing here.
            if (Utils.exitdate(context, exitdate)) {
                val intent = Intent(context, performanceReportsingledetailActivity::class.java)
                // The extras are passed under the keys "entry", "exit" and "intCallID". entry and
                // intCallID go as their string forms, and exit goes as it is stored on the model.
                intent.putExtra("entry", performanceModel[i].entry.toString())
                intent.putExtra("exit", performanceModel[i].exit)
                intent.putExtra("intCallID", performanceModel[i].intCallID.toString())
                context.startActivity(intent)
            }

        }
    }

    /**
     * Each child view is looked up once when the row is created, so binding does not search the
     * view tree again. A view id missing from the layout leaves its field null and makes the
     * matching !! in onBindViewHolder throw.
     */
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title = view.findViewById<TextView>(R.id.title)
        var action = view.findViewById<TextView>(R.id.action)
        var actionsell = view.findViewById<TextView>(R.id.actionsell)
        var date = view.findViewById<TextView>(R.id.date)
        var tonedetail = view.findViewById<TextView>(R.id.tonedetail)
        var ttwodetail = view.findViewById<TextView>(R.id.ttwodetail)
        var sldetail = view.findViewById<TextView>(R.id.sldetail)
        var detailname = view.findViewById<TextView>(R.id.detailname)
        /**
         * This field reads the view with id Entry, capitalised, while the entry row container is
         * llentry.
         */
        var entry = view.findViewById<TextView>(R.id.Entry)
        var rlclick = view.findViewById<RelativeLayout>(R.id.rlclick)
        var llstatus = view.findViewById<LinearLayout>(R.id.llstatus)
        var exit = view.findViewById<TextView>(R.id.exit)
        var llexit = view.findViewById<LinearLayout>(R.id.llexit)
        var llentry = view.findViewById<LinearLayout>(R.id.llentry)
        var segment = view.findViewById<TextView>(R.id.segment)
        /**
         * The image and label fields read ids with a trailing s (ivimages, vScripts, tones and so
         * on), so their names differ from their layout ids.
         */
        var ivimage = view.findViewById<ImageView>(R.id.ivimages)
        var vScript = view.findViewById<TextView>(R.id.vScripts)
        var vSegment = view.findViewById<TextView>(R.id.vSegments)
        var vPrice = view.findViewById<TextView>(R.id.vPrices)
        var vDate = view.findViewById<TextView>(R.id.vDates)
        var tone = view.findViewById<TextView>(R.id.tones)
        var ttwo = view.findViewById<TextView>(R.id.ttwos)
        var sl = view.findViewById<TextView>(R.id.sls)
        var vExit = view.findViewById<TextView>(R.id.vExit)
        var vEntry = view.findViewById<TextView>(R.id.vEntry)
    }
}
