/*
 * Routes links tapped in a WebView. mailto links open an email compose intent, tel links open the
 * dialer, and everything else loads inside the same WebView. The activity is held only through a
 * weak reference, so this client does not keep it alive. Every branch returns true, so the WebView
 * never handles a navigation itself.
 */
package com.MimeDex.activity

import android.app.Activity
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import java.lang.ref.WeakReference

class CustomWebViewClient(activity: Activity) : WebViewClient() {
    /**
     * Set in the init block, which the !! reads in shouldOverrideUrlLoading rely on.
     */
    private var mActivityRef: WeakReference<Activity>? = null

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (url.startsWith("mailto:")) {
            val activity = mActivityRef!!.get()
            if (activity != null) {
                val mt = MailTo.parse(url)
                val to = mt.to
                val subject=mt.subject
                val body=mt.body
                val cc=mt.cc
                activity.startActivity(newEmailIntent(to,subject,body,cc))
                // After the email app is launched, the current page is reloaded.
                view.reload()
                return true
            }
            // If the activity has already been collected, the link is consumed without any action.
            true
        } else if (url.startsWith("tel:")) {
            val activity = mActivityRef!!.get()
            if (activity != null) {

                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                return true
            }
            true
        } else {
            // Any non-mail, non-phone URL is loaded into the same view, and true marks it as
            // handled.
            view.loadUrl(url)
            true
        }
    }

    // mailto links may omit subject, body or cc
    private fun newEmailIntent(address: String?, subject: String?, body: String?, cc: String?): Intent { val intent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL and EXTRA_CC take string arrays. A mailto with no cc therefore yields an
        // array holding one null.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822")
        return intent
    }
    init {
        mActivityRef = WeakReference(activity)
    }
}
