/*
 * Collects a state, a city, a plan and an exchange through searchable pick dialogs, fills in the
 * plan's price and duration from the server, then saves every choice to preferences and either
 * sends a sign-up request or, in profile mode, just closes. On creation it starts a chain of
 * requests: states, then plans, then exchange segments, each started by the previous one's 200
 * reply. Text watchers fetch cities whenever the state field changes and plan details whenever the
 * plan field changes. The lists built from these replies are shared by onClick, which shows them,
 * and by the watchers, which turn a chosen name back into its id. Submitting checks every field,
 * stores the values, and then builds the registration body partly from values read back out of
 * preferences.
 */
package com.MimeDex.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.MimeDex.R
import com.MimeDex.activity.ActivityLogin
import com.MimeDex.activity.MainActivity
import com.MimeDex.activity.RegistrationActivity
import com.MimeDex.adapter.GenderAdapter
import com.MimeDex.model.CityModel
import com.MimeDex.model.LoginModel
import com.MimeDex.model.PlanlistregisterModel
import com.MimeDex.model.RegisterModel
import com.MimeDex.model.SegimentFilterModel
import com.MimeDex.model.StateModel
import com.MimeDex.model.plainlistdetailsModel
import com.MimeDex.model.sentloginmodel
import com.MimeDex.model.signupresponce
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.preferences.AppPreferences
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils
import com.developer.kalert.KAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener of all seven views, so the single onClick below
 * dispatches on the view id.
 */
class RegistrationStepSecond : BaseFragment(), View.OnClickListener {

    /**
     * State names from the state reply, offered by the state picker; null until that request
     * answers 200.
     */
    private var stateList: ArrayList<String>?=null
    /**
     * City names for the state currently entered, replaced by each city reply; null until the
     * first one arrives.
     */
    private var locationcityList: ArrayList<String>?=null
    /**
     * Plan names in the same order as plainidList, so an index in one refers to the same plan in
     * the other.
     */
    private var plainList: ArrayList<String>?=null
    /**
     * Full plan records from the plan list reply; the plan watcher searches them to turn the
     * chosen name into an id.
     */
    private var plainidList: ArrayList<PlanlistregisterModel>?=null
    /**
     * Rebuilt on every exchange tap, so it never carries entries left over from an earlier plan.
     */
    private var showexchangeList: ArrayList<String>?=null
    /**
     * Id of the plan whose name last matched the plan field; passed as the first RegisterModel
     * argument.
     */
    var plainid:String=""
    /**
     * Exchange flag from the plan details reply; the code acts on "0" (only ALL offered) and "1"
     * (field cleared for a choice).
     */
    private var ExchangeAvail: String?=null
    /**
     * Segment names and their ids kept as two parallel lists: index i of one belongs to index i of
     * the other, so both are always filled together.
     */
    private var SegimentFilterlist: ArrayList<String>?=null
    private  var Segimentid: ArrayList<Int>?=null
    /**
     * Id sent with the registration; keeps "0" unless the exchange watcher finds the field's text
     * in SegimentFilterlist.
     */
    var ExchangeId:String="0"
    private var tvsubmit: TextView? = null
    private var txtOpportunities: TextView? = null
    private var txtRole: TextView? = null
    private var txtHours: TextView? = null
    private var txtStart: TextView? = null
    private var txtRequire: TextView? = null
    private var txtDuration: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_registration_step_second, container, false)
        txtOpportunities = view.findViewById(R.id.txtOpportunities)
        txtOpportunities!!.setOnClickListener(this)
        txtRole = view.findViewById(R.id.txtRole)
        txtRole!!.setOnClickListener(this)
        txtHours = view.findViewById(R.id.txtHours)
        txtHours!!.setOnClickListener(this)
        txtStart = view.findViewById(R.id.txtStart)
        txtStart!!.setOnClickListener(this)
        txtRequire = view.findViewById(R.id.txtRequire)
        txtRequire!!.setOnClickListener(this)
        txtDuration = view.findViewById(R.id.txtDuration)
        txtDuration!!.setOnClickListener(this)
        tvsubmit = view.findViewById(R.id.tvsubmit)
        tvsubmit!!.setOnClickListener(this)
        // The state request is sent before the watchers below are added, but Retrofit delivers its
        // reply later on the main thread, so all three watchers exist by then.
        hitapigetstate()

        // load the cities once a state is chosen
        txtOpportunities!!.addTextChangedListener(object : TextWatcher {
            // Runs on every change of the state field, whether it comes from the picker or from
            // setdata, and each non-blank change sends a fresh city request for the trimmed state
            // name.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val txt = txtOpportunities!!.text.toString()
                if (!StringUtils.isNullOrEmpty(txt.trim())) {
                         hitapigetcity()
                }
            }

            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun afterTextChanged(arg0: Editable) {}
        })

        // load the plan details once a plan is chosen
        txtHours!!.addTextChangedListener(object : TextWatcher {
            // Compares the trimmed plan field with every plan name; each match starts a details
            // request and sets plainid, so if two plans share a name the last one decides plainid.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val txt = txtHours!!.text.toString()
                // The plan list may not have arrived yet when the profile fills in its plan.
                if (!StringUtils.isNullOrEmpty(txt.trim()) && plainidList != null) {
                    for (i in plainidList!!.indices) {
                        if (txtHours!!.text.toString().trim() == plainidList!![i].getVcrPlanName().trim() ) {
                            hitapigetplainlistdetails(plainidList!![i].getIntPlanID().toString())
                            plainid = plainidList!![i].getIntPlanID().toString()
                        }

                    }

                }
            }

            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun afterTextChanged(arg0: Editable) {}
        })

        // keep the id of the chosen exchange
        txtStart!!.addTextChangedListener(object : TextWatcher {
            // Turns the exchange name back into its segment id through the shared index of the two
            // parallel lists. Example: names [ALL, A] with ids [0, 7] and text A give ExchangeId
            // "7". An empty text, which the plan details reply writes when ExchangeAvail is "1",
            // skips the lookup, so ExchangeId keeps its previous value.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val txt = txtStart!!.text.toString()
                if (!StringUtils.isNullOrEmpty(txt.trim())) {
                    for (i in SegimentFilterlist!!.indices) {
                        if (txtStart!!.text.toString().trim() == SegimentFilterlist!![i] ) {
                            ExchangeId= Segimentid!![i].toString()
                        }

                    }
                }
            }

            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun afterTextChanged(arg0: Editable) {}
        })

        // The nullable cast gives null only when no activity is attached, and setdata is then
        // skipped; a host of another type would make the cast throw. The watchers are added first,
        // so the values setdata writes start the city and plan lookups.
        val activity:RegistrationActivity?= activity as RegistrationActivity?
        if (activity?.type=="My Profile") {
            setdata()
        }
        return view
    }

    /**
     * Submit saves only when checkfields passes. For the pickers, a list that is still null
     * because its request has not answered makes the tap do nothing, while an empty list shows a
     * toast naming the step to complete first.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvsubmit ->
                if (checkfields()) {
                    storedata()
                }
            R.id.txtOpportunities -> if (activity != null && stateList != null) {
                spinnerwithsearch("SELECT STATE", stateList!!, txtOpportunities, activity!!,"1")
            }
            R.id.txtRole -> {
                if (locationcityList != null && locationcityList!!.size == 0) {
                    Utils.toast(activity, "PLEASE SELECT STATE")
                    return
                }
                if (activity != null && locationcityList != null) {
                    spinnerwithsearch(
                        "SELECT LOCATION/CITY",
                        locationcityList!!,
                        txtRole,
                        activity!!,"2"
                    )
                }
            }
            R.id.txtHours -> {
                if (plainList != null && plainList!!.size == 0) {
                    Utils.toast(activity, "PLEASE  SELECT LOCATION/CITY")
                    return
                }
                if (activity != null && plainList != null) {
                    spinnerwithsearch("SELECT PLAIN", plainList!!, txtHours, activity!!,"3")
                }
            }
            R.id.txtStart -> {
                if (SegimentFilterlist != null && SegimentFilterlist!!.size == 0) {
                    Utils.toast(activity, "PLEASE SELECT PLAIN")
                    return
                }
                // With ExchangeAvail "0" the picker offers just ALL, built here without looking at
                // SegimentFilterlist.
                if (ExchangeAvail=="0"){
                    showexchangeList= ArrayList()
                    showexchangeList!!.add("ALL")
                    if (activity != null && showexchangeList != null) {
                        spinnerwithsearch(
                            "SELECT EXCHANGE",
                            showexchangeList!!,
                            txtStart,
                            activity!!,"4"
                        )
                    }
                    return
                }
                // Otherwise every segment name except ALL is offered, in reply order; for example
                // [ALL, A, B] becomes [A, B].
                showexchangeList=ArrayList()
                for (i in SegimentFilterlist!!.indices) {
                    if (SegimentFilterlist?.get(i)!="ALL") {

                        showexchangeList!!.add(SegimentFilterlist?.get(i)!!)
                    }
                }
                if (activity != null && showexchangeList != null) {
                    spinnerwithsearch(
                        "SELECT EXCHANGE",
                        showexchangeList!!,
                        txtStart,
                        activity!!,"4"
                    )
                }
            }
        }
    }

    /**
     * Stores the six visible values and ExchangeId in preferences. This has to come before
     * hitapiregister, which reads the plan name, exchange name, state, city and price back from
     * preferences rather than from the views. In profile mode saving is the whole action: the host
     * activity closes and no request is sent.
     */
    private fun storedata() {
        appPreferences!!.setstate(txtOpportunities!!.text.toString().trim())
        appPreferences!!.setlocationCity(txtRole!!.text.toString().trim())
        appPreferences!!.setPlain(txtHours!!.text.toString().trim())
        appPreferences!!.setExchange(txtStart!!.text.toString().trim())
        appPreferences!!.setExchangeid(ExchangeId)
        appPreferences!!.setPrice(txtRequire!!.text.toString().trim())
        appPreferences!!.setDuration(txtDuration!!.text.toString().trim())
        val activity:RegistrationActivity?= activity as RegistrationActivity?
        if (activity?.type=="My Profile") {
            getActivity()!!.finish()
        }else {
            hitapiregister()
        }
    }

    /**
     * Shows a pick list with a search box in a dialog inflated from dialogsearchregister, titled
     * with text. GenderAdapter is given the dialog, the full list and the target TextView, and the
     * search box narrows what the adapter shows.
     */
    fun spinnerwithsearch(
        text: String?,
        spinner: ArrayList<String>,
        view1: TextView?,
        context: Context,type:String?
    ) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val  dialogView=inflater.inflate(R.layout.dialogsearchregister, null)
        alertDialog.setView(dialogView)
        val dialog=alertDialog.create()
        dialog.show()
        val txtHeading: TextView = dialogView.findViewById(R.id.txtHeadingGender)
        txtHeading.text = text
        val rvGender = dialog.findViewById<RecyclerView>(R.id.rvGender)
        rvGender.layoutManager = LinearLayoutManager(context)
        rvGender.isNestedScrollingEnabled = false
        val genderAdapter = GenderAdapter(dialog, spinner, context, view1)
        rvGender.adapter = genderAdapter
         val  txtsearch= dialogView.findViewById<EditText>(R.id.txtsearch)
         txtsearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                cs: CharSequence,
                arg1: Int, arg2: Int,
                arg3: Int
            ) {
                // Every type branch runs the same case-sensitive substring filter over the full
                // original list, so deleting characters widens the result again and an empty query
                // brings back every entry. A type outside "1" to "4" leaves the list unfiltered.
                // Example: the query "ab" keeps "Cab" but not "AB".
                when (type) {
                    "1" ->                             // filter the states
                        run {
                            val filterList = ArrayList<String>()
                            for (i in spinner.indices) {

                                if (spinner[i].contains(cs.toString())) {
                                    filterList.add(spinner[i])
                                }
                            }
                            genderAdapter.updateList(filterList)
                        }
                    "2" ->                             // filter the cities
                        run {
                            val filterList = ArrayList<String>()
                            for (i in spinner.indices) {

                                if (spinner[i].contains(cs.toString())) {
                                    filterList.add(spinner[i])
                                }
                            }
                            genderAdapter.updateList(filterList)
                        }
                    "3" ->                             // filter the plans
                        run {
                            val filterList = ArrayList<String>()
                            for (i in spinner.indices) {

                                if (spinner[i].contains(cs.toString())) {
                                    filterList.add(spinner[i])
                                }
                            }
                            genderAdapter.updateList(filterList)
                        }

                    "4" ->                             // filter the exchanges
                        run {
                            val filterList = ArrayList<String>()
                            for (i in spinner.indices) {

                                if (spinner[i].contains(cs.toString())) {
                                    filterList.add(spinner[i])
                                }
                            }
                            genderAdapter.updateList(filterList)
                        }
                }
            }
            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    /**
     * Profile mode only: refills the form from preferences. Writing the state starts a city
     * request through its watcher. Writing the plan finds no plan data while plainidList is still
     * null, so price and duration come from preferences here. The exchange field is set later by
     * hitapi once the segments arrive, and duration is overwritten only when a saved value exists.
     */
    private fun setdata() {
        txtOpportunities!!.text = appPreferences!!.getstate()
        txtRole!!.text = appPreferences!!.getlocationCity()
        txtHours!!.text = appPreferences!!.getPlain()
        txtRequire!!.text = appPreferences!!.getPrice()
        if (!StringUtils.isNullOrEmpty(appPreferences!!.getDuration())) {
            txtDuration!!.text = appPreferences!!.getDuration()
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, so each tap shows one
     * toast; with state and plan both empty, only the state message appears. The text is checked
     * without trimming.
     */
    private fun checkfields(): Boolean {
        if (StringUtils.isNullOrEmpty(txtOpportunities!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT STATE")
            return false
        }
        if (StringUtils.isNullOrEmpty(txtRole!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT LOCATION/CITY")
            return false
        }
        if (StringUtils.isNullOrEmpty(txtHours!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT PLAIN")
            return false
        }
        if (StringUtils.isNullOrEmpty(txtStart!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT EXCHANGE")
            return false
        }
        if (StringUtils.isNullOrEmpty(txtRequire!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT PRICE")
            return false
        }
        if (StringUtils.isNullOrEmpty(txtDuration!!.text.toString())) {
            Utils.toast(activity, "PLEASE SELECT DURATION")
            return false
        }
        return true
    }

    /**
     * Start of the load chain: a 200 reply fills stateList and then asks for plans, whose reply in
     * turn asks for segments. Without a connection it only shows a toast, and the rest of the
     * chain never starts. The if/else after the 200 block runs for every status, so dismiss is
     * reached even when the chain has just moved on.
     */
    private fun hitapigetstate() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val apiService =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        apiService.getstate(appPreferences!!.getloginid(),appPreferences!!.getsubscriptionId(),appPreferences!!.getCountry()).enqueue(object : Callback<ArrayList<StateModel>> {
                override fun onResponse(
                    call: Call<ArrayList<StateModel>>,
                    response: Response<ArrayList<StateModel>>
                ) {
                    if (response.code() == 200) {
                        stateList = ArrayList()
                        for (i in 0 until response.body()!!.size ) {
                            stateList!!.add(response.body()!![i].getVcrState())
                        }
                        hitapigetplanlist()
                    }
                    if (response.code() == 500) {
                        Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT)
                            .show()
                        dismiss()
                    } else {
                        dismiss()
                    }
                }

                override fun onFailure(call: Call<ArrayList<StateModel>>, t: Throwable) {
                    dismiss()
                    Toast.makeText(
                        activity,
                        "Something went wrong...Please try later!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Asks for the cities of the trimmed state text, sent with the login id, subscription id and
     * country from preferences. Each reply replaces locationcityList, so after the state changes
     * the picker shows the list from whichever reply arrived last.
     */
    private fun hitapigetcity() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val apiService =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        apiService.getcity(
            appPreferences!!.getloginid(),
            appPreferences!!.getsubscriptionId(),
            appPreferences!!.getCountry(),
            txtOpportunities!!.text.toString().trim()
        ).enqueue(object : Callback<ArrayList<CityModel>> {
            override fun onResponse(
                call: Call<ArrayList<CityModel>>,
                response: Response<ArrayList<CityModel>>
            ) {
                if (response.code() == 200) {
                    locationcityList=ArrayList()
                    for (i in 0 until response.body()!!.size ) {
                        locationcityList!!.add(response.body()!![i].getVcrCity())
                    }
                    dismiss()
                }
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<CityModel>>, t: Throwable) {
                dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Second link of the chain, started only from the state reply; it opens no progress dialog of
     * its own. A 200 reply keeps the whole body in plainidList and its names, in the same order,
     * in plainList, then asks for segments.
     */
    private fun hitapigetplanlist() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        val apiService =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        apiService.getplanlist(
            appPreferences!!.getloginid(),
            appPreferences!!.getsubscriptionId()
        ).enqueue(object : Callback<ArrayList<PlanlistregisterModel>> {
            override fun onResponse(
                call: Call<ArrayList<PlanlistregisterModel>>,
                response: Response<ArrayList<PlanlistregisterModel>>
            ) {
                if (response.code() == 200) {
                    plainList=ArrayList()
                    plainidList=response.body()
                    for (i in 0 until response.body()!!.size ) {
                        plainList!!.add(response.body()!![i].getVcrPlanName())
                    }
                    hitapi()
                }
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<PlanlistregisterModel>>, t: Throwable) {
                dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Called by the plan watcher with the matched plan id. A 200 reply writes duration and price
     * into their fields and sets the exchange field from ExchangeAvail: "0" writes ALL, which the
     * exchange watcher then maps to the id of a segment named ALL if one exists; "1" clears the
     * field so the user has to pick; any other value leaves it unchanged.
     */
    private fun hitapigetplainlistdetails(planid:String) {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val apiService =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        apiService.getplainlistdetails(
            appPreferences!!.getloginid(),
            appPreferences!!.getsubscriptionId(),
            planid
        ).enqueue(object : Callback<plainlistdetailsModel> {
            override fun onResponse(
                call: Call<plainlistdetailsModel>,
                response: Response<plainlistdetailsModel>,
            ) {
                if (response.code() == 200) {
                    txtDuration!!.text = response.body()!!.getDuration()
                    txtRequire!!.text = response.body()!!.getPrice()
                    ExchangeAvail = response.body()!!.getExchangeAvail()
                    if (ExchangeAvail=="0"){
                        txtStart!!.text = "ALL"
                    }
                    if (ExchangeAvail=="1"){
                        txtStart!!.text = ""
                    }
                    dismiss()
                }
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<plainlistdetailsModel>, t: Throwable) {
                dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Last link of the chain. Each name and id is appended before the saved-id check, so when a
     * matching name is written into txtStart its watcher already finds index i in both lists and
     * sets ExchangeId. Example: a saved id 7 and a segment 7 named A put A in the field and "7" in
     * ExchangeId. The ids are compared as strings.
     */
    private fun hitapi() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        val apiService =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        apiService.GetSegimentFilter(
            appPreferences!!.getloginid()
        ).enqueue(object : Callback<ArrayList<SegimentFilterModel>> {
            override fun onResponse(
                call: Call<ArrayList<SegimentFilterModel>>,
                response: Response<ArrayList<SegimentFilterModel>>
            ) {
                if (response.code() == 200) {
                    SegimentFilterlist=ArrayList()
                    Segimentid=ArrayList()
                    for (i in 0 until response.body()!!.size ) {
                        SegimentFilterlist!!.add(response.body()!![i]!!.getVcrSegmentName())
                        Segimentid!!.add(response.body()!![i]!!.getIntSegmentID())
                        val Exchangeid= appPreferences!!.getExchangeid()
                        if (Exchangeid.toString()==response.body()!![i]!!.getIntSegmentID().toString()) txtStart!!.text = response.body()!![i]!!.getVcrSegmentName()
                    }
                    dismiss()
                }
                if (response.code() == 500) {
                    Toast.makeText(activity, "Internal Server Error", Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                } else {
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<SegimentFilterModel>>, t: Throwable) {
                dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Builds the sign-up body from plainid and ExchangeId, which this fragment holds, and from
     * preferences: the name, email, contact number, country, username and password stored before
     * this step, plus the choices storedata has just saved.
     */
    private fun hitapiregister() {
        if (!StringUtils.isInternetOn(activity)) {
            Toast("No Internet", activity)
            return
        }
        showdialog(activity)
        val sentloginmodel=RegisterModel(
            plainid,
            appPreferences!!.getPlain(),
            ExchangeId,
            appPreferences!!.getExchange(),
            appPreferences!!.getname(),
            appPreferences!!.getemail(),
            appPreferences!!.getcontactno(),
            appPreferences!!.getCountry(),
            appPreferences!!.getstate(),
            appPreferences!!.getlocationCity(),
            appPreferences!!.getusername(),
            appPreferences!!.getpassword(),
            appPreferences!!.getPrice(),
            )
        val call: Call<signupresponce> =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java).signup(sentloginmodel)
        call.enqueue(object : Callback<signupresponce?> {
            override fun onResponse(
                call: Call<signupresponce?>,
                response: Response<signupresponce?>,
            ) {
                Logger.printLog("REQUEST_", response.body().toString())
                val statusCode = response.code()
                // Only a status of exactly 200 counts as success and opens the success dialog.
                // Every other status, other 2xx codes included, opens the error dialog with the
                // body's message turned into text by toString().
                when (statusCode) {
                    200 -> {
                        dismiss()
                        successmessage("", response.body()?.getMessage(), activity)
                    }
                    else -> {
                        dismiss()
                        error("", response.body()?.getMessage().toString(), activity!!)
                    }
                }
            }

            override fun onFailure(call: Call<signupresponce?>, t: Throwable) {
                dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong...Please try later!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

     /**
      * Success dialog whose confirm button opens ActivityLogin and finishes the host activity, so
      * pressing back does not return to the registration form.
      */
     fun successmessage(text: String?, message: String?, context: Context?) {
        // 2 is the success dialog type
        val kAlertDialog=KAlertDialog(context, 2)
        kAlertDialog.setContentText(message)
            .setTitleText(text)
            .setConfirmText("OK")
            .confirmButtonColor(R.color.colorPrimaryDark)
            .setConfirmClickListener(object : KAlertDialog.KAlertClickListener {
                override fun onClick(sDialog: KAlertDialog) {
                            val intent = Intent(activity, ActivityLogin::class.java)
                            startActivity(intent)
                            getActivity()!!.finish()
                            sDialog.dismiss()
                }
            }).show()
    }

    /**
     * Logs in with the saved username, trimmed, and the saved password. A 200 reply with a body
     * goes to responce; 404 and 500 show the server's status message and close the progress
     * dialog; every reply is logged first.
     */
    fun hitapilogin() {
        showdialog(activity)
        val user = sentloginmodel(
            appPreferences!!.getusername().trim(),
            appPreferences!!.getpassword()
        )
        val service =
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call: Call<LoginModel> = service.login(user)
        call.enqueue(object : Callback<LoginModel> {
            override fun onResponse(
                call: Call<LoginModel>,
                response: Response<LoginModel>
            ) {
                Logger.printLog("REQUEST_", response.body().toString())
                if (response.code() == 200) {
                    response.body()?.let {
                        responce(it)
                    }
                }
                if (response.code() == 404) {
                    Toast(response.message(), activity)
                    dismiss()
                }
                if (response.code() == 500) {
                    Toast(response.message(), activity)
                    dismiss()
                }
            }

            override fun onFailure(call: Call<LoginModel>, t: Throwable) {
                dismiss()
                Toast("Something went wrong...Please try later!", activity)
            }
        })
    }

    /**
     * Copies the login reply into preferences, then opens the main screen. City is written before
     * state inside one try, so a NullPointerException on the city step also skips the state.
     * intent() runs before dismiss, so the progress dialog closes after MainActivity has been
     * started.
     */
    private fun responce(response: LoginModel) {
        appPreferences!!.setloginid(response.getRMUserID().toString())
        appPreferences!!.setcontactno(response.getContactNo1().toString())
        appPreferences!!.setemail(response.getEmailID().toString())
        appPreferences!!.setusername(response.getUsername().toString())
        appPreferences!!.setname(response.getName().toString())
        appPreferences!!.setpassword(appPreferences!!.getpassword())
        try {
            appPreferences!!.setlocationCity(response.getLocationCity())
            appPreferences!!.setstate(response.getState())
        } catch (e: NullPointerException) {
            // city and state may be missing from the login response
        }
        intent()
        dismiss()
    }

    /**
     * Starts MainActivity and finishes the host activity, so back from the main screen does not
     * return to this form.
     */
    private fun intent() {
        startActivity(Intent(activity, MainActivity::class.java))
        getActivity()!!.finish()
    }

}
