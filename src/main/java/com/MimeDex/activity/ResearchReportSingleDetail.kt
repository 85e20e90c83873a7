/*
 * Shows one research report from intent extras: date, name and segment texts, plus the "image"
 * extra loaded as a URL into a WebView handled by CustomWebViewClient.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.MimeDex.R

class ResearchReportSingleDetail : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_researchreportsingledetail)
        val intent = getIntent()
        findViewById<ImageView>(R.id.img_back_Arrow).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.date).text = intent.getStringExtra("date")
        findViewById<TextView>(R.id.detailname).text = intent.getStringExtra("detailname")
        findViewById<TextView>(R.id.segmentname).text = intent.getStringExtra("segmentname")
        if (appPreferences.getcolour() == "1") {
            findViewById<LinearLayout>(R.id.rlcolour).setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
        }
        val webview = findViewById<WebView>(R.id.webview)
        // The client is set before loadUrl so it governs the very first page load; without an
        // "image" extra nothing is loaded and the view stays blank.
        webview.webViewClient = CustomWebViewClient(this)
        intent.getStringExtra("image")?.let { webview.loadUrl(it) }
    }
}
