/*
 * Hosts a two-step registration flow whose steps are fragments swapped into one container, with a
 * header showing which step is active. The caller's "type" extra becomes the header text, and that
 * text later decides whether leaving the screen just finishes it or returns to login with a
 * Facebook logout. Step changes come from the step tabs and from the back key, both of which read
 * the stored callback-fragment value to choose the step. Leaving before login first asks for
 * confirmation in a dialog.
 */
package com.MimeDex.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.MimeDex.R
import com.MimeDex.fragment.RegistrationStepFirst
import com.MimeDex.fragment.RegistrationStepSecond
import com.facebook.login.LoginManager

class RegistrationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Taken from supportFragmentManager in init; loadFragment needs init to have run first.
     */
    var fragmentManager: FragmentManager? = null
    var fragment: Fragment? = null
    var transaction: FragmentTransaction? = null
    private lateinit var register: TextView
    private lateinit var txtStep1: TextView
    private lateinit var txtStep2: TextView
    private lateinit var imgStep1: ImageView
    private lateinit var imgStep2: ImageView
    private lateinit var vw1: View
    private lateinit var rlStep1: RelativeLayout
    private lateinit var rlStep2: RelativeLayout
    private lateinit var imgview: ImageView
    var dialog: Dialog? = null
    var type: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_registration_cad)
        // init must run before the header text is set below, because register is lateinit and
        // reading it unbound would throw.
        init()
        intent = getIntent()
        type = intent.getStringExtra("type")
        fragment = RegistrationStepFirst()
        loadFragment(fragment!!, "registrationFirst")
        // A missing "type" extra leaves the header empty, which then fails the "My Profile" check
        // in backmethod and sends the user to login.
        register.text = type
    }

    private fun init() {
        fragmentManager = supportFragmentManager
        register = findViewById(R.id.register)
        txtStep1 = findViewById(R.id.txtStep1)
        txtStep2 = findViewById(R.id.txtStep2)
        imgStep1 = findViewById(R.id.imgStep1)
        imgStep2 = findViewById(R.id.imgStep2)
        vw1 = findViewById(R.id.view_one)
        rlStep1 = findViewById(R.id.rlStep1)
        rlStep1.setOnClickListener(this@RegistrationActivity)
        rlStep2 = findViewById(R.id.rlStep2)
        rlStep2.setOnClickListener(this@RegistrationActivity)
        imgview = findViewById(R.id.imgback)
        imgview.setOnClickListener(this@RegistrationActivity)
        findViewById<View>(R.id.info).setOnClickListener(this@RegistrationActivity)
        imgStep1.setImageResource(R.mipmap.registration_step_one)
        txtStep1.setTextColor(ContextCompat.getColor(this, R.color.white))
        imgStep2.setImageResource(R.mipmap.registration_step_two)
        txtStep2.setTextColor(getResources().getColor(R.color.colorgrey))
        vw1.setBackgroundColor(getResources().getColor(R.color.colorstockgrey))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The dialog is not cancelable, so it only closes through its OK button.
            R.id.info -> {
                val builder1 = AlertDialog.Builder(this)
                builder1.setTitle("INFORMATION")
                builder1.setMessage("Your contact detail and cv will only be shared with employers you match on the app")
                        .setCancelable(false)
                        .setPositiveButton(
                                "OK",
                                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
                val alert11 = builder1.create()
                alert11.show()
            }
            R.id.rlStep1 -> stepOne()
            R.id.rlStep2 -> stepTwo()
            // A logged-in user (case-insensitive match on the app state) leaves at once; otherwise
            // both fragment checks end in the exit confirmation.
            R.id.imgback -> if (appPreferences.getAppState()
                            .equals("LOGGEDIN", ignoreCase = true)
            ) {
                backmethod()
            } else if (fragment is RegistrationStepFirst) {
                backinfo()
            } else if (fragment !is RegistrationStepFirst) {
                backinfo()
            }
        }
    }

    /**
     * Asks before leaving registration; it is not cancelable, so the user must pick a button.
     */
    private fun backinfo() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Acme Research")
        builder1.setMessage("Do you want to exit from Registration ?")
                .setCancelable(false)
                .setNegativeButton("Yes", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        backmethod()
                        dialog.cancel()
                    }
                })
                .setPositiveButton("NO", DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        val alert11 = builder1.create()
        alert11.show()
    }

    /**
     * The header text set from the "type" extra picks the exit: "My Profile" just closes this
     * screen, anything else restarts at login.
     */
    private fun backmethod() {
        if (register.text.toString().equals("My Profile")) {
            finish()
        } else {
            val registrationIntent = Intent(this, ActivityLogin::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so login
            // becomes the root and back cannot return here.
            registrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            registrationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(registrationIntent)
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Restores the step-one look (step two greyed, grey connector) and loads a fresh first-step
     * fragment.
     */
    private fun stepOne() {
        imgStep1.setImageResource(R.mipmap.registration_step_one)
        txtStep1.setTextColor(ContextCompat.getColor(this, R.color.white))
        imgStep2.setImageResource(R.mipmap.registration_step_two)
        txtStep2.setTextColor(getResources().getColor(R.color.colorgrey))
        vw1.setBackgroundColor(getResources().getColor(R.color.colorstockgrey))
        loadFragment(RegistrationStepFirst(), "registrationFirst")
    }

    /**
     * Acts only for stored values 0 and 2, marking both steps active with a blue connector; any
     * other value leaves the screen unchanged.
     */
    private fun stepTwo() {
        val callbackFragment = appPreferences.getcallbackfragment()
        // From value 0 the stored fragment value becomes "1", so a later back press returns to
        // step one.
        if (callbackFragment == 0) {
            imgStep1.setImageResource(R.mipmap.registration_step_one)
            txtStep1.setTextColor(ContextCompat.getColor(this, R.color.white))
            imgStep2.setImageResource(R.mipmap.registration_step_one)
            txtStep2.setTextColor(ContextCompat.getColor(this, R.color.white))
            vw1.setBackgroundColor(getResources().getColor(R.color.colorstockblue))
            loadFragment(RegistrationStepSecond(), "registrationSecond")
            appPreferences.setFragmentValue("1")
        } else if (callbackFragment == 2) {
            imgStep1.setImageResource(R.mipmap.registration_step_one)
            txtStep1.setTextColor(ContextCompat.getColor(this, R.color.white))
            imgStep2.setImageResource(R.mipmap.registration_step_one)
            txtStep2.setTextColor(ContextCompat.getColor(this@RegistrationActivity, R.color.white))
            vw1.setBackgroundColor(getResources().getColor(R.color.colorstockblue))
            appPreferences.setFragmentValue("2")
            loadFragment(RegistrationStepSecond(), "registrationSecond")
        }
    }

    /**
     * super.onBackPressed is not called, so the back key never pops the fragment back stack;
     * navigation follows the stored callback value only.
     */
    override fun onBackPressed() {
        when (appPreferences.getcallbackfragment()) {
            0 -> {
                // For value 0, for example, a state of exactly "LOGGEDIN" exits directly, while
                // any other state shows the confirmation dialog.
                if (appPreferences.getAppState().equals("LOGGEDIN")) {
                    backmethod()
                } else {
                    backinfo()
                }
            }
            1 -> stepOne()
            // Values other than 0, 1 and 2 make the back key do nothing.
            2 -> stepTwo()
        }
    }

    /**
     * Replaces whatever is in the container and tags the fragment with title, also using title as
     * the back-stack entry name.
     */
    private fun loadFragment(fragment: Fragment, title: String) {
        val transaction: FragmentTransaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.FragmentContainer, fragment, title)
        transaction.addToBackStack(title)
        // Allowing state loss keeps the commit from throwing if it runs after the activity state
        // is saved, at the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 111 is handled; data is then assumed non-null
        // and its "STATE" extra is shown in a short toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            val name = data!!.getStringExtra("STATE")
            Toast.makeText(this@RegistrationActivity, name, Toast.LENGTH_SHORT).show()
        }

    }
}
