/*
 * Shows one row per PlanlistModel in users, displaying its title and opening SubscriptionDetails
 * when the row is tapped. The holder looks up the title text and the clickable layout once for
 * each inflated row. onBindViewHolder writes the title and passes it on as the "title" extra, and
 * getItemCount ties the row count to the size of the list.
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
import com.MimeDex.activity.SubscriptionDetails
import com.MimeDex.model.PlanlistModel

import java.util.ArrayList

class PlanlistAdapter(
    var context: Context,
    var users: ArrayList<PlanlistModel>
) : RecyclerView.Adapter<PlanlistAdapter.UserViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanlistAdapter.UserViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.container_plan_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: PlanlistAdapter.UserViewHolder, position: Int) {
        holder.details!!.text=users.get(position).title
        holder.rlclick!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                val intent = Intent(
                    context,
                    SubscriptionDetails::class.java
                )
                // The position is captured when the row is bound, so the title sent matches the
                // bound item only while the list stays unchanged between binding and the tap.
                intent.putExtra("title",users.get(position).title)
                context!!.startActivity(intent)
            }
        })
    }


    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var details: TextView? = null
        var rlclick: RelativeLayout? = null

        init {
            details = view.findViewById<TextView>(R.id.title)
            rlclick = view.findViewById<RelativeLayout>(R.id.rlclick)
        }
    }
}
