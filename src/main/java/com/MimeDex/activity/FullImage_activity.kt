/*
 * Shows one image on its own screen. It reads the URL from the "imageurl" intent extra and passes
 * it to Utils.getwithoutFullPic along with R.mipmap.splash and the current time in milliseconds as
 * a string.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.widget.ImageView

import com.MimeDex.R
import com.MimeDex.utils.Utils

class FullImage_activity : BaseActivity() {
    var imageurl: String? = null
    var imageview: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bigimage_container)
        init()
    }

    private fun init() {
        // A missing extra gives null, which is passed on unchanged.
        imageurl = getIntent().getStringExtra("imageurl")
        imageview = findViewById<ImageView>(R.id.imageview)
        Utils.getwithoutFullPic(this, imageurl, imageview, R.mipmap.splash, "" + System.currentTimeMillis(), false)
    }

    override fun onBackPressed() {
        finish()
    }
}
