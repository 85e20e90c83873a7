/*
 * Exercises the home grid tiles, the navigation drawer, the payment receipt screen and the
 * dark/light colour switch. The assertions check the class each click starts and the values kept
 * in AppPreferences. Three static helpers read the target class of an intent, a view's solid
 * background colour and a TextView's text. Most tests open MainActivity without logging in. The
 * receipt test logs in as demo so the stored plan fields are filled.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.MimeDex.activity.Activity_ResearchReportDetail;
import com.MimeDex.activity.Activity_contactus_whatapp;
import com.MimeDex.activity.Activitypodcasts;
import com.MimeDex.activity.Activty_Privacypolicy;
import com.MimeDex.activity.LatestMarketActivity;
import com.MimeDex.activity.LivecallDetailsActivity;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.NotificationActivity;
import com.MimeDex.activity.PaymentReceiptActivity;
import com.MimeDex.activity.PerformanceReportsActivity;
import com.MimeDex.activity.PlanListActivity;
import com.MimeDex.activity.RegistrationActivity;
import com.MimeDex.activity.WoWeAreActivity;
import com.MimeDex.activity.contactusActivity;
import com.MimeDex.preferences.AppPreferences;

import org.junit.Test;

public class HomeTest extends AppTestBase {
    /**
     * Throws NullPointerException for an intent with no explicit component, so it is used only
     * where a screen class is expected.
     */
    private static String opened(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * The background must be a ColorDrawable, as the colour mode sets it. Any other drawable
     * throws ClassCastException.
     */
    private static int background(Activity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void everyHomeTileOpensItsScreen() {
        MainActivity home = start(MainActivity.class);
        GridView grid = home.findViewById(R.id.homeGrid);
        // The screens are listed in grid order, and the count check below ties the grid's size to
        // this array.
        Class<?>[] screens = {LivecallDetailsActivity.class, LatestMarketActivity.class, PlanListActivity.class,
                Activity_ResearchReportDetail.class, PerformanceReportsActivity.class, Activitypodcasts.class,
                WoWeAreActivity.class, contactusActivity.class};
        assertEquals(screens.length, grid.getCount());
        for (int i = 0; i < screens.length; i++) {
            // This test clicks the grid's real child views, so a tile past the last visible
            // position is first scrolled in by one grid height. The child index is then the
            // position minus the first visible position. For example, if position 4 is first
            // visible after scrolling, tile 6 is child 2.
            if (i > grid.getLastVisiblePosition()) {
                grid.scrollListBy(grid.getHeight());
            }
            grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.rlAll).performClick();
            assertEquals(screens[i].getName(), opened(next(home)));
        }
        // The stored app state must read LOGGEDIN after the clicks, even though this test never
        // calls logIn.
        assertEquals("LOGGEDIN", AppPreferences.getInstance(home).getAppState());
    }

    @Test
    public void drawerRowsOpenTheScreensNothingElseOpens() {
        MainActivity home = start(MainActivity.class);
        ListView list = home.findViewById(R.id.left_drawer);
        // Only the first drawer row shows the side banner; the second row hides it.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.rlsidebanner).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.rlsidebanner).getVisibility());
        // drawer is expected to yield null when a row starts nothing, as for Home, which is
        // already showing.
        assertNull(drawer(home, "Home"));
        Intent profile = drawer(home, "My Profile");
        assertEquals(RegistrationActivity.class.getName(), opened(profile));
        assertEquals("My Profile", profile.getStringExtra("type"));
        assertEquals(NotificationActivity.class.getName(), opened(drawer(home, "Notifications")));
        assertEquals(PaymentReceiptActivity.class.getName(), opened(drawer(home, "Payment Receipt")));
        assertEquals(Activty_Privacypolicy.class.getName(), opened(drawer(home, "Privacy Policy")));
        assertEquals(Activity_contactus_whatapp.class.getName(), opened(drawer(home, "Contact Us")));

        // Rate Us starts nothing until some app can view the market link. After a resolve entry
        // for that ACTION_VIEW URI is registered, the same row yields an intent aimed at that
        // package with the store URI as data.
        assertNull(drawer(home, "Rate Us"));
        Uri store = Uri.parse("market://details?id=" + home.getPackageName());
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        app.activityInfo.packageName = "com.android.vending";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), app);
        Intent rate = drawer(home, "Rate Us");
        assertEquals(store, rate.getData());
        assertEquals("com.android.vending", rate.getComponent().getPackageName());
    }

    @Test
    public void receiptShowsTheStoredPlanAndReturnsHome() {
        // Logging in fills AppPreferences with demo's plan, which the receipt reads. The amount is
        // shown as the stored double, so 2999 appears as "2999.0".
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        PaymentReceiptActivity receipt = start(PaymentReceiptActivity.class, drawer(home, "Payment Receipt"));
        assertEquals("Demo User", text(receipt, R.id.firstname));
        assertEquals("demo@example.com", text(receipt, R.id.emailid));
        assertEquals("9876543210", text(receipt, R.id.mobileno));
        assertEquals("Silver", text(receipt, R.id.plan));
        assertEquals("2999.0", text(receipt, R.id.amount));
        assertEquals("2024-01-01", text(receipt, R.id.startdate));
        assertEquals("2099-12-31", text(receipt, R.id.enddate));
        assertEquals("Paid", text(receipt, R.id.paymentstatus));
        // Both the OK button and the back arrow must lead back to MainActivity.
        receipt.findViewById(R.id.ok).performClick();
        assertEquals(MainActivity.class.getName(), opened(next(receipt)));
        receipt.findViewById(R.id.img_back_Arrow).performClick();
        assertEquals(MainActivity.class.getName(), opened(next(receipt)));

        // a free plan as the login stores it: amount 0 and the server's payment status
        AppPreferences.getInstance(home).setPrice("0.0");
        AppPreferences.getInstance(home).setPaymentStatus("Free");
        // Started without an intent, the receipt still shows the payment status from preferences
        // rather than one inferred from the zero price.
        assertEquals("Free", text(start(PaymentReceiptActivity.class), R.id.paymentstatus));
    }

    @Test
    public void colourRowSwitchesScreensBetweenDarkAndLight() {
        MainActivity home = start(MainActivity.class);
        int white = ContextCompat.getColor(home, R.color.white);
        int dark = ContextCompat.getColor(home, R.color.LightBlack);
        // Light mode is the starting state and paints llcolour white.
        assertEquals(white, background(home, R.id.llcolour));
        // The Dark Mode row stores colour "1" and repaints home. Tiles built afterwards use the
        // dark text colour, and screens started later, such as the receipt, use the dark
        // background.
        drawer(home, "Dark Mode");
        assertEquals("1", AppPreferences.getInstance(home).getcolour());
        assertEquals(dark, background(home, R.id.llcolour));
        GridView grid = home.findViewById(R.id.homeGrid);
        TextView tile = grid.getAdapter().getView(0, null, grid).findViewById(R.id.text);
        assertEquals(ContextCompat.getColor(home, R.color.colourcallaction), tile.getCurrentTextColor());
        assertEquals(dark, background(start(PaymentReceiptActivity.class), R.id.rlbccolour));

        // Light Mode stores "0" and restores the white background.
        drawer(home, "Light Mode");
        assertEquals("0", AppPreferences.getInstance(home).getcolour());
        assertEquals(white, background(home, R.id.llcolour));
    }
}
