/*
 * Shows a static layout whose back arrow finishes the activity; only when the stored colour
 * setting equals "1" does the root container switch to the LightBlack background, otherwise the
 * layout's colours stay.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.MimeDex.R

class Activity_NotificationDetail : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notificationdetail)
        findViewById<ImageView>(R.id.img_back_Arrow).setOnClickListener { finish() }
        if (appPreferences.getcolour() == "1") {
            findViewById<LinearLayout>(R.id.rlcolour).setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        }
    }
}
