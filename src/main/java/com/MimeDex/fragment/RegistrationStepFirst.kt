/*
 * Collects a user's account details and either signs them up or updates an existing profile,
 * depending on the host activity's type. On creation it starts two server loads: the country list,
 * which opens the loading dialog, and the plan list, whose response closes that dialog only if the
 * countries are already in. Picking a plan name into txtHours triggers a plan-details fetch that
 * stores the price in preferences and records plainid. In "My Profile" mode the form is prefilled
 * from preferences, the confirm-password row is hidden and the button reads UPDATE, which onClick
 * uses to choose the update call over sign-up. Sign-up builds its request from preferences, so
 * storedata must run before hitapiregister.
 */
package com.MimeDex.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.activity.ActivityChangepassword
import com.MimeDex.activity.ActivityLogin
import com.MimeDex.activity.RegistrationActivity
import com.MimeDex.adapter.GenderAdapter
import com.MimeDex.model.CountryModel
import com.MimeDex.model.PlanlistregisterModel
import com.MimeDex.model.RegisterModel
import com.MimeDex.model.RegisterupdateModel
import com.MimeDex.model.UpdateResponceModel
import com.MimeDex.model.plainlistdetailsModel
import com.MimeDex.model.signupresponce
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.preferences.AppPreferences
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils
import com.developer.kalert.KAlertDialog

import java.util.ArrayList
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener for every tappable view, so onClick dispatches on the
 * view id.
 */
class RegistrationStepFirst : BaseFragment(), View.OnClickListener {
    /**
     * Read-only password display used in profile mode instead of edtpassword; tapping it opens the
     * change-password screen.
     */
    var _password: TextView? = null
    var llpassword: RelativeLayout? = null
    /**
     * Despite its name, this field holds the username: checkfields asks for "Username" when it is
     * empty, and storedata saves it with setusername.
     */
    private var edit_Business_name: EditText? = null
    private var edtuser: EditText? = null
    /**
     * Holds the chosen plan name; its text watcher in onCreateView maps the name back to a plan
     * id.
     */
    private var txtHours: TextView? = null
    /**
     * Holds the chosen country name, picked from countryList through the spinner dialog.
     */
    private var edtskype: TextView? = null
    private var edtpassword: EditText? = null
    private var edit_conpassword: EditText? = null
    private var Txtconpassword: LinearLayout? = null
    private var edtphone: EditText? = null
    private var edit_email: EditText? = null
    private var vw1: View? = null
    private var imgStep2: ImageView? = null
    private var txtStep2: TextView? = null
    private var strings: ArrayList<String>? = null
    /**
     * Id of the last plan whose name exactly matched txtHours; both the sign-up and update models
     * send it, and it stays empty until a match occurs.
     */
    var plainid = ""
    /**
     * Plan names in the same order as plainidList; null until the plan list answers with 200.
     */
    private var plainList: ArrayList<String>? = null
    /**
     * Null until the country list answers with 200; hitapigetplanlist also checks it to decide
     * whether it may close the shared loading dialog.
     */
    private var countryList: ArrayList<String>? = null
    private var llconPassword: RelativeLayout? = null
    /**
     * True while the password is masked; each tap on image_hide_emp flips it along with the icon.
     */
    private var checkPassword = false
    private var imgPassword: ImageView? = null
    private var btnRegister_emp: TextView? = null
    /**
     * Instance fetched in onCreateView and used for appState, the stored password and
     * setcallbackfragment; the other preference reads and writes go through appPreferences.
     */
    private var appPreference: AppPreferences? = null
    /**
     * Raw plan models from the server, searched by the txtHours watcher to find the intPlanID for
     * a name.
     */
    private var plainidList: ArrayList<PlanlistregisterModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_registration_step_first, container, false)
        appPreference = AppPreferences.getInstance(activity)
        _password = view.findViewById<TextView>(R.id._password)
        appPreference!!.setcallbackfragment(0)
        strings = ArrayList()
        llpassword = view.findViewById<RelativeLayout>(R.id.llPassword)
        llpassword!!.setOnClickListener(this)
        // These three views are looked up in the host activity's layout, not in this fragment's
        // inflated view.
        vw1 = activity!!.findViewById<View>(R.id.view_one)
        edtuser = view.findViewById<EditText>(R.id.edit_username)
        imgStep2 = activity!!.findViewById(R.id.imgStep2)
        txtStep2 = activity!!.findViewById(R.id.txtStep2)
        edtpassword = view.findViewById<EditText>(R.id.edit_password)
        edtpassword!!.setOnClickListener(this)
        llconPassword = view.findViewById(R.id.llconPassword)
        Txtconpassword = view.findViewById(R.id.Txtconpassword)
        edit_Business_name = view.findViewById<EditText>(R.id.edit_Business_name)
        edit_Business_name!!.setOnClickListener(this)
        edit_conpassword = view.findViewById<EditText>(R.id.edit_conpassword)
        edit_conpassword!!.setOnClickListener(this)
        txtHours = view.findViewById(R.id.txtHours)
        txtHours!!.setOnClickListener(this)
        edtphone = view.findViewById(R.id.edit_phone_number)
        edit_email = view.findViewById(R.id.edit_email)
        edtskype = view.findViewById(R.id.edit_skype_id)
        edtskype!!.setOnClickListener(this)
        imgPassword = view.findViewById(R.id.image_hide_emp)
        btnRegister_emp = view.findViewById(R.id.btnRegister_emp)
        btnRegister_emp!!.setOnClickListener(this)
        imgPassword!!.setOnClickListener(this)
        // The password starts masked with the inactive icon, and checkPassword = true matches
        // that, so the first toggle unmasks it.
        imgPassword!!.setImageResource(R.mipmap.hide_text_inactive)
        edtpassword!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
        checkPassword = true
        // The country load comes first because it opens the loading dialog that the plan-list
        // response may later close.
        hitapigetdata()
        // The host activity's type selects the mode: "My Profile" prefills an existing account,
        // and any other type starts an empty form.
        if ("My Profile" == (activity as RegistrationActivity?)?.type) {
            llconPassword!!.visibility = View.GONE
            Txtconpassword!!.visibility = View.GONE
            setdata()
        } else {
            // A Facebook login already supplies the email and name, so they are copied into the
            // form.
            if (appPreferences!!.logintype.equals("FaceBook")) {
                edit_email!!.setText(appPreferences!!.getemail())
                edtuser!!.setText(appPreferences!!.getname())
            }
        }
        hitapigetplanlist()
        // The watcher is attached after setdata has set the stored plan name, so that prefill
        // fires no detail fetch and leaves plainid empty until the user picks a plan again.
        txtHours!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val name = txtHours!!.text.toString()
                if (!StringUtils.isNullOrEmpty(name.trim())) {
                    // Every plan is scanned on each change; each exact trimmed-name match fires a
                    // details request and sets plainid, so with duplicate names the last one wins.
                    for (i in plainidList!!.indices) {
                        if (txtHours!!.text.toString().trim() == plainidList!![i].vcrPlanName.trim()) {
                            hitapigetplainlistdetails(plainidList!![i].intPlanID.toString())
                            plainid = plainidList!![i].intPlanID.toString()
                        }
                    }
                }
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
        return view
    }

    /**
     * Fetches the chosen plan's details and stores its price in preferences; hitapiregister later
     * sends that price as appPreferences.price.
     */
    private fun hitapigetplainlistdetails(planid: String) {
        // Without a connection it only shows a toast and returns before opening the dialog, so
        // there is nothing to dismiss.
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.getplainlistdetails(appPreferences!!.getloginid(), appPreferences!!.getsubscriptionId(), planid)
        call.enqueue(object : Callback<plainlistdetailsModel?> {
            override fun onResponse(call: Call<plainlistdetailsModel?>, response: Response<plainlistdetailsModel?>) {
                // Each response path below ends in dismiss(), so the loading dialog closes
                // whatever the status code.
                if (response.code() == 200) {
                    response.body()?.let { appPreferences!!.setPrice(it.getPrice()) }
                    dismiss()
                }
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT).show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<plainlistdetailsModel?>, t: Throwable) {
                dismiss()
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // If the plan list has loaded but is empty, a toast is shown; while it is still null,
            // nothing happens because the next branch also requires a non-null list.
            R.id.txtHours -> if (plainList != null && plainList!!.size == 0) {
                Utils.toast(activity, "PLEASE  SELECT LOCATION/CITY")
            } else {
                val act = activity
                // Type "3" selects the same case-sensitive substring filter as the other types in
                // spinnerwithsearch.
                if (act != null && plainList != null) spinnerwithsearch("SELECT PLAIN", plainList!!, txtHours, act, "3")
            }
            R.id.edit_skype_id -> {
                val act = activity
                // A plain list dialog with no search field, fed with countryList as loaded by
                // hitapigetdata.
                if (act != null) spinner("SELECT COUNTRY", countryList, edtskype, act)
            }
            // When logged in, the toggle masks or unmasks the read-only _password view used in
            // profile mode; otherwise it works on the editable edtpassword.
            R.id.image_hide_emp -> if (appPreference!!.appState.equals("LOGGEDIN", ignoreCase = true)) {
                if (!checkPassword) {
                    imgPassword!!.setImageResource(R.mipmap.hide_text_inactive)
                    _password!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    checkPassword = true
                } else {
                    imgPassword!!.setImageResource(R.mipmap.hide_text_active)
                    _password!!.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    checkPassword = false
                }
                // Changing the transformation method resets the selection, so the cursor is moved
                // back to the end of the text.
                edtpassword!!.setSelection(edtpassword!!.text.length)
            } else {
                if (!checkPassword) {
                    imgPassword!!.setImageResource(R.mipmap.hide_text_inactive)
                    // The cursor is hidden on both toggle paths; tapping the password field
                    // (edit_password in this when) makes it visible again.
                    edtpassword!!.isCursorVisible = false
                    edtpassword!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    checkPassword = true
                } else {
                    imgPassword!!.setImageResource(R.mipmap.hide_text_active)
                    edtpassword!!.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    edtpassword!!.isCursorVisible = false
                    checkPassword = false
                }
                edtpassword!!.setSelection(edtpassword!!.text.length)
            }
            // The button text set by setdata decides the path: "UPDATE" sends the live fields,
            // while sign-up first copies the fields into preferences because hitapiregister builds
            // its model from there.
            R.id.btnRegister_emp -> if (checkfields()) {
                if (btnRegister_emp?.text.toString() == "UPDATE") {
                    hitapiregisterupdate()
                } else {
                    //  Register
                    storedata()
                    hitapiregister()
                }
            }
            R.id.edit_password -> edtpassword!!.isCursorVisible = true
        }
    }

    /**
     * The result comes back to onActivityResult under the CHANGE_PASSWORD request code.
     */
    private fun changepassword() {
        val intent = Intent(activity!!.applicationContext, ActivityChangepassword::class.java)
        startActivityForResult(intent, CHANGE_PASSWORD)
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so the
     * user sees one message at a time.
     */
    private fun checkfields(): Boolean {
        if (StringUtils.isNullOrEmpty(edit_Business_name!!.text.toString())) {
            Utils.toast(activity, "Please Enter Username")
            return false
        } else if (StringUtils.isNullOrEmpty(edtuser!!.text.toString())) {
            Utils.toast(activity, "Please Enter Name")
            return false
        } else if (StringUtils.isNullOrEmpty(edtpassword!!.text.toString())) {
            Utils.toast(activity, "Please Enter Password")
            return false
        }
        // Confirm password is checked only for type "Registration", which matches profile mode
        // hiding that field.
        if ("Registration" == (activity as RegistrationActivity?)?.type) {
            if (StringUtils.isNullOrEmpty(edit_conpassword!!.text.toString())) {
                Utils.toast(activity, "Please Enter Confirm Password")
                return false
            } else if (edtpassword!!.text.toString() != edit_conpassword!!.text.toString()) {
                Utils.toast(activity, "Please Enter Same Password")
                return false
            }
        }
        if (StringUtils.isNullOrEmpty(edit_email!!.text.toString())) {
            Utils.toast(activity, "Please Enter Email Id")
            return false
        } else if (!emailValidator(edit_email!!.text.toString())) {
            Utils.toast(activity, "Please Enter Valid Email Id")
            return false
        } else if (StringUtils.isNullOrEmpty(edtphone!!.text.toString())) {
            Utils.toast(activity, "Please Enter Mobile No.")
            return false
        } else if (StringUtils.isNullOrEmpty(edtphone!!.text.toString())) {
            Utils.toast(activity, "Please Enter Mobile No.")
            return false
        } else if (edtphone!!.text.toString().trim { it <= ' ' }.length <= 8) {
            Utils.toast(activity, "Please Enter Valid Mobile No.")
            return false
        } else if (StringUtils.isNullOrEmpty(edtskype!!.text.toString())) {
            Utils.toast(activity, "Please Enter Contry")
            return false
        } else if (StringUtils.isNullOrEmpty(txtHours!!.text.toString())) {
            Utils.toast(activity, "Please Select Plain")
            return false
        }
        return true
    }

    /**
     * Shows a searchable list dialog whose GenderAdapter gets the dialog, the items and the target
     * view; the search box narrows the list as the user types.
     */
    fun spinnerwithsearch(title: String?, spinner: ArrayList<String>, view: TextView?, context: Context, type: String?) {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialogsearchregister, null)
        builder.setView(dialogLayout)
        val alertDialog1 = builder.create()
        alertDialog1.show()
        val txtHeading = dialogLayout.findViewById<TextView>(R.id.txtHeadingGender)
        txtHeading.text = title
        val rvAlertList = alertDialog1.findViewById<RecyclerView>(R.id.rvGender)
        rvAlertList.layoutManager = LinearLayoutManager(context)
        rvAlertList.isNestedScrollingEnabled = false
        val adapter = GenderAdapter(alertDialog1, spinner, context, view)
        rvAlertList.adapter = adapter
        val txtsearch = dialogLayout.findViewById<EditText>(R.id.txtsearch)
        txtsearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            // Each recognised type filters the full original list again on every keystroke, so
            // deleting characters brings items back. An empty query matches everything, and an
            // unrecognised type leaves the list unfiltered.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                when (type) {
                    "1" -> {
                        val filteredList = ArrayList<String>()
                        for (i in spinner.indices) {
                            // The match is a case-sensitive substring test: with "Gold Plan" in
                            // the list, "Gold" keeps it but "gold" does not.
                            if (spinner[i].contains(cs.toString())) {
                                filteredList.add(spinner[i])
                            }
                        }
                        adapter.updateList(filteredList)
                    }
                    "2" -> {
                        val filteredList1 = ArrayList<String>()
                        for (i in spinner.indices) {
                            if (spinner[i].contains(cs.toString())) {
                                filteredList1.add(spinner[i])
                            }
                        }
                        adapter.updateList(filteredList1)
                    }
                    "3" -> {
                        val filteredList2 = ArrayList<String>()
                        for (i in spinner.indices) {
                            if (spinner[i].contains(cs.toString())) {
                                filteredList2.add(spinner[i])
                            }
                        }
                        adapter.updateList(filteredList2)
                    }
                    "4" -> {
                        val filteredList3 = ArrayList<String>()
                        for (i in spinner.indices) {
                            if (spinner[i].contains(cs.toString())) {
                                filteredList3.add(spinner[i])
                            }
                        }
                        adapter.updateList(filteredList3)
                    }
                }
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
    }

    /**
     * Replaces whatever is in FragmentContainer with the given fragment and commits at once,
     * without adding to the back stack.
     */
    private fun loadFragment(fragment: Fragment) {
        // load fragment
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(R.id.FragmentContainer, fragment)
        transaction.commit()
    }

    fun emailValidator(email: String?): Boolean {
        val pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * Copies the trimmed form values into preferences, so leading and trailing spaces, including
     * those in the password, are not saved. It runs before sign-up and after a successful update.
     */
    fun storedata() {
        appPreferences!!.setusername(edit_Business_name!!.text.toString().trim())
        appPreferences!!.setname(edtuser!!.text.toString().trim())
        appPreferences!!.setcontactno(edtphone!!.text.toString().trim())
        appPreferences!!.setpassword(edtpassword!!.text.toString().trim())
        appPreferences!!.setemail(edit_email!!.text.toString().trim())
        appPreferences!!.country =   edtskype!!.text.toString().trim()
        appPreferences!!.setPlain(txtHours!!.text.toString().trim())
    }

    /**
     * Loads the plan names for the txtHours picker; it opens no dialog of its own and relies on
     * the one opened by hitapigetdata.
     */
    private fun hitapigetplanlist() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.getplanlist(appPreferences!!.getloginid(), appPreferences!!.getsubscriptionId())
        call.enqueue(object : Callback<ArrayList<PlanlistregisterModel>?> {
            override fun onResponse(call: Call<ArrayList<PlanlistregisterModel>?>, response: Response<ArrayList<PlanlistregisterModel>?>) {
                if (response.code() == 200) {
                    // Both lists are rebuilt from the same body, so index i in plainList names the
                    // plan at index i in plainidList.
                    plainList = ArrayList<String>()
                    plainidList = response.body()
                    for (i in response.body()!!.indices) {
                        plainList!!.add(response.body()!![i].vcrPlanName)
                    }
                }
                // The loading dialog is the country load's; it stays open until the countries are in.
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT).show()
                    if (countryList != null) dismiss()
                } else {
                    if (countryList != null) dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<PlanlistregisterModel>?>, t: Throwable) {
                if (countryList != null) dismiss()
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fills the form from preferences for profile mode. It swaps the editable password for the
     * read-only _password view, which opens the change-password screen when tapped.
     */
    private fun setdata() {
        edtpassword!!.visibility = View.GONE
        _password!!.visibility = View.VISIBLE
        _password!!.text = appPreference!!.getpassword()
        _password!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
        _password!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changepassword()
            }
        })
        edit_email!!.setText(appPreferences!!.getemail())
        edit_Business_name!!.setText(appPreferences!!.getusername())
        edtphone!!.setText(appPreferences!!.getcontactno())
        edtpassword!!.setText(appPreferences!!.getpassword())
        // Setting the plan name here, before onCreateView attaches the watcher, sets plainid to
        // nothing.
        txtHours!!.text = appPreferences!!.plain
        btnRegister_emp!!.text = "UPDATE"
        edtuser!!.setText(appPreferences!!.getname())
        try {
            // A KotlinNullPointerException thrown while reading or setting the country is
            // swallowed, leaving the country field as it was.
            edtskype!!.setText(appPreferences!!.country)
        } catch (ignored: KotlinNullPointerException) {
        }
    }

    /**
     * After a successful change-password result, the returned "CHANGEPASSWORD" extra is shown in
     * both the read-only and the editable password views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHANGE_PASSWORD) {
                val oldpass = data!!.getStringExtra("CHANGEPASSWORD")
                _password!!.text = oldpass
                edtpassword!!.setText(oldpass)
            }
        }
    }

    /**
     * Loads the country list
     */
    private fun hitapigetdata() {
        // Opens the loading dialog and fills countryList; if the plan list has already answered,
        // this response is the one that closes the dialog.
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)

        //creating a Retrofit Service Instance from RetrofitClientInstance class
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.getcountry(appPreferences!!.getloginid(), appPreferences!!.getsubscriptionId())
        call.enqueue(object : Callback<ArrayList<CountryModel>?> {
            override fun onResponse(call: Call<ArrayList<CountryModel>?>, response: Response<ArrayList<CountryModel>?>) {
                if (response.code() == 200) {
                    countryList = ArrayList<String>()
                    for (i in response.body()!!.indices) {
                        countryList!!.add(response.body()!![i].vcrCountry)
                    }
                    dismiss()
                } else if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT).show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<CountryModel>?>, t: Throwable) {
                dismiss()
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The same list dialog as spinnerwithsearch, built from a different layout and without the
     * search box or filtering.
     */
    fun spinner(title: String?, spinner: ArrayList<String>?, view: TextView?, context: Context) {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_gender, null)
        builder.setView(dialogLayout)
        val alertDialog1 = builder.create()
        alertDialog1.show()
        val txtHeading = dialogLayout.findViewById<TextView>(R.id.txtHeadingGender)
        txtHeading.text = title
        val rvAlertList = alertDialog1.findViewById<RecyclerView>(R.id.rvGender)
        rvAlertList.layoutManager = LinearLayoutManager(context)
        rvAlertList.isNestedScrollingEnabled = false
        val adapter = GenderAdapter(alertDialog1, spinner, context, view)
        rvAlertList.adapter = adapter
    }

    /**
     * Register Employee
     */
    private fun hitapiregister() {
        // Every value except plainid and the literal "0" is read from preferences, so storedata
        // must have run first. The state and city come from preferences that this fragment never
        // sets, and the price comes from hitapigetplainlistdetails.
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val model = RegisterModel(
            plainid,
            appPreferences!!.plain,
            "0",
            appPreferences!!.exchange,
            appPreferences!!.getname(),
            appPreferences!!.getemail(),
            appPreferences!!.getcontactno(),
            appPreferences!!.country,
            appPreferences!!.getstate(),
            appPreferences!!.getlocationCity(),
            appPreferences!!.getusername(),
            appPreferences!!.getpassword(),
            appPreferences!!.price
        )
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.signup(model)
        call.enqueue(object : Callback<signupresponce?> {
            override fun onResponse(call: Call<signupresponce?>, response: Response<signupresponce?>) {
                Logger.printLog("REQUEST_", response.body().toString())
                // A 200 response shows the success dialog, whose confirm button then goes on to
                // the login screen; any other status shows the body's message through error().
                if (response.code() == 200) {
                    dismiss()
                    successmessage("", response.body()?.message, activity)
                } else {
                    dismiss()
                    error("", response.body()?.message.toString(), activity!!)
                }
            }

            override fun onFailure(call: Call<signupresponce?>, t: Throwable) {
                dismiss()
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    //... Success message
    fun successmessage(title: String?, msg: String?, context: Context?) {
        // On confirm, update mode only closes the dialog, while sign-up mode opens ActivityLogin
        // and finishes the host activity.
        KAlertDialog(context, KAlertDialog.SUCCESS_TYPE)
                .setContentText(msg)
                .setTitleText(title)
                .setConfirmText("OK")
                .confirmButtonColor(R.color.colorPrimaryDark)
                .setConfirmClickListener(object : KAlertDialog.KAlertClickListener {
                    override fun onClick(dialog: KAlertDialog) {
                        if (btnRegister_emp?.text.toString() == "UPDATE") {
                            dialog.dismiss()
                        } else {
                            val registraionActivity = Intent(activity, ActivityLogin::class.java)
                            startActivity(registraionActivity)
                            activity!!.finish()
                            dialog.dismiss()
                        }
                    }
                })
                .show()
    }

    /**
     * Update the registered profile
     */
    private fun hitapiregisterupdate() {
        // Unlike sign-up, the model is built from the live form fields. The password is not sent;
        // it changes only through the change-password screen.
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val model = RegisterupdateModel(
            plainid,
            txtHours!!.text.toString().trim(),
            edtuser!!.text.toString().trim(),
            edit_email!!.text.toString().trim(),
            edtphone!!.text.toString().trim(),
            edtskype!!.text.toString().trim(),
            appPreferences!!.getstate(),
            appPreferences!!.getlocationCity(),
            appPreferences!!.getsubscriptionId()
        )
        val service = RetrofitClientInstance.getRetrofitInstance().create(
            GetDataService::class.java
        )
        val call = service.update(model)
        call.enqueue(object : Callback<UpdateResponceModel?> {
            override fun onResponse(call: Call<UpdateResponceModel?>, response: Response<UpdateResponceModel?>) {
                Logger.printLog("REQUEST_", response.body().toString())
                if (response.code() == 200) {
                    dismiss()
                    // Preferences are updated only after the server accepts the change, so a
                    // failed update leaves the stored profile as it was.
                    storedata()
                    successmessage("", response.body()?.message, activity)
                } else {
                    dismiss()
                    error("", response.body()?.message.toString(), activity!!)
                }
            }

            override fun onFailure(call: Call<UpdateResponceModel?>, t: Throwable) {
                dismiss()
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Only CHANGE_PASSWORD is used in this class, as the request code shared by changepassword and
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_PICK_IMAGE = 1003
        private const val SELECT_FILE = 2
        private const val CAMERA_INTENT = 1
        private const val REQUEST_CODE_CAMERA = 1002
        private const val START_MAP = 1005
        private var CHANGE_PASSWORD = 1111
    }
}
