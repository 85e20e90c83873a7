/*
 * Shows one live call in detail from string extras on the launching Intent, and closes when the
 * back arrow is tapped. onCreate inflates the layout and then calls init, which looks up every
 * view, colours them from the saved colour preference, fills the text views from the extras and
 * picks buy or sell styling from the trimmed action value. The three price extras are reformatted
 * to two decimals before display. An image is loaded into the zoomable view only when a url extra
 * is present; otherwise that view is hidden.
 */
package com.MimeDex.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.MimeDex.R
import com.MimeDex.utils.StringUtils
import com.MimeDex.utils.Utils
import com.jsibbold.zoomage.ZoomageView

/**
 * Acts as its own View.OnClickListener so one onClick serves every registered view; only the back
 * arrow is registered.
 */
class LivecallSingleDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Every view field is lateinit and assigned only in init; reading one before init has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var img_back_Arrow: ImageView
    /**
     * vScript through sl receive only a text colour in this class, never text, so their wording
     * comes from the layout.
     */
    private lateinit var vScript: TextView
    private lateinit var ventry: TextView
    private lateinit var vDate: TextView
    private lateinit var vTimeFrame: TextView
    private lateinit var ivcalltype: TextView
    private lateinit var vSegment: TextView
    private lateinit var vComplex: TextView
    private lateinit var vprice: TextView
    private lateinit var tone: TextView
    private lateinit var ttwo: TextView
    private lateinit var sl: TextView
    /**
     * Root container whose background switches between the dark and light scheme.
     */
    private lateinit var clcolour: ConstraintLayout

    /**
     * iview is tinted with a colour filter rather than a text colour, in both schemes.
     */
    private lateinit var iview: ImageView
    private lateinit var title: TextView
    /**
     * action and actionsell both receive the raw action extra; the trimmed value later decides
     * which of the two stays visible.
     */
    private lateinit var action: TextView
    private lateinit var actionsell: TextView
    private lateinit var date: TextView
    private lateinit var tonedetail: TextView
    private lateinit var ttwodetail: TextView
    private lateinit var sldetail: TextView
    private lateinit var detailname: TextView
    private lateinit var details: TextView
    private lateinit var rlclick: RelativeLayout
    /**
     * Gets a red or green background drawable depending on whether the action is SELL.
     */
    private lateinit var llstatus: LinearLayout
    /**
     * Zoomable view for the call image, hidden when no url extra is given.
     */
    private lateinit var imageview: ZoomageView
    private lateinit var timeframe: TextView
    private lateinit var calltype: TextView
    private lateinit var segment: TextView
    private lateinit var complex: TextView
    private lateinit var comments: TextView
    private lateinit var entrydetail: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must follow setContentView, because findViewById can only find these ids once the
        // layout is inflated.
        setContentView(R.layout.activity_livecallsingledetails)
        init()
    }

    /**
     * Runs once per onCreate, so a recreated activity repeats every lookup and reads the Intent
     * again.
     */
    private fun init() {
        img_back_Arrow = findViewById(R.id.img_back_Arrow)
        img_back_Arrow.setOnClickListener(this)
        vScript = findViewById(R.id.vScript)
        ventry = findViewById(R.id.ventry)
        vDate = findViewById(R.id.vDate)
        vTimeFrame = findViewById(R.id.vTimeFrame)
        ivcalltype = findViewById(R.id.ivcalltype)
        vSegment = findViewById(R.id.vSegment)
        vComplex = findViewById(R.id.vComplex)
        vprice = findViewById(R.id.vprice)
        tone = findViewById(R.id.tone)
        ttwo = findViewById(R.id.ttwo)
        sl = findViewById(R.id.sl)


        iview = findViewById(R.id.iview)
        title = findViewById(R.id.title)
        action = findViewById(R.id.action)
        actionsell = findViewById(R.id.actionsell)
        date = findViewById(R.id.date)
        tonedetail = findViewById(R.id.tonedetail)
        ttwodetail = findViewById(R.id.ttwodetail)
        sldetail = findViewById(R.id.sldetail)
        detailname = findViewById(R.id.detailname)
        details = findViewById(R.id.details)
        rlclick = findViewById(R.id.rlclick)
        llstatus = findViewById(R.id.llstatus)
        imageview = findViewById(R.id.imageview)
        timeframe = findViewById(R.id.timeframe)
        calltype = findViewById(R.id.calltype)
        segment = findViewById(R.id.segment)
        complex = findViewById(R.id.complex)
        comments = findViewById(R.id.comments)
        entrydetail = findViewById(R.id.entrydetail)

        clcolour = findViewById(R.id.clcolour)

        // Only the exact string "1" selects the dark scheme, white text and tint on LightBlack;
        // any other result, including null, falls to the else branch.
        if (appPreferences.getcolour() == "1") {
            iview.setColorFilter(ContextCompat.getColor(this, R.color.white))
            clcolour.setBackgroundColor(ContextCompat.getColor(this, R.color.LightBlack))
            vScript.setTextColor(ContextCompat.getColor(this, R.color.white))
            ventry.setTextColor(ContextCompat.getColor(this, R.color.white))
            vDate.setTextColor(ContextCompat.getColor(this, R.color.white))
            vTimeFrame.setTextColor(ContextCompat.getColor(this, R.color.white))
            ivcalltype.setTextColor(ContextCompat.getColor(this, R.color.white))
            vSegment.setTextColor(ContextCompat.getColor(this, R.color.white))
            vComplex.setTextColor(ContextCompat.getColor(this, R.color.white))
            vprice.setTextColor(ContextCompat.getColor(this, R.color.white))
            tone.setTextColor(ContextCompat.getColor(this, R.color.white))
            ttwo.setTextColor(ContextCompat.getColor(this, R.color.white))
            sl.setTextColor(ContextCompat.getColor(this, R.color.white))
            sldetail.setTextColor(ContextCompat.getColor(this, R.color.white))
            details.setTextColor(ContextCompat.getColor(this, R.color.white))
            detailname.setTextColor(ContextCompat.getColor(this, R.color.white))
            date.setTextColor(ContextCompat.getColor(this, R.color.white))
            title.setTextColor(ContextCompat.getColor(this, R.color.white))
            tonedetail.setTextColor(ContextCompat.getColor(this, R.color.white))
            ttwodetail.setTextColor(ContextCompat.getColor(this, R.color.white))
            sldetail.setTextColor(ContextCompat.getColor(this, R.color.white))

            action.setTextColor(ContextCompat.getColor(this, R.color.white))
            actionsell.setTextColor(ContextCompat.getColor(this, R.color.white))
            timeframe.setTextColor(ContextCompat.getColor(this, R.color.white))
            calltype.setTextColor(ContextCompat.getColor(this, R.color.white))
            segment.setTextColor(ContextCompat.getColor(this, R.color.white))
            complex.setTextColor(ContextCompat.getColor(this, R.color.white))
            comments.setTextColor(ContextCompat.getColor(this, R.color.white))
            entrydetail.setTextColor(ContextCompat.getColor(this, R.color.white))

        } else {
            // Light scheme: colorPrimary text and tint on a white background. Both branches colour
            // the same views, so a view added to one list must also be added to the other.
            iview.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            clcolour.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            vScript.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ventry.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            vDate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            vTimeFrame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ivcalltype.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            vSegment.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            vComplex.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            vprice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tone.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ttwo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            sl.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            sldetail.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            details.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            detailname.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            date.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tonedetail.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ttwodetail.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            sldetail.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            action.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            actionsell.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            timeframe.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            calltype.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            segment.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            complex.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            comments.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            entrydetail.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        }


        // Missing extras for these plain text fields give null, which setText shows as empty text.
        val intent = getIntent()
        details.text = intent.getStringExtra("description")
        detailname.text = intent.getStringExtra("detailname")
        date.text = intent.getStringExtra("date")
        title.text = intent.getStringExtra("script")


        // target1, target2 and stopLoss must be present and numeric: !! throws on a missing extra
        // and toFloat throws NumberFormatException on text such as "abc". The same var is reused
        // for all three values.
        var twoDigitString = intent.getStringExtra("target1")!!.toFloat()
        // %.2f rounds to two decimals in the default locale, so "12.5" becomes "12.50" and "3"
        // becomes "3.00"; some locales print a comma as the separator.
        val tgt1 = String.format("%.2f", twoDigitString)
        tonedetail.text = tgt1

        twoDigitString = intent.getStringExtra("target2")!!.toFloat()
        val tgt2 = String.format("%.2f", twoDigitString)
        ttwodetail.text = tgt2

        twoDigitString = intent.getStringExtra("stopLoss")!!.toFloat()
        val stl = String.format("%.2f", twoDigitString)
        sldetail.text = stl

        // Both labels get the untrimmed text; only the visibility chosen below depends on the
        // trimmed value.
        action.text = intent.getStringExtra("action")
        actionsell.text = intent.getStringExtra("action")

        timeframe.text = intent.getStringExtra("timeframe")
        calltype.text = intent.getStringExtra("calltype")
        segment.text = intent.getStringExtra("segment")
        complex.text = intent.getStringExtra("complex")
        comments.text = intent.getStringExtra("comments")
        entrydetail.text = intent.getStringExtra("entry")


        // May be null; it is checked before any image load.
        val url = intent.getStringExtra("url")

        // This local shadows the action field, so the TextView is reached below as this.action.
        // Trimming lets " SELL " match, but the comparison is case-sensitive, so "sell" takes the
        // else branch.
        val action = intent.getStringExtra("action")?.trim()
        if (action == "SELL") {
            actionsell.visibility = View.VISIBLE
            llstatus.setBackgroundResource(R.drawable.backgroundred)
            // Hides the other label so only the sell label shows.
            this.action.visibility = View.GONE
        } else {
            // For any value other than SELL, including null, the sell label hides and the action
            // label keeps the visibility set in the layout.
            actionsell.visibility = View.GONE
            llstatus.setBackgroundResource(R.drawable.backgroundgreen)
        }
        if (!StringUtils.isNullOrEmpty(url)) {
            // The url extra is appended to a fixed base address; the splash placeholder, a
            // current-time string that differs on each call, and false are passed through to
            // Utils.getwithoutFullPic.
            Utils.getwithoutFullPic(
                this,
                "http://images.example/admin/" + url,
                imageview,
                R.mipmap.splash,
                System.currentTimeMillis().toString(),
                false
            )

        } else {

            // With no url the zoomable image is removed from the layout entirely.
            imageview.visibility = View.GONE
        }
    }

    /**
     * v!! throws if called with a null view; only the back arrow has this listener, so any other
     * id is ignored.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.img_back_Arrow -> onBackPressed()
        }
    }
}
