/*
 * Fetches the privacy policy from the server and shows it as HTML inside a scrolling text view.
 * The page is themed dark or light from the stored colour preference. init binds the views,
 * applies the theme and only then starts hitapigetdata. The Retrofit callback writes the policy
 * into the text view bound earlier, and every response path closes the dialog opened before the
 * request.
 */
package com.MimeDex.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.model.privacypolicyModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Activty_Privacypolicy : BaseActivity(), View.OnClickListener {
    private var texts: TextView? = null
    private var img_back_Arrow: ImageView? = null
    private var scrollView: ScrollView? = null
    private var rlcolourbackground: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacypolicy)
        init()
    }

    private fun init() {
        texts = findViewById<TextView>(R.id.text)
        scrollView = findViewById(R.id.scrollView)
        rlcolourbackground = findViewById(R.id.rlcolourbackground)
        img_back_Arrow = findViewById<ImageView>(R.id.img_back_Arrow)
        img_back_Arrow!!.setOnClickListener(this)
        // The value "1" picks the dark theme. Any other value, null included because == is
        // null-safe in Kotlin, falls through to the light theme.
        if (appPreferences!!.getcolour()=="1"){
            rlcolourbackground!!.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            // This looks up R.id.text again, so it is the same view already held in texts.
            val text = findViewById<TextView>(R.id.text)
            text.setTextColor(ContextCompat.getColor(this, R.color.white))
            scrollView!!.setBackgroundResource(R.drawable.rectangle_border_black)
        }else{
            rlcolourbackground!!.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            val text = findViewById<TextView>(R.id.text)
            text.setTextColor(ContextCompat.getColor(this, R.color.black))
            scrollView!!.setBackgroundResource(R.drawable.rectangle_border)
        }
        // The request is started last so that texts is already bound when the callback writes to
        // it.
        hitapigetdata()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.img_back_Arrow) {
            onBackPressed()
        }
    }

    /**
     * Both the system back key and the back arrow end here, so the activity finishes without any
     * other handling.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun hitapigetdata() {
        // Without a connection the method returns before showdialog, so no dialog is left open.
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)

        val getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        // The request is keyed by the stored login id and subscription id.
        val call = getDataService.getgetsitedata(appPreferences!!.getloginid(), appPreferences!!.getsubscriptionId())
        call!!.enqueue(object : Callback<privacypolicyModel?> {
            override fun onResponse(call: Call<privacypolicyModel?>, response: Response<privacypolicyModel?>) {
                if (response.code() == 200) {
                    // If the policy is null or empty, the text view keeps its layout text, but the
                    // dialog is still dismissed below.
                    if (!StringUtils.isNullOrEmpty(response.body()?.privacyPolicy)) {
                        // API 24 and above use the overload that takes flags. Older devices use
                        // the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            texts!!.text = Html.fromHtml(response.body()!!.privacyPolicy, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            texts!!.text = Html.fromHtml(response.body()!!.privacyPolicy)
                        }
                    }
                    dismiss()
                }
                // A 200 never reaches these branches. A 500 gets a fixed message, any other code
                // shows the HTTP reason phrase, and each path dismisses the dialog.
                if (response.code() == 500) {
                    Toast.makeText(this@Activty_Privacypolicy, "Internal Server Error", Toast.LENGTH_SHORT).show()
                    dismiss()
                } else if (response.code() != 200) {
                    Toast(response.message(), this@Activty_Privacypolicy)
                    dismiss()
                }
            }

            // This runs on network or conversion errors, where no response code exists.
            override fun onFailure(call: Call<privacypolicyModel?>, t: Throwable) {
                dismiss()
                Toast.makeText(this@Activty_Privacypolicy, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
