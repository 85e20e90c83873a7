/*
 * Collects an email address, checks that it is non-blank and matches
 * Constants.EMAIL_ADDRESS_PATTERN, then shows a non-cancelable success dialog. No request is sent
 * from here. Confirming the dialog and pressing back both open the login screen and finish this
 * one.
 */
package com.MimeDex.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.MimeDex.R
import com.MimeDex.preferences.Constants
import com.MimeDex.utils.StringUtils

class Activity_resetpassword : BaseActivity(),View.OnClickListener{
    private lateinit var img_back_Arrow:ImageView
    private lateinit var send:TextView
    private lateinit var Email:EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resetpassword)
        init()
    }

    private fun init() {
        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        send = findViewById(R.id.send)
        send.setOnClickListener(this)
        Email = findViewById(R.id.Email)
        Email.setOnClickListener(this)
    }
    /**
     * Trims every character up to and including space. An empty result is rejected before the
     * pattern is tried, and each failure shows its own toast and returns false.
     */
    private fun check(): Boolean {
        if (StringUtils.isNullOrEmpty(Email.text.toString().trim { it <= ' ' })) {
            Toast("Please enter Email id!!", this)
            return false
        }
        if (!Constants.EMAIL_ADDRESS_PATTERN.matcher(Email.text.toString().trim { it <= ' ' })
                .matches()
        ) {
            Toast("Please enter valid Email id!", this)
            return false
        }

        return true
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.send->{
                if (check()) {
                    dialogcomplete("Success")
                }
            }
            R.id.img_back_Arrow->{
                onBackPressed()
            }
        }
    }

    private fun dialogcomplete(
        titles: String
    ) {
        // Because setCancelable(false) is set, only the OK button closes the dialog. OK first
        // navigates to login, then dismisses.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_pw)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        val txtOk = dialog.findViewById<TextView>(R.id.txt_ok)
        val txtNotification = dialog.findViewById<TextView>(R.id.txt_notification)
        txtNotification.text = titles
        txtOk.setOnClickListener {
            onBackPressed()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Back always replaces this screen with the login screen instead of returning to the previous
     * one, and it overwrites the activity's intent field.
     */
    override fun onBackPressed() {
        intent=Intent(this,ActivityLogin::class.java)
        startActivity(intent)
        finish()
    }
}
