/*
 * Lists PodcastModel entries: it shows the title and date for entries flagged isBtShowOnWebsite,
 * loads each thumbnail through Utils.getFullPic, and opens ActivityViewSpeaking with the video
 * link, title and date when the player area or the image is tapped. The row views are not kept in
 * the holder. They live in adapter-level fields that both the inner holder's init and
 * onBindViewHolder overwrite, so during binding they refer to the row being bound and are read
 * only within that call. The type string, given at construction, picks the title colour for every
 * row.
 */
package com.MimeDex.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.ActivityViewSpeaking
import com.MimeDex.model.PodcastModel
import com.MimeDex.network.Logger
import com.MimeDex.utils.Utils

import java.util.ArrayList

class PodcastAdapter(
    private val context: Context,
    var youtubevideoModel: ArrayList<PodcastModel>,
    val type: String
) : RecyclerView.Adapter<PodcastAdapter.VideoViewHolder>() {

    private var llplayer: LinearLayout? = null
    private var title: TextView? = null
    private var time: TextView? = null
    private var imageView: ImageView? = null
    /**
     * This field is reassigned on every click before use, so no value carries over from one tap to
     * the next.
     */
    private var intent: Intent? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastAdapter.VideoViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.container_podcast, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PodcastAdapter.VideoViewHolder, position: Int) {
        // The view fields hold the views of the holder created last, so point them at this row's.
        time = holder.itemView.findViewById(R.id.time)
        imageView = holder.itemView.findViewById(R.id.imageView)
        title = holder.itemView.findViewById(R.id.title)
        llplayer = holder.itemView.findViewById(R.id.llplayer)

        // Rows without the flag keep whatever title and date text the recycled view last showed;
        // only the click handlers and the image are set for them.
        if (youtubevideoModel[position].isBtShowOnWebsite) {
            if (title != null) {
                title!!.text = youtubevideoModel[position].vcrTitle
            }

            if (time != null)
                time!!.text = youtubevideoModel[position].dtDate
            // A type of "1" gives the call-to-action colour; any other value gives colorPrimary.
            if (type.equals("1")) {
                title!!.setTextColor(ContextCompat.getColor(context, R.color.colourcallaction))
            } else {
                title!!.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
        Logger.printLog("Request", position.toString() + "   " + youtubevideoModel[position].vcrTitle)
        if (llplayer != null) {
            // The player layout and the image both launch the same screen with the same extras,
            // which are read from the list at the captured position when the tap happens.
            llplayer!!.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        intent = Intent(context, ActivityViewSpeaking::class.java)
                        intent!!.putExtra("videolink", youtubevideoModel[position].vcrVideoLink)
                        intent!!.putExtra("Title", youtubevideoModel[position].vcrTitle)
                        intent!!.putExtra("date", youtubevideoModel[position].dtDate)
                        intent!!.putExtra("description", youtubevideoModel[position].dtDate)
                        context.startActivity(intent)
                    }
                }
            )
        }
        if (imageView != null) {
            imageView!!.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        intent = Intent(context, ActivityViewSpeaking::class.java)
                        intent!!.putExtra("videolink", youtubevideoModel[position].vcrVideoLink)
                        intent!!.putExtra("Title", youtubevideoModel[position].vcrTitle)
                        intent!!.putExtra("date", youtubevideoModel[position].dtDate)
                        intent!!.putExtra("description", youtubevideoModel[position].dtDate)
                        context.startActivity(intent)
                    }
                }
            )
        }
        // This runs for every row regardless of the website flag, and passes the app icon resource
        // along with the image URL and target view.
        Utils.getFullPic(
            context,
            youtubevideoModel[position].vcrVideoImage,
            imageView,
            R.mipmap.appicon,
            1234567.toString(),
            false
        )
    }

    override fun getItemCount(): Int {
        return youtubevideoModel.size
    }

    /**
     * It is an inner class so that its init can write the adapter's view fields when a row is
     * inflated.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            time = itemView.findViewById<TextView>(R.id.time)
            imageView = itemView.findViewById<ImageView>(R.id.imageView)
            title=itemView.findViewById<TextView>(R.id.title)
            llplayer=itemView.findViewById<LinearLayout>(R.id.llplayer)
        }
    }

}
