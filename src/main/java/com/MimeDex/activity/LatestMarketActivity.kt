/*
 * A news screen loaded in two stages. On open, hitapi fetches the segment filters and shows them
 * in a single horizontal row through LatestMarketAdapter. The two-argument hitapi fetches news for
 * a given record and type and fills a vertical list through LatestMarketDetailsAdapter. Both
 * adapters receive the stored colour preference, which also themes the background. Each request
 * opens the dialog after the connectivity check, and every callback path dismisses it: on success,
 * on a null body, on a non-200 code, and on failure.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.adapter.LatestMarketAdapter
import com.MimeDex.adapter.LatestMarketDetailsAdapter
import com.MimeDex.model.SegimentFilterModel
import com.MimeDex.model.latestMarketModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LatestMarketActivity : BaseActivity(), View.OnClickListener {
    private var img_back_Arrow: ImageView? = null
    private var recycleview: RecyclerView? = null
    private var clcolour: ConstraintLayout? = null
    private var rcnewsdetails: RecyclerView? = null
    private var Email: EditText? = null
    private var send: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_latestmarket)
        init()
    }

    private fun init() {
        img_back_Arrow = findViewById<ImageView>(R.id.img_back_Arrow)
        img_back_Arrow!!.setOnClickListener(this)
        rcnewsdetails = findViewById(R.id.rcnewsdetails)
        recycleview = findViewById(R.id.rvlatestnews)
        clcolour = findViewById<ConstraintLayout>(R.id.clcolour)
        // A value of "1" gives the dark background, and anything else gives white.
        if (appPreferences.getcolour() == "1") {
            clcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        } else {
            clcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }
        // The filter request is started only after every view is bound, because responce writes to
        // recycleview.
        hitapi()
}

    override fun onClick(v: View) {
        if (v.id == R.id.img_back_Arrow) {
            onBackPressed()
        }
    }

    /**
     * Loads the segment filters. The progress dialog shown here is dismissed in responce(), in
     * onFailure, or when no strip can be built.
     */
    fun hitapi() {
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        val getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = getDataService.GetSegimentFilter(appPreferences.getloginid())
        call.enqueue(object : Callback<ArrayList<SegimentFilterModel>> {
            override fun onFailure(call: Call<ArrayList<SegimentFilterModel>>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!",this@LatestMarketActivity )
            }

            override fun onResponse(call: Call<ArrayList<SegimentFilterModel>>, response: Response<ArrayList<SegimentFilterModel>>) {
                // The body and code are concatenated with no separator. A 200 with an empty body
                // logs "null200".
                Logger.printLog("REQUEST_", response.body()
                        .toString() + response.code())
                if (response.code() == 200) {
                    // A 200 with a null body only dismisses the dialog and leaves the strip empty.
                    response.body()?.let {
                        responce(it)
                    } ?: dismiss()
                } else {
                    Toast(response.message(), this@LatestMarketActivity)
                    dismiss()
                }
            }
        })
    }

    private fun responce(response: ArrayList<SegimentFilterModel>) {
        // A span count of 1 with HORIZONTAL orientation gives one row that scrolls sideways.
        recycleview!!.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recycleview!!.adapter = LatestMarketAdapter(this, response,appPreferences.getcolour())

        dismiss()
    }

    /**
     * This overload loads news rows. The arguments go to GetlatestNews in the order login id,
     * subscription id, type, record and the constant "1".
     */
    fun hitapi(record: String, type: String?) {
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        val getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = getDataService.GetlatestNews(appPreferences.getloginid(), appPreferences.getsubscriptionId(), type, record, "1")
        call.enqueue(object : Callback<ArrayList<latestMarketModel>> {
            override fun onFailure(call: Call<ArrayList<latestMarketModel>>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!",this@LatestMarketActivity)
            }

            override fun onResponse(call: Call<ArrayList<latestMarketModel>>, response: Response<ArrayList<latestMarketModel>>) {
                Logger.printLog("REQUEST_", response.body()
                        .toString() + response.code())
                if (response.code() == 200) {
                    // As in the filter request, a null body on 200 closes the dialog without
                    // touching the list.
                    response.body()?.let {
                        responcesecond(it)
                    } ?: dismiss()
                } else if (response.code() != 200){
                    Toast(response.message(),this@LatestMarketActivity)
                    dismiss()
                }

            }
        })
    }

    private fun responcesecond(response: ArrayList<latestMarketModel>) {
        // A span count of 1 with VERTICAL orientation makes this a plain single-column list. Each
        // call replaces the adapter, so earlier rows are dropped.
        rcnewsdetails!!.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        rcnewsdetails!!.adapter = LatestMarketDetailsAdapter(this, response,appPreferences.getcolour())
        dismiss()
    }
}
