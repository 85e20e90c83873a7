/*
 * Drives the Facebook and Google sign-in buttons of ActivityLogin without a prior login. The
 * success tests poll BackendStub.data() until the account appears. assertHome then waits for the
 * login screen to finish, checks that MainActivity was started and compares the saved
 * AppPreferences login with the recorded account. The failure tests check the toast, that the
 * login screen stays open and, for Google, that no account was recorded.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.preferences.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class SocialLoginTest extends AppTestBase {
    /** The account the stand-in recorded for this social sign-in. */
    private static JsonObject account(String type) {
        for (JsonElement e : BackendStub.data().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("SocialType") && a.get("SocialType").getAsString().equals(type)) return a;
        }
        return null;
    }

    /**
     * Expected values come from the recorded account rather than literals, because BackendStub's
     * signupSocial gives a new social account a generated username and a random eight-character
     * password. For Facebook, the username of a newly created account is facebook_100000000000001,
     * the lowercased type joined to the id.
     */
    private static void assertHome(ActivityLogin login, JsonObject account) {
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance(login);
        assertEquals(account.get("RMUserID").getAsString(), prefs.getloginid());
        assertEquals(account.get("Username").getAsString(), prefs.getusername());
        assertEquals(account.get("Password").getAsString(), prefs.getpassword());
    }

    @Test
    public void facebookSignInCreatesAccountAndReachesHome() {
        ActivityLogin login = start(ActivityLogin.class);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> account("FaceBook") != null);
        JsonObject account = account("FaceBook");
        assertEquals("100000000000001", account.get("SocialId").getAsString());
        assertEquals("fb.user@example.com", account.get("EmailID").getAsString());
        assertHome(login, account);
    }

    @Test
    public void googleSignInCreatesAccountAndReachesHome() {
        ActivityLogin login = start(ActivityLogin.class);
        login.findViewById(R.id.sign_in_button).performClick();
        // The Google button starts an activity for result. The test feeds that same intent back as
        // the result data with RESULT_OK.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
        waitFor(() -> account("Google") != null);
        JsonObject account = account("Google");
        assertEquals("200000000000002", account.get("SocialId").getAsString());
        assertEquals("google.user@example.com", account.get("EmailID").getAsString());
        assertHome(login, account);
    }

    @Test
    public void refusedSocialSignupClosesTheDialogWithTheServersMessage() {
        ActivityLogin login = start(ActivityLogin.class);
        // The not-found answer is set before the click, so the social signup request itself is
        // refused.
        backendAnswersNotFound();
        login.findViewById(R.id.loginButton).performClick();
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedGoogleSignInShowsToast() {
        ActivityLogin login = start(ActivityLogin.class);
        login.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // A cancelled result with no data must only show the toast. It must neither finish the
        // screen nor create a Google account.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("Please try different options to login", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(account("Google"));
    }
}
