/*
 * Stores the device's Android ID, then asks a version endpoint whether this build needs an update.
 * A 200 response with UpdateType 0 goes straight to call(). Any other UpdateType shows an update
 * prompt: OK opens the store listing, and Cancel or cancelling the dialog falls back to call().
 * call() picks the next screen from the stored app state. The ID must be saved before
 * checkversion() runs, because the request reads it back from preferences.
 */
package com.MimeDex.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.MimeDex.BuildConfig
import com.MimeDex.R
import com.MimeDex.model.VersionUpdateModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class splashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        appPreferences!!.setDeviceId(android_id)
        checkversion()
    }

    private fun checkversion() {
        // With no connection, or when the check fails, the user sees a toast and stays on the
        // splash screen, with no retry.
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.getversionstatus(appPreferences!!.getDeviceId(), BuildConfig.VERSION_CODE.toString())
        call.enqueue(object : Callback<VersionUpdateModel?> {
            override fun onResponse(
                call: Call<VersionUpdateModel?>,
                response: Response<VersionUpdateModel?>
            ) {
                Logger.printLog("REQUEST_", response.body().toString())
                if (response.code() == 200) {
                    if (response.body()!!.UpdateType != 0) {
                        // Any nonzero UpdateType opens the prompt, including values other than 1
                        // and 2, which versionCheck() leaves unstyled.
                        versionCheck(response.body()!!.UpdateType, this@splashActivity)
                    } else {
                        this@splashActivity.call()
                    }
                } else {
                    // A non-200 code shows the HTTP status message and, like onFailure, leaves the
                    // user on this screen.
                    Toast(response.message(), this@splashActivity)
                }
            }

            override fun onFailure(call: Call<VersionUpdateModel?>, t: Throwable) {
                Toast("Something went wrong...Please try later!", this@splashActivity)
            }
        })
    }

    /**
     * The state is set to "Fresh" before leaving for the store page, so a later call() opens
     * ActivityLogin instead of MainActivity.
     */
    fun store() {
        appPreferences!!.setAppState("Fresh")
        val appPackageName = packageName
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * With push 1, the prompt keeps both buttons and can be cancelled. With push 2, Cancel and the
     * centre view are hidden and the dialog cannot be cancelled.
     */
    fun versionCheck(push: Int, context: Context?) {
        val dialogCheck = Dialog(context!!)
        dialogCheck.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialogCheck.setContentView(R.layout.alert_version)
        val txtCancel = dialogCheck.findViewById<TextView>(R.id.txt_Cancel)
        val viewCenter = dialogCheck.findViewById<View>(R.id.viewcenter)
        when (push) {
            1 -> dialogCheck.setCancelable(true)
            2 -> {
                txtCancel.visibility = View.GONE
                dialogCheck.setCancelable(false)
                viewCenter.visibility = View.GONE
            }
        }
        // Cancel closes the prompt and continues with normal routing, as does back or a tap
        // outside a cancelable prompt.
        txtCancel.setOnClickListener {
            // dismiss() does not fire the cancel listener below, so call() runs only once per
            // Cancel tap.
            dialogCheck.dismiss()
            call()
        }
        dialogCheck.setOnCancelListener { call() }
        val txtOK = dialogCheck.findViewById<TextView>(R.id.txt_OK)
        // OK neither dismisses the prompt nor routes on; it only opens the store.
        txtOK.setOnClickListener { store() }
        dialogCheck.show()
    }

    /**
     * "LOGGEDIN" opens MainActivity, and an empty or "Fresh" state opens ActivityLogin. Each of
     * these branches finishes the splash screen. Any other state starts nothing.
     */
    fun call() {
        when (appPreferences!!.getAppState()) {
            "LOGGEDIN" -> {
                val intent = Intent(this@splashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            "" -> {
                val intent1 = Intent(this@splashActivity, ActivityLogin::class.java)
                startActivity(intent1)
                finish()
            }

            "Fresh" -> {
                val intentLogin = Intent(this@splashActivity, ActivityLogin::class.java)
                startActivity(intentLogin)
                finish()
            }
        }
    }

    companion object {
        private const val SPLASH_TIME_OUT = 1500
    }
}
