/*
 * Shows a contact screen that offers a phone dialer, an email composer, social profile links and a
 * complaint form that is posted to the server. onCreate binds every view, sends all clicks to
 * onClick, and applies a dark or light palette based on a stored preference. Submitting runs
 * check() first, and only when every field passes does hitapi() send the form asynchronously. A
 * 200 reply with a body goes to responce(), which shows the result and clears the form. A progress
 * dialog is shown before the request and dismissed by whichever callback ends it.
 */
package com.MimeDex.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.model.complaintmodel
import com.MimeDex.model.complaintresponce
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.preferences.Constants
import com.MimeDex.utils.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own click listener, so a single when block in onClick dispatches every tap
 * by view id.
 */
class contactusActivity : BaseActivity(), View.OnClickListener {
    /**
     * Every lateinit view is assigned in onCreate after setContentView, and reading one before
     * that binding throws UninitializedPropertyAccessException.
     */
    private lateinit var backicon : ImageView
    private lateinit var email : TextView
    private lateinit var tvoffice : TextView
    private lateinit var tvsent : TextView
    private lateinit var vphone : TextView
    private lateinit var tvComplaint : TextView
    private lateinit var call : TextView
    private lateinit var submit : Button

    private lateinit var llFacebook : LinearLayout
    private lateinit var llpinterest : LinearLayout
    private lateinit var llinstagram : LinearLayout
    private lateinit var lltwitter : LinearLayout
    private lateinit var llyoutube : LinearLayout
    private lateinit var lllinkedin : LinearLayout

    private lateinit var name : EditText
    private lateinit var Comments : EditText
    private lateinit var subject : EditText
    private lateinit var etemail : EditText
    private lateinit var mobileno : EditText
    private lateinit var address : TextView

    /**
     * These TextViews are only recoloured by theme here, and no code in this class reads or writes
     * their text.
     */
    private lateinit var vname : TextView
    private lateinit var vmail : TextView
    private lateinit var vmobile : TextView
    private lateinit var vsubject : TextView
    private lateinit var vcommit : TextView

    private lateinit var llcontactus : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        backicon = findViewById(R.id.back)
        backicon.setOnClickListener(this)

        email = findViewById(R.id.email)
        email.setOnClickListener(this)
        tvoffice = findViewById(R.id.tvoffice)
        tvsent = findViewById(R.id.tvsent)
        vphone = findViewById(R.id.vphone)
        tvComplaint = findViewById(R.id.tvComplaint)

        call = findViewById(R.id.call)
        call.setOnClickListener(this)
        submit = findViewById(R.id.submit)
        submit.setOnClickListener(this)

        llFacebook = findViewById(R.id.llFacebook)
        llFacebook.setOnClickListener(this)
        llpinterest = findViewById(R.id.llpinterest)
        llpinterest.setOnClickListener(this)
        llinstagram = findViewById(R.id.llinstagram)
        llinstagram.setOnClickListener(this)
        lltwitter = findViewById(R.id.lltwitter)
        lltwitter.setOnClickListener(this)
        llyoutube = findViewById(R.id.llyoutube)
        llyoutube.setOnClickListener(this)
        lllinkedin = findViewById(R.id.lllinkedin)
        lllinkedin.setOnClickListener(this)

        address = findViewById(R.id.address)

        name = findViewById(R.id.name)
        Comments = findViewById(R.id.Comments)
        subject = findViewById(R.id.subject)
        etemail = findViewById(R.id.etemail)
        mobileno = findViewById(R.id.mobileno)

        vname = findViewById(R.id.vname)
        vmail = findViewById(R.id.vmail)
        vmobile = findViewById(R.id.vmobile)
        vsubject = findViewById(R.id.vsubject)
        vcommit = findViewById(R.id.vcommit)

        llcontactus = findViewById(R.id.llcontactus)


        // A stored colour value of "1" selects the dark palette, and any other value selects the
        // light one. The light branch never sets tvoffice, tvsent, vphone or tvComplaint, so those
        // keep their layout colour.
        if (appPreferences.getcolour().equals("1")) {
            llcontactus.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            address.setTextColor(ContextCompat.getColor(this,R.color.white))
            email.setTextColor(ContextCompat.getColor(this,R.color.white))
            call.setTextColor(ContextCompat.getColor(this,R.color.white))

            vname.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            vmail.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            vmobile.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            vsubject.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            vcommit.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))

            tvoffice.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            tvsent.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            vphone.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))
            tvComplaint.setTextColor(ContextCompat.getColor(this,R.color.colourcallaction))

        }else {
            llcontactus.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            address.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            email.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            call.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))

            vname.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            vmail.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            vmobile.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            vsubject.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            vcommit.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))

        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()

            // The number dialled is the text shown on the call label itself, so changing that
            // label's text changes the number that is called.
            R.id.call ->phonrcall(call.text.toString())

            // The address shown on the email label becomes the recipient. If no installed app
            // resolves the intent, the tap does nothing instead of crashing.
            R.id.email -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    type = "text/html"
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email.text.toString()))
                }
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
            // Each social row opens its fixed profile page through opencrome, which falls back to
            // any app that can view the link.
            R.id.llFacebook -> {
                opencrome("https://www.facebook.com/examplecompany")
            }
            R.id.llinstagram -> {
                opencrome("https://www.instagram.com/example_company/?utm_source=ig_profile_share&igshid=000000000000")
            }
            R.id.lllinkedin -> {
                opencrome("https://www.linkedin.com/in/example-company/")
            }
            R.id.llpinterest -> {
                opencrome("https://in.pinterest.com/examplecompany/")
            }
            R.id.lltwitter -> {
                opencrome("https://twitter.com/examplecompany?lang=en")
            }
            R.id.llyoutube -> {
                opencrome("https://www.youtube.com/c/ExampleCompany")
            }

            // hitapi runs only after check passes, so a bad field shows one toast and sends
            // nothing.
            R.id.submit -> {
                if (check()) hitapi()
            }
        }
    }

    private fun phonrcall(phone : String) {
        // Opening the dialer needs no permission, so every tap opens it.
        phone(phone)
    }

    /**
     * The label text is appended after a fixed "+91" prefix, so a label reading 12345 gives the
     * dialer tel:+9112345. ACTION_DIAL only fills in the dialer, and the user still places the
     * call.
     */
    private fun phone(phone : String) {
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+91$phone", null))
        )
    }

    /**
     * Calling finish directly skips the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun hitapi() {
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        // After the dialog is shown, it is dismissed in responce, on any other response and in
        // onFailure. The offline check returns before this point, so that path has nothing to
        // dismiss.
        showdialog(this)
        // The request carries the stored login and subscription ids plus the five form fields,
        // each trimmed, in constructor order.
        val complaintmodel = complaintmodel(appPreferences.getloginid(), appPreferences.getsubscriptionId(),
            name.text.toString().trim(), etemail.text.toString().trim(), mobileno.text.toString().trim(),
            subject.text.toString().trim(),Comments.text.toString().trim())
        val service: GetDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call: Call<complaintresponce> = service.Complaint(complaintmodel)

        // enqueue returns at once, and Retrofit later delivers onResponse or onFailure on the main
        // thread, so these callbacks may touch views.
        call.enqueue(object : Callback<complaintresponce> {
            override fun onResponse(call: Call<complaintresponce>, response: Response<complaintresponce>) {
                // The body is logged before the status check, so a missing body is logged as
                // "null".
                Logger.printLog("REQUEST_", response.body().toString())
                // Only an exact 200 counts as success. A 201 or 204 falls to the else branch and
                // shows the HTTP reason phrase as a toast.
                if (response.code() == 200) {
                    // A 200 with an empty body leaves the form untouched and only closes the dialog.
                    response.body()?.let { responce(it) } ?: dismiss()
                } else {
                    dismiss()
                    Toast(response.message(), this@contactusActivity)
                }
            }

            // onFailure covers transport errors such as timeouts or unreadable bodies, while HTTP
            // error codes arrive in onResponse instead.
            override fun onFailure(call: Call<complaintresponce>, t: Throwable) {
                dismiss()
                error("Failed", "Something went wrong...Please try later!", this@contactusActivity)
            }
        })
    }

    /**
     * Fields are checked in form order (name, email, mobile, subject, comments) and checking stops
     * at the first failure, so each tap shows at most one toast.
     */
    private fun check(): Boolean {
        if (StringUtils.isNullOrEmpty(name.text.toString().trim())) {
            Toast("Please enter Name!", this)
            return false
        } else if (StringUtils.isNullOrEmpty(etemail.text.toString().trim())) {
            Toast("Please enter E-mail!", this)
            return false
        } else if (!Constants.EMAIL_ADDRESS_PATTERN.matcher(etemail.text.toString().trim()).matches()){
            Toast("Please enter valid E-mail!", this)
            return false
        } else if (StringUtils.isNullOrEmpty(mobileno.text.toString().trim())) {
            Toast("Please enter Mobile-No!", this)
            return false
        } else if (mobileno.text.toString().length<8||mobileno.text.toString().length>11) {
            Toast("Please enter valid Mobile-No!", this)
            return false
        } else if (StringUtils.isNullOrEmpty(subject.text.toString().trim())) {
            Toast("Please enter Subject!", this)
            return false
        } else if (StringUtils.isNullOrEmpty(Comments.text.toString().trim())) {
            Toast("Please enter Comments!", this)
            return false
        }
        return true
    }

    /**
     * An explicit component targets one browser's launcher activity, with the URL as its data. If
     * that package is absent, startActivity throws ActivityNotFoundException and the catch hands
     * the URL to any app that handles ACTION_VIEW.
     */
    private fun opencrome(url : String) {
        try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main")
                addCategory(Intent.CATEGORY_LAUNCHER)
                data = Uri.parse(url)
            }
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser presumably not installed so allow user to choose instead
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Shows the returned url in the success dialog and then empties all five inputs. A second tap
     * on submit therefore fails check until the form is refilled.
     */
    private fun responce(response : complaintresponce) {
        success("Success", response.url, this)
        name.setText("")
        etemail.setText("")
        mobileno.setText("")
        subject.setText("")
        Comments.setText("")
        dismiss()
    }
}
