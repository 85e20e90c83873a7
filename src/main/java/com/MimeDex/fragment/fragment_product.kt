/*
 * Builds the home menu. onCreateView records the app state as logged in and pairs each title with
 * the image at the same index to make a HomeModel list. It hands that list, together with the
 * stored colour setting, to a HomeViewAdapter shown in a GridView. setcolor then picks the
 * background of llcolour from the same setting.
 */
package com.MimeDex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.adapter.HomeViewAdapter
import com.MimeDex.model.HomeModel

import java.util.ArrayList

/**
 * A simple [Fragment] subclass.
 */
class fragment_product : BaseFragment(), View.OnClickListener {

    private var homeViewAdapter: HomeViewAdapter? = null
    private var homeGrid: GridView? = null
    /**
     * Parallel to image: entry k of each array forms menu item k, so both arrays must keep the
     * same length and order.
     */
    private val Title = arrayOf<String>("LIVE CALL", "MARKET UPDATE", "SUBSCRIPTION", "RESEARCH REPORT", "PERFORMANCE REPORTS","PODCAST","WHO WE ARE ?","CONTACT US")
    var llcolour : LinearLayout?= null

    private val image = intArrayOf(
        R.mipmap.livecall,
        R.mipmap.market,
        R.mipmap.subscription,
        R.mipmap.research_report,
        R.mipmap.performance,
        R.mipmap.podcast,
        R.mipmap.who_we_are,
        R.mipmap.contactus
)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_product, container, false)

        // Relies on appPreferences having been set in BaseFragment.onCreate, which runs before
        // this method.
        appPreferences!!.setAppState("LOGGEDIN")

        homeViewAdapter = HomeViewAdapter(activity)
        llcolour = view.findViewById(R.id.llcolour)
        homeGrid = view.findViewById(R.id.homeGrid)
        homeGrid!!.adapter = homeViewAdapter
        val datalist = ArrayList<HomeModel>()
        for (k in Title.indices){
            val h = HomeModel()
            h.setImage(image[k])
            h.setTitle(Title[k])
            datalist.add(h)
        }
        // The adapter receives the same colour setting that setcolor reads next, so the grid and
        // the background follow one value.
        homeViewAdapter!!.updateList(datalist,appPreferences!!.getcolour())

        setcolor()

        return view
    }

    fun setcolor(){
        // Only the value "1" gives the dark background; any other value, including null, gives
        // white.
        if(appPreferences!!.getcolour()=="1"){
            llcolour!!.setBackgroundColor(ContextCompat.getColor(activity!!,R.color.LightBlack))
        }
        else {
            llcolour!!.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))

        }
    }


    override fun onClick(v: View) {

    }
}
