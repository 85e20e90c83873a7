/*
 * Shows a filterable list of research reports. On start it stores "AllTYPE" as the report type,
 * checks the first of six chips in a horizontal type strip, and fetches segment filters for a
 * second horizontal strip. Reports load through hitapiresearcgreport, which sends the login id,
 * subscription id, search text, report name and stored type, and passes a 200 body to responce.
 * responce fills the vertical list, shows or hides the empty message, and rebuilds the type strip
 * so the checked chip matches the stored type. Refresh, the search button and back all go through
 * the same request path and share reportname and the stored type.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.MimeDex.R
import com.MimeDex.adapter.ResearchReport
import com.MimeDex.adapter.ResearchReportDetailAdapter
import com.MimeDex.adapter.SelectTypeResearchAdapter
import com.MimeDex.model.ResearchReportModel
import com.MimeDex.model.SegimentFilterModel
import com.MimeDex.network.GetDataService
import com.MimeDex.network.Logger
import com.MimeDex.network.RetrofitClientInstance
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("NAME_SHADOWING")
class Activity_ResearchReportDetail : BaseActivity(),View.OnClickListener{
    private  var i:Int = 0
    private lateinit var clbackground:ConstraintLayout
    private lateinit var recycleview:RecyclerView
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var noreport:TextView
    /**
     * Set by every call to hitapiresearcgreport and passed back in by refresh, search and back, so
     * a reload keeps the last name. It is null until the first request.
     */
    private  var reportname:String? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var img_search: ImageView
    private lateinit var img_back_Arrow: ImageView
    private lateinit var title: TextView
    private lateinit var rlsearch:RelativeLayout
    private lateinit var edit_search:EditText
    /**
     * Chip labels for the type strip. Entry 0 is the type stored at start, and responce checks
     * whichever entry equals the stored type.
     */
    private  val status= arrayOf("AllTYPE","DAILY","WEEKLY","OPTION","TECHNICAL","FUNDAMENTAL")
    private lateinit var rvreasearchreport:RecyclerView
    private lateinit var button_search:TextView
    /**
     * Holds 1 while the search bar is open, so onBackPressed closes the bar instead of finishing.
     */
    private  var search:Int=0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_research_report_details)
        init()
    }

    private fun init() {
        clbackground = findViewById(R.id.clbackground)
        img_search = findViewById(R.id.img_search)
        img_search.setOnClickListener(this)
        // Resetting the stored type on every start keeps the first request and the checked chip in
        // step with status[0].
        appPreferences.setreporttype("AllTYPE")
        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        title = findViewById(R.id.title)
        noreport = findViewById(R.id.noreport)
        recycleview = findViewById(R.id.recyclerViewreportdetails)
        rvreasearchreport = findViewById(R.id.rvreasearchreport)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        rlsearch = findViewById(R.id.rlsearch)
        edit_search = findViewById(R.id.edit_search)
        button_search = findViewById(R.id.button_search)
        button_search.setOnClickListener(this)
        rlsearch.visibility =View.GONE

        // A stored colour of "1" selects the dark background; any other value, including null,
        // gives white.
        if (appPreferences.getcolour() == "1"){
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        }
        else{
            clbackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }


        // Passing "1" skips the progress dialog and hides the list instead. Every answer, failure
        // or offline check clears the refresh spinner.
        swipeRefresh.setOnRefreshListener {
            hitapiresearcgreport(reportname,"1",appPreferences.getreporttype())
        }


        // Initial chips: only index 0 ("AllTYPE") is checked, which matches the type just stored
        // in preferences.
        val list = ArrayList<SegimentFilterModel>()
        for (i in status.indices) {
            val model = SegimentFilterModel()
            model.vcrSegmentName = status[i]
            if (i == 0) {
                model.check=true
            }
            else{
                model.check = false
            }

            list.add(model)
        }
        val recyclerChannels = findViewById<RecyclerView>(R.id.selecttype)
        // One row laid out horizontally gives a scrolling chip strip.
        recyclerChannels.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        // Here the adapter gets "All" and "1"; responce rebuilds it with the current reportname
        // and "2".
        recyclerChannels.adapter = SelectTypeResearchAdapter(
            this,
            list,
            "All",
            appPreferences.getcolour(), "1"
        )

        // Only the segment filter request runs at start. The report list stays empty until
        // hitapiresearcgreport is called.
        hitapi()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.img_search->{
                search=1
                rlsearch.visibility =View.VISIBLE
            }

            R.id.img_back_Arrow->{
                onBackPressed()
            }
            R.id.button_search->{
                // The request reads edit_search directly, so the button sends whatever text is in
                // it now.
                hitapiresearcgreport(reportname,"0",appPreferences.getreporttype())
            }
        }
    }

    /**
     * Fetches reports filtered by reportnames, reporttypes and the trimmed search text. When
     * offline, it only clears the refresh spinner and shows a toast; no dialog is opened and no
     * request is sent.
     */
    fun hitapiresearcgreport(reportnames:String?,type:String,reporttypes:String?) {
        if (StringUtils.isInternetOn(this@Activity_ResearchReportDetail)) {
            try {
                // "0" shows a progress dialog; otherwise the list is hidden while reloading
                if (type == "0"){
                    showdialog(this)
                }
                else{
                    recycleview.visibility = View.GONE
                }
                // Stored before the call so that later refreshes and searches reuse this name even
                // if the request fails.
                reportname=reportnames
                Logger.printLog("REQUEST_", reportnames + appPreferences.getreporttype())
                val service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
                // Arguments in order: login id, subscription id, search text, report name, report
                // type, then the constant "1".
                val call = service.researchReport(appPreferences.getloginid(),appPreferences.getsubscriptionId(),
                    edit_search.text.toString().trim(),reportnames,reporttypes,"1")
                call.enqueue(object : Callback<ArrayList<ResearchReportModel>> {
                    override fun onResponse(
                        call: Call<ArrayList<ResearchReportModel>>,
                        response: Response<ArrayList<ResearchReportModel>>
                    ) {
                        // A 401 also goes on to the else branch below, which clears the spinner
                        // and shows the list again after the toast.
                        if (response.code() == 401) {
                            dismiss()
                            Toast(response.message(), this@Activity_ResearchReportDetail)
                        }
                        // Only a non-null 200 body reaches responce, which clears the spinner and
                        // the dialog itself.
                        if (response.code() == 200) {
                            response.body()?.let { responce(it) }
                        }
                        else {
                            dismiss()
                            swipeRefresh.isRefreshing = false
                            recycleview.visibility = View.VISIBLE
                            Logger.printLog(
                                "REQUEST_",
                                response.message() + response.code()
                            )
                         }
                    }

                    // A network failure restores the same visible state as an error code and also
                    // tells the user.
                    override fun onFailure(call: Call<ArrayList<ResearchReportModel>>, t: Throwable) {
                        dismiss()
                        swipeRefresh.isRefreshing = false
                        recycleview.visibility = View.VISIBLE
                        Toast("Something went Wrong", this@Activity_ResearchReportDetail)
                    }


                })
            } catch (e: Exception) {
            }
        }
        else {
            swipeRefresh.isRefreshing = false
            Utils.toast(this@Activity_ResearchReportDetail, "NO INTERNET")
        }
    }

    /**
     * Shows the fetched reports and brings the type strip back in step with preferences. For
     * example, an empty list still gets an adapter with no rows and shows "NO Report", while a
     * list of three items hides the message.
     */
    fun responce(response: ArrayList<ResearchReportModel>) {
        swipeRefresh.isRefreshing = false
        recycleview.visibility = View.VISIBLE

        linearLayoutManager = LinearLayoutManager(
            this@Activity_ResearchReportDetail, LinearLayoutManager.VERTICAL, false
        )
        recycleview.layoutManager = linearLayoutManager
        recycleview.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        recycleview.adapter = ResearchReportDetailAdapter(this@Activity_ResearchReportDetail, response,appPreferences.getcolour())
        if (response.size == 0) {
            noreport.visibility = View.VISIBLE
            if (noreport != null) {
                noreport.text = "NO Report"
            }
        }
        else{
            noreport.visibility=View.GONE
        }

        // The chips are rebuilt so the checked one follows the stored type. For example, if
        // "WEEKLY" is stored, only index 2 is checked; a stored value matching no entry leaves
        // every chip unchecked.
        val list = ArrayList<SegimentFilterModel>()
        for (i in status.indices) {
            val model = SegimentFilterModel()
            model.vcrSegmentName = status[i]
            if (appPreferences.getreporttype().equals(status[i])) {
                model.check=true
            }
            else{
                model.check = false
            }

            list.add(model)
        }
        val recyclerChannels = findViewById<RecyclerView>(R.id.selecttype)
        recyclerChannels.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        recyclerChannels.adapter = SelectTypeResearchAdapter(
            this,
            list,
            reportname.toString(),
            appPreferences.getcolour(),"2"
        )

        // Dismissed last; this closes the dialog opened when type was "0".
        dismiss()
    }


    override fun onBackPressed() {
        // Closing search empties the query and reloads with a dialog, so the list no longer
        // reflects the old search text.
        if (search == 1) {
            search = 0
            rlsearch.visibility = View.GONE
            edit_search.setText("")
            hitapiresearcgreport(reportname, "0", appPreferences.getreporttype())
        } else {
            finish()
        }
    }

    /**
     * Loads the segment filters for rvreasearchreport. Offline, it shows a toast and returns
     * before any dialog appears. Otherwise, non-200 answers and failures dismiss the dialog here,
     * and a 200 body is passed to responces, which dismisses it.
     */
    fun hitapi(){
        if (!StringUtils.isInternetOn(this)) {
            Toast("No Internet", this)
            return
        }
        showdialog(this)
        val service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService::class.java)
        val call = service.GetSegimentFilter(appPreferences.getloginid())
        call.enqueue(object : Callback<ArrayList<SegimentFilterModel>> {

            override fun onResponse(call: Call<ArrayList<SegimentFilterModel>>, response: Response<ArrayList<SegimentFilterModel>>

            ) {
                Logger.printLog("REQUEST_", response.body().toString() + response.code())
                if (response.code() == 200) {
                    response.body()?.let { responces(it) }
                }
                else{
                    dismiss()
                }
            }

            override fun onFailure(call: Call<ArrayList<SegimentFilterModel>>, t: Throwable) {
               dismiss()
                Toast("Something went wrong...Please try later!", this@Activity_ResearchReportDetail)
            }

        })

    }

    private fun responces(response: ArrayList<SegimentFilterModel>) {

        rvreasearchreport.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        // The stored type goes through toString, so a null preference reaches the adapter as the
        // text "null".
        rvreasearchreport.adapter = ResearchReport(this, response,appPreferences.getcolour(),appPreferences.getreporttype().toString())
        dismiss()
    }
}
