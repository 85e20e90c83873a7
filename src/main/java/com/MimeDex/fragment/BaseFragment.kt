/*
 * Shared base for the app's fragments. It loads the AppPreferences instance in onCreate for
 * subclasses to read. It also offers helpers for short toasts, hiding the soft keyboard, a
 * start-of-day timestamp, opening the app's store listing, and KAlertDialog progress, error and
 * success dialogs. Only the progress dialog is kept in pDialog, so showdialog and dismiss work as
 * a pair. The error and success dialogs are not tracked and close through their own OK button.
 * Helpers that use activity!! need the fragment to be attached.
 */
package com.MimeDex.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.MimeDex.R
import com.MimeDex.preferences.AppPreferences
import com.developer.kalert.KAlertDialog

import java.util.Calendar
import java.util.Date

open class BaseFragment : Fragment() {


    /**
     * Holds only the progress dialog from showdialog and stays null until showdialog first runs.
     */
    var pDialog: KAlertDialog? = null
    /**
     * Set in onCreate, which runs before onCreateView, so subclasses can read it while building
     * their views.
     */
    var appPreferences: AppPreferences?=null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPreferences = AppPreferences.getInstance(activity)
    }
    fun Toast(message:String,context: Context){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Returns today's local midnight in whole seconds since the epoch, using the device's default
     * time zone. The year, month and day are set to their current values and the hour, minute and
     * second are zeroed. The division by 1000 drops any leftover milliseconds, so 86,400,000 ms
     * plus 250 ms gives 86,400.
     */
    public fun getCurrentDateWithoutTime(): Long {
        val c = Calendar.getInstance()

        Date()
        c.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
        c.set(Calendar.MONTH, (Calendar.getInstance().get(Calendar.MONTH)))
        c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        return c.timeInMillis / 1000
    }

    /**
     * Uses the window token of the given field to close the keyboard, and needs an attached
     * fragment because it reads activity!!.
     */
    fun hidekeyboard(view: EditText) {
        val inputMethodManager = activity!!
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun showdialog(context: Context) {
        // dismiss() acts only on the most recently shown dialog, so an earlier one still open is
        // closed here before its reference is overwritten.
        pDialog?.dismiss()
        pDialog = KAlertDialog(context, KAlertDialog.PROGRESS_TYPE)
        pDialog!!.progressHelper.barColor = Color.parseColor("#ffa800")
        pDialog!!.titleText = "Loading"
        // Not cancelable, so the progress dialog stays on screen until dismiss() is called.
        pDialog!!.setCancelable(false)
        pDialog!!.show()
    }
    /**
     * Precondition: showdialog must have run first, because pDialog!! throws while pDialog is
     * still null.
     */
    open fun dismiss(){
            pDialog!!.dismiss()
    }
    /**
     * Opens the store listing page for this app's own package name in a new task.
     */
    fun store(){
        val appPackageName = activity!!.packageName
        var i = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(i)

    }

    /**
     * Shows a one-off error dialog whose OK button closes it; it is not stored in pDialog, so
     * dismiss() does not affect it.
     */
    open fun error(title: String, s: String,context: Context){
        KAlertDialog(context, KAlertDialog.ERROR_TYPE).setContentText(s).setTitleText(title).setConfirmText("OK").confirmButtonColor(R.color.colorPrimary).setConfirmClickListener({ kAlertDialog -> kAlertDialog.dismiss() }).show()

    }
    /**
     * Same pattern as error, but with the success style and the darker primary colour on the
     * confirm button.
     */
    open fun success(title: String,s:String,context: Context ){
        KAlertDialog(context, KAlertDialog.SUCCESS_TYPE).setContentText(s).setTitleText(title).setConfirmText("OK").confirmButtonColor(R.color.colorPrimaryDark).setConfirmClickListener({ kAlertDialog -> kAlertDialog.dismiss() }).show()
    }


    companion object {
        /**
         * Request code constant available to every subclass for location permission requests.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 100
    }

}
