/*
 * Drives the login screen under Robolectric. Each test starts an activity through the base
 * helpers, works its views by id, and then checks the resulting toast, preference value or next
 * started activity. The remember-me test depends on call order. The first screen saves the
 * credentials, the second shows them and unticks the box before logging in, and the third must
 * come up empty. All three screens therefore share the app preferences within that one test.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    @Test
    public void emptyUsernameIsRefused() {
        ActivityLogin login = start(ActivityLogin.class);
        // With both fields blank, the username check runs first, so the latest toast is its
        // message.
        login.<Button>findViewById(R.id.button_Login).performClick();
        assertEquals("Please enter Username!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountFromTheDataFileReachesHome() {
        // The intent returned by logIn is the one MainActivity is started with. The name then read
        // from AppPreferences must be the demo account's, which shows that the login stored it.
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        assertEquals("Demo User", AppPreferences.getInstance(home).getname());
        assertNotNull(home.findViewById(R.id.homeGrid));
    }

    @Test
    public void rememberMeKeepsThenClearsCredentials() {
        ActivityLogin first = start(ActivityLogin.class);
        first.<EditText>findViewById(R.id.edt_User).setText("demo");
        first.<EditText>findViewById(R.id.edt_pswrd).setText("demo123");
        // No login button is pressed on this first screen, so only the tick can have saved what
        // the second screen shows.
        first.<CheckBox>findViewById(R.id.img_checkBox).performClick();

        ActivityLogin second = start(ActivityLogin.class);
        assertEquals("demo", second.<EditText>findViewById(R.id.edt_User).getText().toString());
        assertEquals("demo123", second.<EditText>findViewById(R.id.edt_pswrd).getText().toString());
        CheckBox remember = second.findViewById(R.id.img_checkBox);
        assertTrue(remember.isChecked());
        // Unticking before the login should drop the saved pair, and the third start checks that
        // it did.
        remember.performClick();
        second.<Button>findViewById(R.id.button_Login).performClick();
        // The login completes asynchronously, so the test polls isFinishing before it starts a
        // fresh screen that reads the preferences.
        waitFor(second::isFinishing);

        ActivityLogin third = start(ActivityLogin.class);
        assertEquals("", third.<EditText>findViewById(R.id.edt_User).getText().toString());
        assertEquals("", third.<EditText>findViewById(R.id.edt_pswrd).getText().toString());
        assertFalse(third.<CheckBox>findViewById(R.id.img_checkBox).isChecked());
    }

    @Test
    public void eyeIconShowsAndHidesPassword() {
        ActivityLogin login = start(ActivityLogin.class);
        EditText password = login.findViewById(R.id.edt_pswrd);
        password.setText("demo123");
        // The password field starts masked. The first tap on showpass sets the transformation to
        // null, and the second tap restores masking.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.showpass).performClick();
        assertNull(password.getTransformationMethod());
        login.findViewById(R.id.showpass).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        ActivityLogin login = start(ActivityLogin.class);
        login.<EditText>findViewById(R.id.edt_User).setText("demo");
        login.<EditText>findViewById(R.id.edt_pswrd).setText("wrong");
        login.<Button>findViewById(R.id.button_Login).performClick();
        // The refusal arrives asynchronously, so the test waits until any toast exists before
        // reading its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The app shows the HTTP status message of the stand-in's 404 answer.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A null next intent means no activity was started, so a failed login leaves the user on
        // this screen.
        assertNull(next(login));
    }
}
