/*
 * Shows one performance-report record: the screen reads a call ID and entry/exit text from the
 * launching Intent, applies a dark or light colour scheme from stored preferences, and requests
 * the record's details over Retrofit. The request is queued before the colour scheme is applied,
 * and its callback calls responce() to fill the text views, recolour the profit/loss figure and
 * choose the SELL or other-action styling. A progress dialog is opened before the request, and
 * each callback path in the shown code closes it. The back arrow is the only view that has this
 * class set as its click listener.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.model.GetDetailModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils
import com.jsibbold.zoomage.ZoomageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class performanceReportsingledetailActivity : BaseActivity(), View.OnClickListener {
    private var img_back_Arrow: ImageView? = null
    private var date: TextView? = null
    private var detailname: TextView? = null
    private var title: TextView? = null
    private var exchange: TextView? = null
    private var complex: TextView? = null
    private var tonedetail: TextView? = null
    private var ttwodetail: TextView? = null
    private var sldetail: TextView? = null
    private var details: TextView? = null
    private var commitnt: TextView? = null
    private var action: TextView? = null
    private var actionsell: TextView? = null
    private var rlclick: RelativeLayout? = null
    /**
     * slentry and slexit are filled from the Intent extras in init(), not from the server
     * response.
     */
    private var slentry: TextView? = null
    private var slexit: TextView? = null
    private var entry: TextView? = null
    private var exit: TextView? = null
    private var imageview: ZoomageView? = null
    /**
     * llentry and llexit are hidden by responce() when the response's entry or exit text is empty.
     */
    private var llentry: LinearLayout? = null
    private var llexit: LinearLayout? = null
    private var tone: TextView? = null
    private var ttwo: TextView? = null
    private var sl: TextView? = null
    private var llstatus: LinearLayout? = null

    private var script: TextView? = null
    private var vComplex: TextView? = null
    private var vSegment: TextView? = null
    private var vProfitLoss: TextView? = null
    private var vDate: TextView? = null
    /**
     * rlcolour is the background container whose colour is set by the scheme chosen in init().
     */
    private var rlcolour: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performancereportsingledetails)

        // init() must run after setContentView, because each findViewById lookup needs the
        // inflated layout; a missing view would make the later !! calls throw.
        init()
    }

    private fun init() {
        img_back_Arrow = findViewById<ImageView>(R.id.img_back_Arrow)
        img_back_Arrow!!.setOnClickListener(this)
        rlcolour = findViewById(R.id.rlcolour)
        title = findViewById(R.id.title)
        action = findViewById(R.id.action)
        actionsell = findViewById(R.id.actionsell)
        date = findViewById(R.id.date)
        tonedetail = findViewById(R.id.tonedetail)
        ttwodetail = findViewById(R.id.ttwodetail)
        sldetail = findViewById(R.id.sldetail)
        detailname = findViewById(R.id.detailname)
        details = findViewById(R.id.details)
        rlclick = findViewById(R.id.rlclick)
        llstatus = findViewById(R.id.llstatus)
        slentry = findViewById(R.id.slentry)
        slexit = findViewById(R.id.slexit)
        imageview = findViewById(R.id.imageview)
        llexit = findViewById(R.id.llexit)
        llentry = findViewById(R.id.llentry)

        complex = findViewById(R.id.complex)
        exchange = findViewById(R.id.exchange)
        commitnt = findViewById(R.id.commitnt)

        script = findViewById(R.id.script)
        vComplex = findViewById(R.id.vComplex)
        vSegment = findViewById(R.id.vSegment)
        vProfitLoss = findViewById(R.id.vProfitLoss)
        vDate = findViewById(R.id.vDate)
        entry = findViewById(R.id.entry)
        tone = findViewById(R.id.tone)
        ttwo = findViewById(R.id.ttwo)
        sl = findViewById(R.id.sl)
        exit = findViewById(R.id.exit)

        // Without an intCallID extra no request is sent, so the detail fields keep whatever the
        // layout holds, while the entry and exit text below is still applied.
        val intent = getIntent()
        val id = intent.getStringExtra("intCallID")
        if (id != null) {
            // The request is queued and its callback runs later, so responce() can override the
            // colour given to detailname by the scheme below.
            hitapiGetDetai(id, "1")
        }
        slexit!!.text = intent.getStringExtra("exit")
        slentry!!.text = intent.getStringExtra("entry")
        // "1" selects the dark colour scheme
        if (appPreferences.getcolour().equals("1")) {
            rlcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))

            details!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            detailname!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            date!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            title!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            exchange!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            complex!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            tonedetail!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            ttwodetail!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            sldetail!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            commitnt!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            action!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            actionsell!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            slentry!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            slexit!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            script!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            vComplex!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            vSegment!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            vProfitLoss!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            vDate!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            entry!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            tone!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            ttwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            sl!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            exit!!.setTextColor(ContextCompat.getColor(this, R.color.white))


        } else {
            rlcolour!!.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            details!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            detailname!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            date!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            title!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            exchange!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            complex!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tonedetail!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ttwodetail!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            sldetail!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            commitnt!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            action!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            actionsell!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            slentry!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            slexit!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    override fun onClick(v: View?) {
        // Only img_back_Arrow registers this listener, so any other id is ignored.
        if (v!!.id == R.id.img_back_Arrow) {
            onBackPressed()
        }
    }

    /**
     * Fetches one record for callId together with the stored login and subscription IDs; when
     * offline it only shows a toast and returns before the dialog is opened, so that path needs no
     * dismiss.
     */
    public fun hitapiGetDetai(callId: String, reportType: String) {
        if (!StringUtils.isInternetOn(this@performanceReportsingledetailActivity)) {
            Toast("No Internet", this)
            return
        }
        // This dialog is closed by responce() on success, on any other response, or in onFailure.
        showdialog(this@performanceReportsingledetailActivity)

        val service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = service.GetDetail(appPreferences.getloginid(), appPreferences.getsubscriptionId(), callId, reportType)
        call.enqueue(object : Callback<GetDetailModel> {
            override fun onResponse(call: Call<GetDetailModel>, response: Response<GetDetailModel>) {
                // A 200 with a body goes to responce(), which closes the dialog itself; a 200 with
                // no body closes the dialog without any message. The checks below are separate
                // from this one, and for a 200 neither of them fires.
                if (response.code() == 200) {
                    var responce = response.body()

                    if (responce != null) {
                        responce(responce)
                    } else {
                        dismiss()
                    }
                }
                if (response.code() == 500) {
                    dismiss()
                    Toast.makeText(this@performanceReportsingledetailActivity, "Internal Server Error", Toast.LENGTH_SHORT).show()
                } else if (response.code() != 200) {
                    dismiss()
                    Toast(response.message(), this@performanceReportsingledetailActivity)
                }
            }


            // Network errors and exceptions while making the request or handling the response
            // arrive here instead of onResponse.
            override fun onFailure(call: Call<GetDetailModel>, t: Throwable) {
                dismiss()
                Toast.makeText(this@performanceReportsingledetailActivity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Copies one GetDetailModel into the views, then picks visibility and colours from its action,
     * profitLoss, entry, exit and imageUrl values.
     */
    public fun responce(responce: GetDetailModel) {
        details!!.text = responce.description
        // Profit/loss is shown after a rupee sign; its colour is set further down from the text
        // form of the same value.
        detailname!!.text = "₹ " + responce.profitLoss.toString()
        date!!.text = responce.date.toString()
        title!!.text = responce.script.toString()
        exchange!!.text = responce.segment.toString()
        complex!!.text = responce.complex.toString()
        tonedetail!!.text = responce.target1.toString()
        ttwodetail!!.text = responce.target2.toString()
        sldetail!!.text = responce.stopLoss.toString()
        commitnt!!.text = responce.comment
        // Both action views get the same text; the SELL check below decides which one stays
        // visible.
        action!!.text = responce.action
        actionsell!!.text = responce.action
        val image = responce.imageUrl
        // Entry and exit are tested as text after toString(); when empty, their rows are set to
        // GONE, so they take no layout space.
        if (StringUtils.isNullOrEmpty(responce.entry.toString())) {
            llentry!!.visibility = View.GONE
        }
        if (StringUtils.isNullOrEmpty(responce.exit.toString())) {
            llexit!!.visibility = View.GONE
        }
        // Only an action equal to "SELL" after trimming, compared case-sensitively, gets the red
        // status background and the actionsell label; "sell" or "BUY" falls to the green branch.
        if (responce.action.toString().trim() == "SELL") {
            actionsell!!.visibility = View.VISIBLE
            llstatus!!.setBackgroundResource(R.drawable.backgroundred)
            // A value whose text contains a minus sign is shown in red, for example -250 gives
            // "-250"; 0 or 120.5 are shown in green. The same test is repeated in the other
            // branch.
            if (responce.profitLoss.toString().contains("-")) {
                detailname!!.setTextColor(ContextCompat.getColor(this, R.color.red))
            } else {
                detailname!!.setTextColor(ContextCompat.getColor(this, R.color.green_bubble_color))
            }
            action!!.visibility = View.GONE
        } else {
            // In this branch action keeps the visibility set in the layout; only actionsell is
            // hidden.
            actionsell!!.visibility = View.GONE
            llstatus!!.setBackgroundResource(R.drawable.backgroundgreen)
            if (responce.profitLoss.toString().contains("-")) {
                detailname!!.setTextColor(ContextCompat.getColor(this, R.color.red))
            } else {
                detailname!!.setTextColor(ContextCompat.getColor(this, R.color.green_bubble_color))
            }
        }
        // When an image name is present it is appended to a fixed base path and passed to the
        // loader with R.mipmap.splash and the current time in milliseconds as a string; otherwise
        // the zoomable view is hidden.
        if (!StringUtils.isNullOrEmpty(image)) {
            Utils.getwithoutFullPic(this, "http://images.example/admin/" + image, imageview, R.mipmap.splash, "" + System.currentTimeMillis(), false)
        } else {
            imageview!!.visibility = View.GONE
        }
        // Reached only through the 200-with-body path, after every view has been filled.
        dismiss()
    }
}
