/*
 * Hosts the home screen: a left navigation drawer of icon-and-label rows over a content frame
 * holding the product fragment. showHome builds the rows and colours from the stored colour
 * setting. Drawer taps are routed by each row's label text, so the labels built in showHome and
 * the cases in onDrawerItem must stay spelled alike. Toggling dark or light mode stores the new
 * setting and calls showHome again, which redraws the rows, colours and fragment in place without
 * recreating the activity.
 */
package com.MimeDex.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ListView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.MimeDex.R
import com.MimeDex.adapter.DrawerItemCustomAdapter
import com.MimeDex.fragment.fragment_product
import com.MimeDex.model.DataModel

class MainActivity : BaseActivity() {
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var leftDrawer: ListView
    /**
     * Starts empty and is replaced by showHome; the click listener reads it at tap time, so it
     * always sees the latest rows.
     */
    private var rows: Array<DataModel> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        leftDrawer = findViewById(R.id.left_drawer)
        findViewById<ImageView>(R.id.imgmenu).setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        leftDrawer.setOnItemClickListener { _, _, position, _ -> onDrawerItem(rows[position].name) }
        showHome()
    }

    private fun showHome() {
        val dark = appPreferences.getcolour() == "1"
        drawerLayout.setBackgroundColor(ContextCompat.getColor(this, if (dark) R.color.LightBlack else R.color.white))
        rows = arrayOf(
            DataModel(R.mipmap.appicon, "Home"),
            DataModel(R.mipmap.podcast, "My Profile"),
            DataModel(R.mipmap.market, "Notifications"),
            DataModel(R.mipmap.subscription, "Payment Receipt"),
            DataModel(R.mipmap.who_we_are, "Privacy Policy"),
            DataModel(R.mipmap.contactus, "Contact Us"),
            DataModel(R.mipmap.performance, "Rate Us"),
            DataModel(R.mipmap.hide_text_active, if (dark) "Light Mode" else "Dark Mode")
        )
        leftDrawer.adapter = DrawerItemCustomAdapter(this, R.layout.list_view_item_row, rows)
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment_product()).commit()
    }

    private fun onDrawerItem(name: String) {
        drawerLayout.closeDrawer(GravityCompat.START)
        // "Home" and any label without a case only close the drawer.
        when (name) {
            "My Profile" -> startActivity(Intent(this, RegistrationActivity::class.java).putExtra("type", "My Profile"))
            "Notifications" -> startActivity(Intent(this, NotificationActivity::class.java))
            "Payment Receipt" -> startActivity(Intent(this, PaymentReceiptActivity::class.java))
            "Privacy Policy" -> startActivity(Intent(this, Activty_Privacypolicy::class.java))
            "Contact Us" -> startActivity(Intent(this, Activity_contactus_whatapp::class.java))
            "Rate Us" -> BaseActivity.openAppRating(this)
            "Dark Mode", "Light Mode" -> {
                appPreferences.setcolour(if (name == "Light Mode") "0" else "1")
                showHome()
            }
        }
    }
}
