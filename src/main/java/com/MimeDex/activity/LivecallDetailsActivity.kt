/*
 * Shows a horizontal strip of segment filters and a vertical list of live calls for the logged-in
 * user, with dark or light colours chosen from a stored preference. On start, hitapi fetches the
 * segment list and hands it to livecalldetailsadapter. hitapilivecall loads the calls for a given
 * segment name and stores that name so a swipe-to-refresh reloads the same segment. Both requests
 * run asynchronously through Retrofit, and every handled outcome calls dismiss to close the
 * progress dialog opened by showdialog. responce drops calls whose status is close and switches
 * between the list and a no-data label.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.MimeDex.R
import com.MimeDex.adapter.LivecallAdapter
import com.MimeDex.adapter.livecalldetailsadapter
import com.MimeDex.model.LiveModel
import com.MimeDex.model.SegimentFilterModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LivecallDetailsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Last segment passed to hitapilivecall; a refresh reuses it, so a refresh before any load
     * sends null as the segment.
     */
    private var segmentName: String? = null
    private var tvnodata: TextView? = null
    private var clcolour: ConstraintLayout? = null
    private var i: Int = 0
    private var img_back_Arrow: ImageView? = null
    private var Email: EditText? = null
    private var send: TextView? = null
    private var rvlivecall: RecyclerView? = null
    private var recycleview: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_livecalldetails)
        init()
    }

    private fun init() {
        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow!!.setOnClickListener(this)
        tvnodata = findViewById(R.id.tvnodata)
        clcolour = findViewById(R.id.clcolour)
        // A stored colour value of "1" selects the dark look (white label on LightBlack); any
        // other value gives white background with colorPrimary text.
        if (appPreferences.getcolour().equals("1")) {
            tvnodata!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            clcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        } else {
            clcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            tvnodata!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        }
        rvlivecall = findViewById(R.id.rvlivecall)
        recycleview = findViewById(R.id.recyclerView)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        swipeRefresh!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Type "1" skips the blocking dialog because the refresh spinner already shows
                // progress; both callbacks clear that spinner.
                hitapilivecall(segmentName, "1")

            }
        })
        if (StringUtils.isInternetOn(this)) {
            hitapi()
        } else {
            Toast("No Internet", this)
        }
    }

    /**
     * hitapi re-checks connectivity itself, so it can be called from places other than init.
     */
    fun hitapi() {
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        val apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = apiService.GetSegimentFilter(appPreferences.getloginid())
        call.enqueue(object : Callback<ArrayList<SegimentFilterModel>> {
            override fun onResponse(
                call: Call<ArrayList<SegimentFilterModel>>,
                response: Response<ArrayList<SegimentFilterModel>>
            ) {
                Logger.printLog("REQUEST_", response.body().toString() + response.code())
                // Only status 200 counts as success; any other code just closes the dialog without
                // a message.
                if (response.code() == 200) {
                    val results = response.body()
                    if (results != null) {
                        responces(results)
                    }

                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<SegimentFilterModel>>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!", this@LivecallDetailsActivity)
            }
        })
    }

    private fun responces(response: ArrayList<SegimentFilterModel>) {
        // One-row horizontal grid, so the segment filters scroll sideways.
        rvlivecall!!.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        rvlivecall!!.adapter = livecalldetailsadapter(
            this,
            response, appPreferences.getcolour()
        )
        dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The back arrow is the only view registered with this listener.
            R.id.img_back_Arrow -> onBackPressed()
        }
    }

    fun hitapilivecall(getsegmentName: String?, type: String) {
        // Only type "0" opens the blocking dialog; any other value, such as "1" from
        // swipe-to-refresh, loads without it.
        if (type.equals("0")) {
            showdialog(this)
        }
        segmentName = getsegmentName
        val apiService = RetrofitClientInstance.getRetrofitInstance()
            .create(GetDataService::class.java)
        val call = apiService.livecall(
            appPreferences.getloginid(),
            appPreferences.getsubscriptionId(),
            getsegmentName
        )
        call.enqueue(object : Callback<ArrayList<LiveModel?>?> {
            override fun onResponse(
                call: Call<ArrayList<LiveModel?>?>,
                response: Response<ArrayList<LiveModel?>?>
            ) {
                // The spinner is stopped before the status check so it clears on success and on
                // error alike.
                swipeRefresh!!.isRefreshing = false
                if (response.code() == 200) {
                    val userArray = response.body()
                    // A 200 response with no body only closes the dialog and leaves the current
                    // list on screen.
                    userArray?.let { responce(it) } ?: dismiss()
                } else {
                    Toast(response.message(), this@LivecallDetailsActivity)
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<LiveModel?>?>, t: Throwable) {
                dismiss()
                swipeRefresh!!.isRefreshing = false
                Toast.makeText(
                    this@LivecallDetailsActivity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun responce(userArray: ArrayList<LiveModel?>) {
        // An empty response shows the no-data label instead of the list; the dismiss at the end
        // runs on both branches.
        if (userArray.size == 0) {
            tvnodata!!.visibility = View.VISIBLE
            recycleview!!.visibility = View.GONE
        } else {
            // Only calls that are not closed are listed
            val data: ArrayList<LiveModel?> = ArrayList()
            for (i in userArray.indices) {
                // Status is upper-cased with the default locale and trimmed of characters up to
                // space, so "close", " Close " and "CLOSE" are all dropped; for statuses open,
                // Close, pending two calls remain.
                if (!userArray[i]!!.updateStatus.uppercase(Locale.getDefault()).trim { it <= ' ' }
                        .equals("close".uppercase(Locale.getDefault()).trim { it <= ' ' })) {
                    data.add(userArray[i])
                }
            }
            tvnodata!!.visibility = View.GONE
            recycleview!!.visibility = View.VISIBLE
            recycleview!!.layoutManager =
                GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
            // The cast to a non-null element list holds because every kept element already passed
            // the !! check in the filter loop.
            recycleview!!.adapter =
                LivecallAdapter(
                    this,
                    data as ArrayList<LiveModel>,
                    appPreferences.getcolour(),
                    appPreferences.expiryDays
                )
        }
        dismiss()

    }


}
