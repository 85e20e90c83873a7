/*
 * Fills a RecyclerView with rows inflated from the notification container layout, and each row
 * opens Activity_NotificationDetail when tapped. The adapter holds no data: onCreateViewHolder
 * inflates a row and the holder caches its views once, while onBindViewHolder only attaches the
 * click handler, so every row looks the same.
 */
package com.MimeDex.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.Activity_NotificationDetail

class NotificationAdapter(
    var context: Context
) : RecyclerView.Adapter<NotificationAdapter.UserViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapter.UserViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.container_notification, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NotificationAdapter.UserViewHolder, position: Int) {
        // The listener is set again on every bind, replacing the previous one. The intent carries
        // no extras, so the detail screen gets nothing that tells it which row was tapped.
        holder.rlclick!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                val intent = Intent(
                    context,
                    Activity_NotificationDetail::class.java
                )
                context!!.startActivity(intent)
            }
        })
    }


    override fun getItemCount(): Int {
        // The row count is always five, whatever data exists.
        return 5
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var details: TextView? = null
        var time: TextView? = null
        var rlclick: RelativeLayout? = null

        init {
            details = view.findViewById<TextView>(R.id.details)
            time = view.findViewById<TextView>(R.id.time)
            rlclick = view.findViewById<RelativeLayout>(R.id.rlclicknotificatioin)
        }
    }
}
