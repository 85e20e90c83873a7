/*
 * Shows a notifications screen whose init finds the back arrow and recycler view, lays the list
 * out as one vertical column with a NotificationAdapter built from this activity, and closes the
 * screen when the back arrow is tapped.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.adapter.NotificationAdapter
import com.MimeDex.model.NotificationModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class NotificationActivity : BaseActivity(), View.OnClickListener {
    private lateinit var Email: EditText
    private lateinit var send: TextView
    private lateinit var img_back_Arrow: ImageView
    private lateinit var  recycleview: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs after setContentView so its findViewById lookups find the inflated views.
        setContentView(R.layout.activity_notification)
        init()
    }

    private fun init() {
        img_back_Arrow=findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        recycleview=findViewById(R.id.recyclerView)

        val gson = Gson()
        // getParameterized builds the ArrayList<NotificationModel> type at runtime, since Gson
        // cannot recover a generic element type from a plain class literal.
        val myType = TypeToken.getParameterized(
            java.util.ArrayList::class.java, NotificationModel::class.java
        ).type
        var data : ArrayList<NotificationModel>? = gson.fromJson("", myType)

        // Span count 1 with vertical orientation places one item per row, like a vertical
        // LinearLayoutManager.
        recycleview.layoutManager = GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false)
        recycleview.adapter = NotificationAdapter(this)

    }

    override fun onClick(v: View) {
        when (v.id){

            // Only the back arrow is registered with this listener, so it is the only id handled.
            R.id.img_back_Arrow -> onBackPressed()

        }

    }
}
