/*
 * Lists the subscription plans for one period and starts payment for a chosen plan. The "title"
 * extra is both the screen heading and the Period sent to GetSubscriptionPlans. The reply goes
 * through dismiss, a status-200 check and the empty-list text before a new adapter is set. token
 * starts an Instamojo payment and, on completion, stores the plan name and amount in preferences
 * before opening the receipt screen with the order and transaction IDs as extras.
 */
package com.MimeDex.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.adapter.SubscriptionDetailAdapter
import com.MimeDex.model.SubscriptionModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils
import com.instamojo.android.Instamojo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionDetails : BaseActivity() {
    private lateinit var recycleview: RecyclerView
    private lateinit var tvnodata: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscriptiondetails)
        // A missing extra gives null, which Retrofit leaves out of the query string, and an empty
        // heading.
        val period = getIntent().getStringExtra("title")
        findViewById<TextView>(R.id.title).text = period
        findViewById<ImageView>(R.id.img_back_Arrow).setOnClickListener { onBackPressed() }
        tvnodata = findViewById(R.id.tvnodata)
        recycleview = findViewById(R.id.recyclerView)
        recycleview.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        if (appPreferences.getcolour() == "1") {
            findViewById<LinearLayout>(R.id.rlbccolour).setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            tvnodata.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        hitapi(period)
    }

    private fun hitapi(period: String?) {
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
            .getsubscriptionplan(appPreferences.getloginid(), appPreferences.getsubscriptionId(), period)
            .enqueue(object : Callback<ArrayList<SubscriptionModel>> {
                override fun onResponse(call: Call<ArrayList<SubscriptionModel>>, response: Response<ArrayList<SubscriptionModel>>) {
                    dismiss()
                    val list = response.body()
                    // Only status 200 with a body fills the list; anything else, like onFailure,
                    // shows the same toast after dismiss.
                    if (response.code() != 200 || list == null) {
                        Toast("Something went wrong...Please try later!", this@SubscriptionDetails)
                        return
                    }
                    tvnodata.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    recycleview.adapter = SubscriptionDetailAdapter(this@SubscriptionDetails, list)
                }

                override fun onFailure(call: Call<ArrayList<SubscriptionModel>>, t: Throwable) {
                    dismiss()
                    Toast("Something went wrong...Please try later!", this@SubscriptionDetails)
                }
            })
    }

    fun token(amount: String, planName: String, planId: String) {
        // The order ID joins the plan ID and the clock in milliseconds, e.g. plan "7" at 1234 ms
        // gives "ORDER-7-1234", so payments for one plan started at different milliseconds get
        // different IDs.
        val orderId = "ORDER-" + planId + "-" + System.currentTimeMillis()
        // Initializes the SDK on every call, before initiatePayment uses the same instance.
        Instamojo.getInstance().initialize(this, Instamojo.Environment.TEST)
        Instamojo.getInstance().initiatePayment(this, orderId, object : Instamojo.InstamojoPaymentCallback {
            override fun onInstamojoPaymentComplete(orderID: String?, transactionID: String?, paymentID: String?, paymentStatus: String?) {
                // Plan and price are saved before the receipt screen is started; the callback's
                // orderID, not the local orderId, goes into the "maintoken" extra.
                appPreferences.setPlain(planName)
                appPreferences.setPrice(amount)
                startActivity(Intent(this@SubscriptionDetails, PaymentReceiptActivity::class.java)
                    .putExtra("main", "pay")
                    .putExtra("maintoken", orderID)
                    .putExtra("Authtoken", transactionID)
                    .putExtra("PlanID", planId))
            }

            // Cancellation and a failed start both show the same toast and store nothing.
            override fun onPaymentCancelled() {
                Toast("Payment not completed", this@SubscriptionDetails)
            }

            override fun onInitiatePaymentFailure(errorMessage: String?) {
                Toast("Payment not completed", this@SubscriptionDetails)
            }
        })
    }
}
