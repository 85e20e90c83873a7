/*
 * Lists performance reports for every segment in a single-column grid. onCreate wires the views
 * and applies the dark colours when the setting is "1". hitapi then checks connectivity, opens the
 * dialog from showdialog and enqueues one GetPerformanceReport call with the stored login and
 * subscription IDs. The Retrofit callback closes that dialog before anything else, then either
 * shows an error toast or installs a new adapter, passing it the colour setting and the stored
 * expiry days.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.adapter.performanceReportAdapter
import com.MimeDex.model.performanceModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PerformanceReportsActivity : BaseActivity() {
    private lateinit var recycleview: RecyclerView
    private lateinit var tvnodata: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performancereport)
        findViewById<ImageView>(R.id.img_back_Arrow).setOnClickListener { onBackPressed() }
        tvnodata = findViewById(R.id.tvnodata)
        recycleview = findViewById(R.id.recyclerView)
        recycleview.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        if (appPreferences.getcolour() == "1") {
            findViewById<LinearLayout>(R.id.rlcolour).setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            tvnodata.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        hitapi()
    }

    private fun hitapi() {
        // Without a network it only toasts and returns, before showdialog, so no dialog is opened
        // and the list stays without an adapter.
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
            .getperformanceReport(appPreferences.getloginid(), appPreferences.getsubscriptionId(), "ALL")
            .enqueue(object : Callback<ArrayList<performanceModel>> {
                override fun onResponse(call: Call<ArrayList<performanceModel>>, response: Response<ArrayList<performanceModel>>) {
                    dismiss()
                    val list = response.body()
                    // Any status other than exactly 200, such as 201 or 204, or a missing body
                    // counts as failure; tvnodata then keeps whatever visibility it had.
                    if (response.code() != 200 || list == null) {
                        Toast("Something went wrong...Please try later!", this@PerformanceReportsActivity)
                        return
                    }
                    // An empty list still gets an adapter, and only then does the no-data text
                    // become visible.
                    tvnodata.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    recycleview.adapter = performanceReportAdapter(this@PerformanceReportsActivity, list,
                        appPreferences.getcolour(), appPreferences.expiryDays)
                }

                override fun onFailure(call: Call<ArrayList<performanceModel>>, t: Throwable) {
                    dismiss()
                    Toast("Something went wrong...Please try later!", this@PerformanceReportsActivity)
                }
            })
    }
}
