/*
 * Shows a fixed set of subscription plan titles as a single-column list, with a back arrow and an
 * optional dark background. onCreate inflates the layout and then init builds one PlanlistModel
 * per heading, hands the list to PlanlistAdapter and wires the back arrow to this activity's
 * onClick.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.MimeDex.R
import com.MimeDex.adapter.PlanlistAdapter
import com.MimeDex.model.PlanlistModel

class PlanListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var recycleview: RecyclerView
    /**
     * Display order of the plan rows; the adapter receives one model per entry in this order, so
     * five rows appear.
     */
    private val headings = arrayOf("Free Trial", "Monthly", "Quaterly", "Half Yearly", "Yearly")
    private val planlistModel: ArrayList<PlanlistModel> = ArrayList()
    private var send: TextView? = null
    private var Email: EditText? = null
    private lateinit var img_back_Arrow: ImageView
    private lateinit var rlbccolour: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planlist)
        init()
    }

    private fun init() {
        recycleview = findViewById(R.id.recyclerView)
        // Only the title is set on each model, so any other row content comes from the adapter or
        // the model's defaults.
        for (i in headings.indices) {
            val model = PlanlistModel()
            model.setTitle(headings.get(i))
            planlistModel.add(model)
        }
        // Span count 1 with orientation 1 (vertical) and no reversal makes the grid behave as a
        // plain vertical list.
        recycleview.setLayoutManager(GridLayoutManager(this, 1, 1, false))
        recycleview.setAdapter(PlanlistAdapter(this@PlanListActivity, planlistModel))
        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        rlbccolour = findViewById(R.id.rlbccolour)
        // Only the stored colour preference value "1" switches the root container to the dark
        // background; any other value keeps the layout's own colour.
        if (appPreferences.getcolour() == "1") {
            rlbccolour.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The back arrow behaves the same as the system back key.
            R.id.img_back_Arrow -> onBackPressed()
        }
    }
}
