/*
 * Walks the profile screen opened from the home drawer for the demo account. It checks that each
 * field shows the account's data, that the password can be revealed, the update round trip, and
 * the links to the change-password screen and the plan step. The update is checked on both sides.
 * RegistrationTest.confirm presses the success dialog, RegistrationTest.account reads the saved
 * record from the backend data, and AppPreferences must hold the same contact number. Leaving
 * through imgback finishes the screen with no exit question.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.MimeDex.activity.ActivityChangepassword;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.RegistrationActivity;
import com.MimeDex.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends AppTestBase {
    /**
     * Returns the raw text of a view by id, untrimmed, so field values must match exactly.
     */
    private static String text(RegistrationActivity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void profileFromTheDrawerShowsAndUpdatesTheAccount() {
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        // drawer returns the intent that the My Profile entry starts. Its type extra is what
        // selects profile mode.
        Intent open = drawer(home, "My Profile");
        assertEquals("My Profile", open.getStringExtra("type"));

        RegistrationActivity profile = start(RegistrationActivity.class, open);
        noDialogLeftOpen();
        assertEquals("My Profile", text(profile, R.id.register));
        assertEquals("demo", text(profile, R.id.edit_Business_name));
        assertEquals("Demo User", text(profile, R.id.edit_username));
        assertEquals("demo@example.com", text(profile, R.id.edit_email));
        assertEquals("India", text(profile, R.id.edit_skype_id));
        assertEquals("Silver", text(profile, R.id.txtHours));
        assertEquals("demo123", text(profile, R.id._password));
        TextView password = profile.findViewById(R.id._password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Tapping image_hide_emp swaps the mask for HideReturnsTransformationMethod and reveals
        // the password. The password edit and confirm fields stay hidden in profile mode.
        profile.findViewById(R.id.image_hide_emp).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.GONE, profile.findViewById(R.id.edit_password).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.llconPassword).getVisibility());
        assertEquals("UPDATE", text(profile, R.id.btnRegister_emp));

        profile.<EditText>findViewById(R.id.edit_phone_number).setText("9000000001");
        // Only the phone number changes. After confirming, the screen stays open and starts
        // nothing.
        profile.findViewById(R.id.btnRegister_emp).performClick();
        RegistrationTest.confirm("Profile updated successfully");
        assertFalse(profile.isFinishing());
        assertNull(next(profile));
        assertEquals("9000000001", RegistrationTest.account("demo").get("ContactNo1").getAsString());
        assertEquals("9000000001", AppPreferences.getInstance(profile).getcontactno());
        // The plan is still Silver, so an update leaves the stored plan alone.
        assertEquals("Silver", AppPreferences.getInstance(profile).getPlain());

        profile.findViewById(R.id._password).performClick();
        assertEquals(ActivityChangepassword.class.getName(), next(profile).getComponent().getClassName());
        // rlStep2 shows the plan step without a dialog, and txtRequire shows the price kept in
        // preferences.
        profile.findViewById(R.id.rlStep2).performClick();
        noDialogLeftOpen();
        assertEquals("Silver", text(profile, R.id.txtHours));
        assertEquals(AppPreferences.getInstance(profile).getPrice(), text(profile, R.id.txtRequire));
        profile.findViewById(R.id.imgback).performClick();
        assertTrue(profile.isFinishing());
        // In profile mode imgback finishes the screen with no alert. In registration mode the same
        // button asks before leaving.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
