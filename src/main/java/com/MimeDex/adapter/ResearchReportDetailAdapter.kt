/*
 * Binds each ResearchReportModel to a report card showing its name, date and segment, with a
 * thumbnail loaded through Utils.getFullPic from a fixed base URL plus vcrReportImage. The card's
 * download area opens the base URL plus vcrImageUrl with ACTION_VIEW. The share button sends the
 * report name with a store link, and "view more" starts ResearchReportSingleDetail with the
 * report's fields as extras. The coloutype flag ("1" is dark) decides the border drawable and text
 * colours. Every listener reads ReportModel by the position captured at bind time.
 */
package com.MimeDex.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.Activity_ResearchReportDetail
import com.MimeDex.activity.ResearchReportSingleDetail
import com.MimeDex.model.ResearchReportModel
import com.MimeDex.utils.Utils

class ResearchReportDetailAdapter(
    var context: Activity_ResearchReportDetail,
    var ReportModel:ArrayList<ResearchReportModel>,
    var coloutype:String
) : RecyclerView.Adapter<ResearchReportDetailAdapter.UserViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.container_research_report_detail, parent, false)
            return UserViewHolder(view)
        }

        override fun getItemCount(): Int {
            return ReportModel.size
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.details!!.text=ReportModel[position].vcrReportName
            holder.date!!.text=ReportModel[position].dtDate
            holder.exchange!!.text=ReportModel[position].vcrSegmentName
            // The image address is built by plain string concatenation, so vcrReportImage must be
            // a path relative to the base URL.
            Utils.getFullPic(context, "http://portal.example/admin/" + ReportModel[position].vcrReportImage, holder.image, R.mipmap.splash, System.currentTimeMillis().toString(), false)
            holder.rlclick!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The file URL comes from vcrImageUrl, not vcrReportImage, so the download
                    // link and the thumbnail can point at different files.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/admin/"+ReportModel.get(position).vcrImageUrl));

                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the VIEW intent for that URL; catching it shows a short toast instead of
                    // crashing the screen.
                    try {
                        context.startActivity(intent);
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "please install any pdf viewer", Toast.LENGTH_SHORT).show();
                    }

                }
            })
            holder.rlclick!!.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/admin/"+ReportModel.get(position).vcrImageUrl));

                    try {
                        context.startActivity(intent);
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "please install any pdf viewer", Toast.LENGTH_SHORT).show();
                    }

                }

            })

            holder.share!!.setOnClickListener(object :View.OnClickListener
            {
                override fun onClick(view: View) {
                    var intent= Intent()
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the report name, a blank line, then a store link built
                    // from this app's own package name, so it follows whatever package the build
                    // uses.
                    intent.putExtra(Intent.EXTRA_TEXT,  ReportModel[position].vcrReportName+ "\n\nFor more download our app. https://play.google.com/store/apps/details?id=" + context.packageName)
                    intent.setType("text/plain");
                    // createChooser makes the system show an app picker on every share instead of
                    // reusing a default app.
                    context.startActivity(Intent.createChooser(intent, "SHARE Northwind Research Report"));

                }

            })

            // Only "1" selects the dark card, with a black-bordered background and white text on
            // the three value fields and on the vExchange and vdate labels; any other value gets
            // the plain border and the primary colour on the value fields.
            if (coloutype.equals("1")){
                holder.rlbackground!!.setBackgroundResource(R.drawable.rectangle_border_black)
                holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.exchange!!.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.date!!.setTextColor(ContextCompat.getColor(context, R.color.white));

                holder.vExchange!!.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.vdate!!.setTextColor(ContextCompat.getColor(context, R.color.white));


            } else {
                holder.rlbackground!!.setBackgroundResource(R.drawable.rectangle_border)
                holder.details!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.exchange!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.date!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));



            }



            // The extras are passed under the keys date, detailname, segmentname and image, and
            // image is already a full URL built from vcrImageUrl.
            holder.llviewmore!!.setOnClickListener {
                var intent  =Intent(context,ResearchReportSingleDetail::class.java)
                intent.putExtra("date",ReportModel[position].dtDate)
                intent.putExtra("detailname",ReportModel[position].vcrReportName)
                intent.putExtra("segmentname",ReportModel[position].vcrSegmentName)
                intent.putExtra("image","http://portal.example/admin/"+ReportModel[position].vcrImageUrl)
                context.startActivity(intent)
            }
        }


        /**
         * Looks up each view once when a card is inflated; the bind code dereferences them with
         * !!, so a layout missing one of these IDs fails with a NullPointerException on the first
         * bind.
         */
        class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var details: TextView? = null
            var vExchange: TextView? = null
            var vdate: TextView? = null
            var rlclick: RelativeLayout? = null
            var date: TextView? = null
            var exchange: TextView? = null
            var image: ImageView? = null
            var rlshare: RelativeLayout? = null
            var share: RelativeLayout? = null
            var llviewmore: LinearLayout? = null
            var rlbackground :RelativeLayout?=null
            init {
                details = view.findViewById(R.id.report_name)
                vExchange = view.findViewById(R.id.vExchange)
                vdate = view.findViewById(R.id.vdates)
                rlclick = view.findViewById(R.id.rldownload)
                date = view.findViewById(R.id.date)
                exchange = view.findViewById(R.id.exchange)
                image = view.findViewById(R.id.image)
                rlshare = view.findViewById(R.id.share)
                share = view.findViewById(R.id.share)
                llviewmore=view.findViewById(R.id.llviewmore)
                rlbackground=view.findViewById(R.id.rlbackground)

            }
        }

}
