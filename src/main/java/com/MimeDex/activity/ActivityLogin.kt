/*
 * Runs the login screen, which offers a username and password form, a remember-me checkbox, and
 * Facebook and Google sign-in. Every path ends in hitapi, which posts credentials to the login
 * endpoint. Social sign-ins first go through hitApiSociallogin, and its 200 response supplies the
 * login id and password that are then passed to hitapi. A successful login response is copied into
 * appPreferences by responce, which then opens MainActivity and closes this screen. init must run
 * from onCreate before any click is handled, because it binds every view, creates the Facebook
 * callback manager and the Google client, and restores saved credentials from the "loginPrefs"
 * file.
 */
package com.MimeDex.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.MimeDex.R
import com.MimeDex.model.LoginModel
import com.MimeDex.model.SignupSocialModel
import com.MimeDex.model.sentloginmodel
import com.MimeDex.model.signupresponce
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import org.json.JSONException

import java.util.Arrays

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityLogin : BaseActivity(), View.OnClickListener {
    /**
     * Request code for the Google sign-in intent. onActivityResult handles the Google result only
     * when the returned request code equals this value.
     */
    private val RC_SIGN_IN = 1

    private lateinit var img_back_Arrow: ImageView
    private lateinit var img_checkBox: CheckBox
    private lateinit var button_Login: Button
    /**
     * Tracks whether the password is currently shown as plain text and is flipped by the showpass
     * branch of onClick. It has nothing to do with the remember-me checkbox.
     */
    private var isChecked = false
    private lateinit var loginPreferences: SharedPreferences
    private lateinit var loginPrefsEditor: SharedPreferences.Editor
    /**
     * Holds the "saveLogin" flag read in init. When it is true, the stored username and password
     * are put back into the form and the checkbox is ticked.
     */
    private var saveLogin: Boolean? = null
    private lateinit var edt_User: EditText
    private lateinit var edt_pswrd: EditText
    private lateinit var txt_SignUp: TextView
    private lateinit var txt_reset: TextView
    private lateinit var loginButton: RelativeLayout
    private lateinit var rl_SignUp: RelativeLayout
    private lateinit var rl_reset: RelativeLayout
    /**
     * Receives every activity result in onActivityResult and forwards it to the callback that
     * loginWithFB registers.
     */
    private lateinit var callbackManager: CallbackManager
    var info: PackageInfo? = null
    private lateinit var signInButton: RelativeLayout
    private lateinit var googleApiClient: GoogleSignInClient
    private lateinit var showpass: ImageView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        init()
    }

    private fun init() {

        // The SDK is initialized before the callback manager is created and before loginWithFB
        // registers its callback at the end of this method.
        FacebookSdk.fullyInitialize()
        callbackManager = CallbackManager.Factory.create()
        img_back_Arrow = findViewById<ImageView>(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)

        img_checkBox = findViewById<CheckBox>(R.id.img_checkBox)
        img_checkBox.setOnClickListener(this)

        button_Login = findViewById<Button>(R.id.button_Login)
        button_Login.setOnClickListener(this)

        rl_SignUp = findViewById<RelativeLayout>(R.id.rl_SignUp)
        rl_SignUp.setOnClickListener(this)

        rl_reset = findViewById(R.id.rl_reset)
        rl_reset.setOnClickListener(this)

        edt_User = findViewById(R.id.edt_User)
        edt_User.setOnClickListener(this)

        edt_pswrd = findViewById(R.id.edt_pswrd)
        edt_pswrd.setOnClickListener(this)

        txt_SignUp = findViewById(R.id.txt_SignUp)
        txt_SignUp.setOnClickListener(this)

        txt_reset = findViewById(R.id.txt_reset)
        txt_reset.setOnClickListener(this)

        signInButton = findViewById(R.id.sign_in_button)
        signInButton.setOnClickListener(this)

        showpass = findViewById(R.id.showpass)
        showpass.setOnClickListener(this)

        loginButton = findViewById(R.id.loginButton)
        loginButton.setOnClickListener(this)


        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleApiClient = GoogleSignIn.getClient(this, gso)

        // onClick writes this same file and these same keys. The default of false means that on a
        // fresh install the form starts empty.
        loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
        loginPrefsEditor = loginPreferences.edit()

        saveLogin = loginPreferences.getBoolean("saveLogin", false)
        if (saveLogin == true) {
            edt_User.setText(loginPreferences.getString("usernameemp", ""))
            edt_pswrd.setText(loginPreferences.getString("passwordemp", ""))
            img_checkBox.isChecked = true
        }
        loginWithFB()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Saves only when the box ends up checked; unchecking writes nothing here. Stored
            // values are cleared only when the login button is pressed with the box unchecked.
            // commit writes synchronously.
            R.id.img_checkBox -> if (img_checkBox.isChecked) {
                loginPrefsEditor.putBoolean("saveLogin", true)
                loginPrefsEditor.putString("usernameemp", edt_User.text.toString().trim())
                loginPrefsEditor.putString("passwordemp", edt_pswrd.text.toString().trim())
                loginPrefsEditor.commit()
            }
            // Steps run in order: field validation, the connectivity check, saving or clearing the
            // credentials, then the network call. Because the credentials are persisted before the
            // server replies, they stay saved even if the login fails.
            R.id.button_Login -> if (check()) {

                if (StringUtils.isInternetOn(this)) {
                    if (img_checkBox.isChecked) {
                        loginPrefsEditor.putBoolean("saveLogin", true)
                        loginPrefsEditor.putString("usernameemp", edt_User.text.toString().trim())
                        loginPrefsEditor.putString("passwordemp", edt_pswrd.text.toString().trim())
                        loginPrefsEditor.commit()

                    } else {
                        loginPrefsEditor.putBoolean("saveLogin", false)
                        loginPrefsEditor.putString("usernameemp", "")
                        loginPrefsEditor.putString("passwordemp", "")
                        loginPrefsEditor.commit()
                    }

                    val name = edt_User.text.toString().trim()
                    val password = edt_pswrd.text.toString().trim()
                    hitapi(name, password)
                } else {
                    Toast("No Internet", this)
                }
            }
            R.id.loginButton ->
                if (StringUtils.isInternetOn(this)) {
                    // Logging out first drops any cached Facebook session, so each tap starts a
                    // fresh permission request. The outcome comes back through onActivityResult to
                    // the callback registered in loginWithFB.
                    LoginManager.getInstance().logOut()
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
                } else {
                    Toast("No Internet", this)
                }
            R.id.rl_SignUp, R.id.txt_SignUp -> {
                // Assigning to intent also replaces this activity's own intent. Sign-up leaves
                // this screen on the back stack, while the reset branch below finishes it.
                intent = Intent(this, RegistrationActivity::class.java)
                intent.putExtra("type", "Registration")
                startActivity(intent)
            }
            R.id.rl_reset, R.id.txt_reset -> {
                intent = Intent(this, Activity_resetpassword::class.java)
                startActivity(intent)
                finish()
            }
            // The toggle runs only when the password field has text. Clearing the transformation
            // method shows plain text, and setting a PasswordTransformationMethod masks it again.
            R.id.showpass -> if (!StringUtils.isNullOrEmpty(edt_pswrd.text.toString())) {
                if (isChecked) {
                    edt_pswrd.transformationMethod = PasswordTransformationMethod()
                    isChecked = false
                    showpass.setImageResource(R.mipmap.hidepassgreen)
                } else {
                    showpass.setImageResource(R.mipmap.hide_text_active)
                    edt_pswrd.transformationMethod = null
                    isChecked = true
                }
                // Puts the cursor back after the last character once the transformation has
                // changed.
                edt_pswrd.setSelection(edt_pswrd.text.length)
            }
            R.id.sign_in_button -> {
                //google sign button click
                val signInIntent = googleApiClient.signInIntent
                // The result comes back to onActivityResult carrying RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }
    }

    /**
     * Returns false when either field holds nothing but whitespace. trim with it <= ' ' removes
     * spaces and control characters, so an entry of "   " counts as empty. The username is checked
     * first, and only the first empty field gets a message.
     */
    private fun check(): Boolean {

        if (StringUtils.isNullOrEmpty(edt_User.text.toString().trim { it <= ' ' })) {
            Toast("Please enter Username!", this)
            return false
        } else if (StringUtils.isNullOrEmpty(edt_pswrd.text.toString().trim { it <= ' ' })) {
            Toast("Please enter Password!", this)
            return false
        }
        return true
    }

    /**
     * Registered once from init. The callback fires only after callbackManager receives the result
     * in onActivityResult.
     */
    private fun loginWithFB() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            var facebook_email: String? = null

            // Asks the Graph API for the current user's fields. The request runs asynchronously,
            // and its completion callback starts hitApiSociallogin.
            public override fun onSuccess(result: LoginResult?) {
                Log.e("facabook", "Step1")
                val request = GraphRequest.newMeRequest(
                    result!!.accessToken
                ) { respon, response ->
                    Log.e("facabook", response.toString())
                    try {
                        // optString returns an empty string when no email comes back, so an empty
                        // email is passed on instead of failing the flow.
                        facebook_email = response.jsonObject.optString("email")
                        Log.e("facabook", facebook_email.toString())
                        // The profile image URL is built from the access token's user id rather
                        // than from the picture field in the response.
                        val profilepic = "https://graph.facebook.com/" + result.accessToken.userId + "/picture?type=large"

                        hitApiSociallogin(
                                respon.getString("id"),
                                respon.getString("name"),
                                facebook_email.toString(),
                                "FaceBook",
                                profilepic)
                    } catch (e: JSONException) {

                        // If a JSON lookup in the try block throws, the call is repeated with "Not
                        // found" as the image.
                        hitApiSociallogin(
                                respon.getString("id"),
                                respon.getString("name"),
                                facebook_email.toString(),
                                "FaceBook",
                                "Not found")
                    }
                }
                // Limits the Graph response to these fields, which the callback above reads.
                val parameters = Bundle()
                parameters.putString(
                    "fields",
                    "id,name,email,picture.type(large)"
                ) // Parameters that we want to get.
                request.parameters = parameters
                request.executeAsync()
            }

            public override fun onCancel() {
                Log.e("facabook", "cancelled")
            }

            public override fun onError(e: FacebookException) {
                Log.e("facabook", "JSONException")
            }
        })
    }

    /**
     * Registers or looks up a social account. The model receives the id, name, email, social type,
     * "App", an empty string, the current date-time and the image, in that order. A 200 reply must
     * carry a body, whose loginId and password go to hitapi. That call opens its own dialog and
     * dismisses it when the reply arrives. Any other code shows the server message and dismisses
     * here.
     */
    fun hitApiSociallogin(token: String, name: String, Email: String, SocialType: String, userimage: String) {
        showdialog(this)

        val model = SignupSocialModel(
            token, name, Email, SocialType, "App", "", Utils.getcurrentDateAndTime(), userimage
        )

        val service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = service.signupsocial(model)
        call.enqueue(object : Callback<signupresponce> {
            override fun onResponse(call: Call<signupresponce>, response: Response<signupresponce>) {
                Logger.printLog("REQUEST_", response.body().toString())

                if (response.code() == 200) {
                    appPreferences.setname(name)
                    appPreferences.setemail(Email)
                    appPreferences.setLogintype("FaceBook")
                    hitapi(response.body()!!.loginId, response.body()!!.password)
                }
                if (response.code() != 200) {
                    Toast(response.message(), this@ActivityLogin)
                    dismiss()
                }

            }

            override fun onFailure(call: Call<signupresponce>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!", this@ActivityLogin)
            }
        })
    }

    /**
     * Shared by the form login and the social flow. The trimmed password is stored before the
     * request goes out. On a 200 with a non-null body, control passes to responce; a 200 with a
     * null body only dismisses. The 404, 500 and other branches all show the HTTP status message
     * in the same way.
     */
    fun hitapi(name: String, password: String) {
        showdialog(this)
        val sentmodel = sentloginmodel(name, password)
        appPreferences.setpassword(password.trim())
        Logger.printLog("login", "name $name")
        val service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = service.login(sentmodel)
        call.enqueue(object : Callback<LoginModel> {
            override fun onResponse(call: Call<LoginModel>, response: Response<LoginModel>) {
                Logger.printLog("REQUEST_", response.body().toString())
                dismiss()
                if (response.code() == 200) {
                    val model = response.body()
                    model?.let { responce(it) }
                } else if (response.code() == 404) {
                    Toast(response.message(), this@ActivityLogin)
                } else if (response.code() == 500) {
                    Toast(response.message(), this@ActivityLogin)
                } else {
                    Toast(response.message(), this@ActivityLogin)
                }
            }

            override fun onFailure(call: Call<LoginModel>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!", this@ActivityLogin)
            }
        })
    }

    /**
     * Copies the login reply into appPreferences. The price and subscription dates come from the
     * last element of getPlanRightsGrid, so the grid must hold at least one entry. With three
     * entries, for example, lastIndex is 2 and the third plan is used.
     */
    private fun responce(response: LoginModel) {
        appPreferences.setloginid(response.getRMUserID().toString())
        appPreferences.setcontactno(response.getContactNo1().toString())
        appPreferences.setsubscriptionId(response.getSubscriptionID().toString())
        appPreferences.setemail(response.getEmailID().toString())
        appPreferences.setTransactionID(response.getTransactionID())
        appPreferences.setPaymentStatus(response.getPaymentStatus())
        appPreferences.setExpiryDays(response.getExpiryDays())
        appPreferences.setPrice(response.getPlanRightsGrid()[response.getPlanRightsGrid().lastIndex].numAmount.toString())
        appPreferences.setSubEndDate(response.getPlanRightsGrid()[response.getPlanRightsGrid().lastIndex].dtEndDate.toString())
        appPreferences.setSubstartDate(response.getPlanRightsGrid()[response.getPlanRightsGrid().lastIndex].dtStartDate.toString())
        appPreferences.setusername(response.getUsername().toString())
        appPreferences.setname(response.getName().toString())
        // A NullPointerException in any of these setters ends the block early. The setters after
        // it are skipped, but navigation to MainActivity still happens.
        try {
            appPreferences.setCountry(response.getCountry().toString())
            appPreferences.setlocationCity(response.getLocationCity())
            appPreferences.setstate(response.getState())
            appPreferences.setPlain(response.getPlanName().toString())
            appPreferences.setExchangeid(response.getExchangeID().toString())
        } catch (ex: NullPointerException) {

        }

        intent()
        dismiss()
    }

    /**
     * Finishing this activity after starting MainActivity means the back button does not return to
     * the login screen.
     */
    private fun intent() {
        intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * callbackManager sees every result first, so a Facebook login completes here too. The Google
     * branch runs only for RC_SIGN_IN.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // The !! expects the sign-in API to return a result object for this intent.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)!!
            if (result.isSuccess) {
                // Google Sign In was successful
                val account = result.signInAccount
                val url: String?
                try {
                    url = account!!.photoUrl.toString()
                    hitApiSociallogin(account.id.toString(), account.displayName.toString(), account.email.toString(), "Google", url)
                } catch (e: NullPointerException) {
                    val no_data = "Not found"
                    hitApiSociallogin(account!!.id.toString(), account.displayName.toString(), account.email.toString(), "Google", no_data)
                }

            } else {
                // Reached when Google sign-in fails or is cancelled, since result.isSuccess is
                // false in both cases.
                Toast("Please try different options to login", this)
            }
        }
    }
}
