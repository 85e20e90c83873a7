/*
 * Shows a payment receipt built from values in appPreferences and, when started with the "main"
 * extra set to "pay", also checks the payment with Instamojo and reports it to the app's own
 * server. init reads the intent, may start the Instamojo lookup, binds the views, fills them from
 * preferences and applies the dark colour scheme. Paymentreport opens a progress dialog and
 * fetches the payment list. For each entry that matches this order and user, it calls
 * hitApiPaymentDetailModel, which posts the details and shows a toast. The dialog is closed by
 * dismiss in the error callbacks or after the detail call replies.
 */
package com.MimeDex.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.model.LoginModel
import com.MimeDex.model.PaymentDetailModel
import com.MimeDex.model.PaymentsModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.MyBackendService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils
import com.instamojo.android.Instamojo

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as its own click listener, so onClick must cover every view it is set on (the back arrow
 * and OK).
 */
class PaymentReceiptActivity : BaseActivity(), View.OnClickListener {
    private lateinit var firstname: TextView
    private lateinit var emailid: TextView
    private lateinit var mobileno: TextView
    private lateinit var plan: TextView
    private lateinit var startdate: TextView
    private lateinit var enddate: TextView
    private lateinit var amount: TextView
    private lateinit var transactionid: TextView
    private lateinit var paymentstatus: TextView
    private lateinit var ok: TextView
    private lateinit var img_back_Arrow: ImageView
    private lateinit var tvfirname: TextView
    private lateinit var rlbccolour: RelativeLayout
    private lateinit var rlcard: RelativeLayout
    private lateinit var tvemail: TextView
    private lateinit var tvmno: TextView
    private lateinit var tvplain: TextView
    private lateinit var startd: TextView
    private lateinit var starte: TextView
    private lateinit var tvamount: TextView
    private lateinit var tvstatus: TextView
    /**
     * Only created in init's "pay" branch; until then it is null, and Paymentreport dereferences
     * it with !!.
     */
    private var myBackendService: MyBackendService? = null
    /**
     * The order token from the intent; a payment counts as this order's when
     * StringUtils.checkcontains on its payment request and this token is true.
     */
    private var maintoken: String? = null
    private var Authtoken: String? = null
    private var PlanID: String? = null
    /**
     * Launch mode from the "main" extra; only the value "pay" triggers the payment lookup.
     */
    var main:String?=null

    /**
     * Passed to Instamojo.initialize, so the SDK runs in the TEST environment.
     */
    private var mCurrentEnv = Instamojo.Environment.TEST
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paymentreceipt)


        init()
    }

    private fun init() {
        intent = getIntent()
         main = intent.getStringExtra("main")
        // Calling equals on the literal keeps this null-safe: if the extra is missing, main is
        // null, the test is false and no network call is made.
        if ("pay".equals((main))) {
            Instamojo.getInstance().initialize(this, mCurrentEnv)
            // The base URL comes from the Instamojo_URL system property and falls back to the
            // given test host when the property is unset.
            val retrofit = Retrofit.Builder().baseUrl(System.getProperty("Instamojo_URL", "https://test.instamojo.com"))
                    .addConverterFactory(GsonConverterFactory.create()).build()
            myBackendService = retrofit.create(MyBackendService::class.java)
            maintoken = intent.getStringExtra("maintoken")
            Authtoken = intent.getStringExtra("Authtoken")
            PlanID = intent.getStringExtra("PlanID")

            // Runs asynchronously, so the views below are bound while the request is still in
            // flight.
            Paymentreport(Authtoken)
        }

        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)


        firstname = findViewById(R.id.firstname)
        emailid = findViewById(R.id.emailid)
        mobileno = findViewById(R.id.mobileno)
        plan = findViewById(R.id.plan)
        startdate = findViewById(R.id.startdate)
        enddate = findViewById(R.id.enddate)
        amount = findViewById(R.id.amount)
        transactionid = findViewById(R.id.transactionid)
        paymentstatus = findViewById(R.id.paymentstatus)
        ok = findViewById(R.id.ok)
        ok.setOnClickListener(this)


        tvfirname = findViewById(R.id.tvfirname)
        rlbccolour = findViewById(R.id.rlbccolour)
        rlcard = findViewById(R.id.rlcard)
        tvemail = findViewById(R.id.tvemail)
        tvmno = findViewById(R.id.tvmno)
        tvplain = findViewById(R.id.tvplain)
        startd = findViewById(R.id.startd)
        starte = findViewById(R.id.starte)
        tvamount = findViewById(R.id.tvamount)
        tvstatus = findViewById(R.id.tvstatus)

        emailid.setText(appPreferences.getemail())
        firstname.setText(appPreferences.getname())
        mobileno.setText(appPreferences.getcontactno())
        plan.setText(appPreferences.getPlain())
        // Shown as the text form of the stored price, so a price of 499.0 appears as "499.0".
        amount.setText(appPreferences.getPrice().toString())
        startdate.setText(appPreferences.getSubstartDate())
        enddate.setText(appPreferences.getSubEndDate())
        // Works on the price's text, not its number: "499.0" differs from "0.0", so the status
        // reads "Paid". A price whose text is exactly "0.0" shows the stored payment status
        // instead.
        if (!appPreferences.getPrice().toString().equals("0.0")) {
            paymentstatus.setText("Paid")
        } else {
            paymentstatus.setText(appPreferences.getpaymentstatus().toString())
        }


        // Only a stored colour of "1" recolours the screen: LightBlack backgrounds, colorPrimary
        // for the values and colourcallaction for the labels. Any other value keeps the layout's
        // own colours.
        if (appPreferences.getcolour() == "1") {
            rlbccolour.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            rlcard.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            emailid.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            firstname.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            mobileno.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            plan.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            amount.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            paymentstatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            startdate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            enddate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tvfirname.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            tvemail.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            tvmno.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            tvplain.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            startd.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            starte.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            tvamount.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))
            tvstatus.setTextColor(ContextCompat.getColor(this, R.color.colourcallaction))


        }
    }

    /**
     * The back arrow and OK both go through onBackPressed, so they share one navigation path.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back_Arrow -> onBackPressed()
             R.id.ok->onBackPressed()  }
    }

    /**
     * It does not call super, so this method never finishes the activity. It starts MainActivity
     * on top, with "main" set to "main".
     */
    override fun onBackPressed() {
        intent = Intent(this, MainActivity::class.java)
        intent.putExtra("main", "main")
        startActivity(intent)


    }

    /**
     * Precondition: init must have taken the "pay" branch, or myBackendService is null and the !!
     * throws. The dialog shown here is closed only by a later dismiss call.
     */
    fun Paymentreport(token: String?) {
        showdialog(this)
        val call: Call<PaymentsModel> = myBackendService!!.payments(token)
        call.enqueue(object : Callback<PaymentsModel?> {

            override fun onResponse(call: Call<PaymentsModel?>, response: Response<PaymentsModel?>) {
                if (response.isSuccessful) {


                    // Look for the payment that belongs to this order and this user
                    for (i in 0..minOf(10, response.body()!!.getPayments().size - 1)) {
                        if (StringUtils.checkcontains(response.body()!!.getPayments().get(i).getPayment_request(), maintoken)
                        ) {
                            if (response.body()!!.getPayments().get(i).getName().equals(appPreferences.getname())) {
                                if (response.body()!!.getPayments().get(i).getEmail().equals(appPreferences.getemail())) {

                                    // The stored contact number has no country code. A stored
                                    // number X matches only if the payment's phone is exactly
                                    // "+91" followed by X.
                                    if (response.body()!!.getPayments().get(i).getPhone().equals("+91"+appPreferences.getcontactno())) {
                                        Logger.printLog("Payment", "number+91" + appPreferences.getcontactno())
                                        if (response.body()!!.getPayments().get(i).isStatus()) {
                                            Logger.printLog("Payment", "successful")
                                            // The payment id fills both TransactionId and
                                            // PaymentId, maintoken goes in as Id, the status is
                                            // fixed as "success", and the amount is taken from the
                                            // Instamojo payment.
                                            hitApiPaymentDetailModel(appPreferences.getloginid(),response.body()!!.getPayments().get(i).getId(),maintoken.toString(),
                                                    response.body()!!.getPayments().get(i).getId(),"success",
                                                    appPreferences.getsubscriptionId(),PlanID.toString(),response.body()!!.getPayments().get(i).getAmount())
                                        }

                                    }
                                }

                            }
                        }
                    }


                } else {
                    // For a non-2xx reply, the dialog closes and the error body is parsed as JSON
                    // only so it can be logged. Malformed JSON or a failed body read is caught and
                    // printed.
                    dismiss()
                    try {
                        val jErrorObj = JSONObject(response.errorBody()!!.string())
                        Logger.printLog("Payment", "Error in response" + jErrorObj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }


                }
            }

            // Transport-level failure, for example no network: it logs and closes the dialog, with
            // no toast.
            override fun onFailure(call: Call<PaymentsModel?>, t: Throwable) {
                Logger.printLog("Payment", "Failure")
                dismiss()
            }
        })
    }




    /**
     * Parameters are passed to PaymentDetailModel in the same order. The request goes through the
     * shared RetrofitClientInstance, not the Instamojo-based service.
     */
    fun hitApiPaymentDetailModel(LoginId:String,TransactionId:String,Id:String,PaymentId:String,PaymentStatus:String,SubscriptionId:String,PlanId:String,PlanAmount:String) {



        val cd = PaymentDetailModel(LoginId, TransactionId, Id,PaymentId, PaymentStatus, SubscriptionId,PlanId,PlanAmount)
        val cs = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val paymentDetailCall: Call<LoginModel> = cs.paymentdetail(cd)

        //calling the api
        paymentDetailCall.enqueue(object : Callback<LoginModel?> {
            override fun onResponse(call: Call<LoginModel?>, response: Response<LoginModel?>) {
                // Logs the parsed body. For error replies the body is null, so this logs the text
                // "null".
                Logger.printLog("REQUEST_", response.body().toString())

                // Only codes 200 and 500 close the dialog and show a toast. For 500 the toast
                // shows the HTTP status message.
                when (response.code()) {
                    200 -> {
                        dismiss()
                        Toast("Payment update ", this@PaymentReceiptActivity)

                    }
                    500 -> {
                        Toast(response.message(), this@PaymentReceiptActivity)
                        dismiss()
                    }

                }

            }

            // Network or conversion failure: it closes the dialog and shows a generic retry
            // message.
            override fun onFailure(call: Call<LoginModel?>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!", this@PaymentReceiptActivity)

            }


        })
    }

}
