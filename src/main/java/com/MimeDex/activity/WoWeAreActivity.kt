/*
 * Shows server-supplied "who we are" text as formatted HTML on a screen whose background follows a
 * stored colour preference. Creating the activity binds the views, wires the back arrow, picks the
 * background and starts one asynchronous request with the stored login and subscription ids. A
 * progress dialog is shown before the request, and each response or failure path dismisses it
 * once. A 200 response fills the text view, a 500 gets a fixed toast, and any other status shows
 * the server's message. Without a connection only a toast appears and no request is made.
 */
package com.MimeDex.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.model.privacypolicyModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WoWeAreActivity : BaseActivity(), View.OnClickListener {
    private var Email: EditText? = null
    private lateinit var img_back_Arrow: ImageView
    private lateinit var text: TextView
    private lateinit var clbackground: ConstraintLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_woweare)
        init()
    }

    private fun init() {
        img_back_Arrow = findViewById<ImageView>(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        text = findViewById<TextView>(R.id.text)
        clbackground = findViewById<ConstraintLayout>(R.id.clbackground)
        // A stored value of "1" selects the dark background, and any other value, null included,
        // gives white.
        if (appPreferences.getcolour() == "1") {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        } else {
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }
        // Runs last, so the views that the callback writes into are already bound.
        hitapigetdata()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back_Arrow -> this.onBackPressed()
        }
    }

    private fun hitapigetdata() {
        val isInternet = StringUtils.isInternetOn(this)
        if (isInternet) {
            // The dialog is only shown on this branch, so the offline branch has nothing to
            // dismiss.
            showdialog(this)
            val call = RetrofitClientInstance.getRetrofitInstance()
                .create(GetDataService::class.java)
                .getgetsitedata(appPreferences.getloginid(),
                    appPreferences.getsubscriptionId())
            call.enqueue(object : Callback<privacypolicyModel?> {
                override fun onResponse(call: Call<privacypolicyModel?>,
                                        response: Response<privacypolicyModel?>)
                {
                    if (response.code() == 200) {
                        // A null or empty WhoAreWe text leaves the TextView as laid out, but the dialog
                        // is still dismissed below.
                        if (!StringUtils.isNullOrEmpty(response.body()?.getWhoAreWe())) {
                            // API 24 (N) and later use the overload that takes a flags argument,
                            // and older devices use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                text.setText(Html.fromHtml(response.body()!!
                                    .getWhoAreWe(), Html.FROM_HTML_MODE_LEGACY))
                            } else {
                                text.setText(Html.fromHtml(response.body()!!
                                    .getWhoAreWe()))
                            }
                        }
                        dismiss()
                    }
                    // For a 200 this check and the else-if are both false, so the dialog is not
                    // dismissed twice. A 404, for example, fails both tests above and reaches the
                    // else-if, which shows its message.
                    if (response.code() == 500) {
                        Toast.makeText(this@WoWeAreActivity,
                            "Internal Server Error",
                            Toast.LENGTH_SHORT).show()
                        dismiss()
                    } else if (response.code() != 200) {
                        Toast(response.message(), this@WoWeAreActivity)
                        dismiss()
                    }
                }

                // Called when no HTTP response arrives at all, so no status code is available
                // here.
                override fun onFailure(call: Call<privacypolicyModel?>,
                                       t: Throwable) {
                    dismiss()
                    Toast.makeText(this@WoWeAreActivity,
                        "Something went wrong...Please try later!",
                        Toast.LENGTH_SHORT).show()
                }
            })
        } else {
            Toast("No Internet", this)
        }
    }
}
