/*
 * Covers the splash screen's routing: a fresh launch goes to login and, once logged in, to home.
 * It also covers the optional and forced update dialogs driven by the stub's version fields, a
 * failed version check, and no network. route waits for the splash to finish before reading the
 * intent it started, because the splash decides asynchronously. prefs reads AppPreferences through
 * the application context, so it sees what any screen stored.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.splashActivity;
import com.MimeDex.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class LaunchTest extends AppTestBase {
    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Intent route(splashActivity splash) {
        // The splash finishes only after routing, so waiting first ensures next reads the route
        // intent.
        waitFor(splash::isFinishing);
        return next(splash);
    }

    @Test
    public void freshLaunchGoesToLoginAndAfterLoginToHome() {
        Context app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is written before launch so the test can check that the splash copies
        // it into the stored device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        splashActivity splash = start(splashActivity.class);
        assertEquals("device-42", prefs().getDeviceId());
        Intent toLogin = route(splash);
        assertEquals(ActivityLogin.class.getName(), toLogin.getComponent().getClassName());

        // Logging in through the real login screen sets the state to LOGGEDIN, which makes the
        // next splash route to home.
        start(MainActivity.class, logIn(start(ActivityLogin.class, toLogin), "demo", "demo123"));
        assertEquals("LOGGEDIN", prefs().getAppState());

        Intent toHome = route(start(splashActivity.class));
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
    }

    @Test
    public void optionalUpdateCanBeCancelledAndForcedUpdateCannot() {
        // Setting currentVersion alone makes the splash offer an update that is cancellable and
        // shows a visible Cancel button.
        BackendStub.data().addProperty("currentVersion", 19);
        splashActivity splash = start(splashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_Cancel).getVisibility());
        // OK opens the store page for this package but leaves the app state Fresh. Cancel then
        // closes the dialog and the splash carries on to login.
        dialog.findViewById(R.id.txt_OK).performClick();
        Intent store = next(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getDataString());
        assertEquals("Fresh", prefs().getAppState());
        dialog.findViewById(R.id.txt_Cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityLogin.class.getName(), route(splash).getComponent().getClassName());

        // A second splash shows its own dialog, and cancelling it, as a back press would, also
        // carries on to login.
        splashActivity backedOut = start(splashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().cancel();
        assertEquals(ActivityLogin.class.getName(), route(backedOut).getComponent().getClassName());
        Dialog optional = ShadowDialog.getLatestDialog();

        // Adding oldestSupportedVersion turns the dialog into a forced one. It is not cancellable,
        // Cancel and the centre divider are hidden, and the splash does not finish.
        BackendStub.data().addProperty("currentVersion", 20);
        BackendStub.data().addProperty("oldestSupportedVersion", 19);
        splashActivity forced = start(splashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != optional);
        Dialog hard = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(hard).isCancelable());
        assertEquals(View.GONE, hard.findViewById(R.id.txt_Cancel).getVisibility());
        assertEquals(View.GONE, hard.findViewById(R.id.viewcenter).getVisibility());
        assertFalse(forced.isFinishing());
    }

    @Test
    public void failedVersionCheckShowsTheServersMessageAndStays() {
        backendAnswersNotFound();
        splashActivity splash = start(splashActivity.class);
        waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed check, the toast must carry the server's reason and nothing may be
        // started.
        assertNull(next(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsToastAndStays() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the toast appears without waiting, which shows the check runs
        // before any request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splashActivity splash = start(splashActivity.class);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(next(splash));
        assertFalse(splash.isFinishing());
    }
}
