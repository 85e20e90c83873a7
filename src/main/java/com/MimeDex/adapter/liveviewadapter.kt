/*
 * Fills an AdapterView with one row per HomeModel, each showing that model's image resource and
 * title. A coloutype of "1" picks the black-bordered background and white text, and any other
 * value picks the plain border and colorPrimary text. Tapping a row starts LivecallDetailsActivity
 * with that row's title in the "title" extra.
 */
package com.MimeDex.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.activity.LivecallDetailsActivity
import com.MimeDex.model.HomeModel

class liveviewadapter (private  var homeDataModels: ArrayList<HomeModel>, private val context : Context, private val coloutype: String) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Every call inflates and binds a fresh row, so a recycled view never keeps another row.
        var rowView: View? = null
        if (rowView == null) {

            // Inflated without a parent, so the layout_ attributes on the XML root are not
            // applied.
            rowView = inflater.inflate(R.layout.container_live_call, null)
            val rlAll = rowView.findViewById<RelativeLayout>(R.id.rlAll)
            val image = rowView.findViewById<ImageView>(R.id.imgData)
            image.setImageResource(homeDataModels[position].image)

            val text = rowView.findViewById<TextView>(R.id.text)
            text.text = homeDataModels[position].title
            val rlcolour = rowView.findViewById<RelativeLayout>(R.id.rlcolour)
            if (coloutype.equals("1")){
                rlcolour.setBackgroundResource(R.drawable.rectangle_border_black)
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            else{
                rlcolour.setBackgroundResource(R.drawable.rectangle_border)
                text.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            rlAll.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The position is captured when the row is built, and since each call builds a
                    // new row it matches the row that was tapped.
                    val intent = Intent(context,LivecallDetailsActivity::class.java)
                    intent.putExtra("title",homeDataModels[position].title)
                    context.startActivity(intent)
                }

            })
        }

        return rowView
    }

    override fun getItem(position: Int): Any {
        // Returns the index itself, not the HomeModel, so callers of getItem receive an Int.
        return position
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0
    }

    override fun getCount(): Int {
        return homeDataModels.size
    }
}
