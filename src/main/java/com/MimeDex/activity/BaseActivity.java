/*
 * Base activity that gives subclasses shared preferences, toast and dialog helpers, keyboard
 * hiding, a Play Store rating launcher and a plan-expiry check. onCreate loads the AppPreferences
 * instance and stores the device's ANDROID_ID in it before any subclass setup runs. Only one
 * progress dialog is tracked: showdialog replaces pDialog and dismiss closes whichever is current,
 * so dismiss may only be called after showdialog. The error, warning and success helpers build the
 * same one-button KAlertDialog and differ only in dialog type and button colour.
 */
package com.MimeDex.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.MimeDex.R;
import com.MimeDex.preferences.AppPreferences;
import com.MimeDex.utils.StringUtils;
import com.developer.kalert.KAlertDialog;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    Intent intent;
    /**
     * Null until the first showdialog call; dismiss dereferences it without a check.
     */
    KAlertDialog pDialog;
    public AppPreferences appPreferences;
    String device_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read appPreferences in their own onCreate, which is only valid after calling
        // super.onCreate.
        appPreferences = AppPreferences.getInstance(this);
        device_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The device id is written to preferences on every activity creation, not just once.
        appPreferences.setDeviceId(device_id);
    }
    public void Toast(String msg,Context context) {
        // This uses the long duration, while the subclass's direct Toast.makeText calls use the
        // short one.
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }
    public void hidekeyboard(EditText edt) {
        InputMethodManager  imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard unconditionally for the window that holds edt.
        imm.hideSoftInputFromWindow(edt.getWindowToken(),0);
    }
    public static void openAppRating(Context context)
    {
        String packageName = context.getPackageName();
        // The market scheme targets this app's own package listing.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps)
        {
            // Only a Play Store handler is launched; if none resolves the intent, the method
            // returns without opening anything.
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending"))
            {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name);
                // NEW_TASK allows starting from a non-activity context; the other two flags reset
                // or clear any existing Store task above the target.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                // Only the first matching handler is launched.
                break;
            }
        }
    }
    public void error(String title, String msg, Context context)
    {
        new KAlertDialog(context, KAlertDialog.ERROR_TYPE)
                .setContentText(msg)
                .setTitleText(title)
                .setConfirmText("OK")
                .confirmButtonColor(R.color.colorPrimary)
                .setConfirmClickListener(new KAlertDialog.KAlertClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismiss();
                    }
                })
                .show();
    }
    public void warning(String title, String msg, Context context)
    {
        new KAlertDialog(context, KAlertDialog.WARNING_TYPE)
                .setContentText(msg)
                .setTitleText(title)
                .setConfirmText("OK")
                .confirmButtonColor(R.color.colorPrimary)
                .setConfirmClickListener(new KAlertDialog.KAlertClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismiss();
                    }
                })
                .show();
    }
    public void success(String title, String msg, Context context)
    {
        new KAlertDialog(context, KAlertDialog.SUCCESS_TYPE)
                .setContentText(msg)
                .setTitleText(title)
                .setConfirmText("OK")
                .confirmButtonColor(R.color.colorPrimaryDark)
                .setConfirmClickListener(new KAlertDialog.KAlertClickListener() {
                    @Override
                    public void onClick(KAlertDialog kAlertDialog) {
                        kAlertDialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Each call replaces pDialog, so dismiss only closes the most recent progress dialog; an
     * earlier one still open is closed here before it is replaced.
     */
    public void showdialog(Context context)
    {
        if (pDialog != null) pDialog.dismiss();
        // Not cancelable, so the user cannot dismiss the spinner; it stays until code calls
        // dismiss.
        pDialog = new KAlertDialog(context, KAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#ffa800"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    public void dismiss() {
        pDialog.dismiss();
    }


    public static boolean exitdate(Context context, int days)
    {
        // days + "" is always a numeric string such as "-3" or "0", so the range check below
        // decides the result.
        if (!StringUtils.isNullOrEmpty(days+""))
        {
            // Only a negative count counts as expired: -1 shows the dialog and returns false,
            // while 0 returns true.
            if (days < 0)
            {
                new KAlertDialog(context, KAlertDialog.ERROR_TYPE)
                        .setTitleText("Your plan is expired")

                        .setConfirmText("OK")
                        .confirmButtonColor(R.color.colorPrimary)
                        .setConfirmClickListener(new KAlertDialog.KAlertClickListener() {
                            @Override
                            public void onClick(KAlertDialog kAlertDialog) {
                                kAlertDialog.dismiss();
                            }
                        })
                        .show();
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return true;
        }

    }



}
