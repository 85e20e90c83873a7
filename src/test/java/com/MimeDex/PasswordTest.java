/*
 * Covers the two password flows and the change form's validation. The reset flow asks for an email
 * from the login screen, and the change flow starts from the profile screen. Each step starts the
 * next activity from the intent the previous one launched, and reads outcomes from toasts and
 * dialogs through Robolectric shadows. For a change, the result is followed back by hand:
 * ActivityChangepassword finishes with RESULT_OK and a CHANGEPASSWORD extra, and handing that to
 * the profile updates the shown password. The password stored in AppPreferences must change on
 * success and stay as it was after every refusal.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.MimeDex.activity.ActivityChangepassword;
import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.Activity_resetpassword;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.RegistrationActivity;
import com.MimeDex.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestBase {
    @Test
    public void resetPasswordConfirmsAndReturnsToLogin() {
        ActivityLogin login = start(ActivityLogin.class);
        login.findViewById(R.id.txt_reset).performClick();
        Activity_resetpassword reset = start(Activity_resetpassword.class, next(login));
        EditText email = reset.findViewById(R.id.Email);
        TextView send = reset.findViewById(R.id.send);

        // Each refusal here is a different check. An empty email is refused first, and
        // demo@example lacks a domain suffix, so it fails the format check.
        send.performClick();
        assertEquals("Please enter Email id!!", ShadowToast.getTextOfLatestToast());
        email.setText("demo@example");
        send.performClick();
        assertEquals("Please enter valid Email id!", ShadowToast.getTextOfLatestToast());
        // No dialog exists, so both refusals stopped before the success dialog.
        assertNull(ShadowDialog.getLatestDialog());

        email.setText("demo@example.com");
        send.performClick();
        // A well-formed address brings up a dialog whose txt_notification reads Success. Pressing
        // txt_ok dismisses it, finishes the reset screen and opens ActivityLogin.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Success", dialog.<TextView>findViewById(R.id.txt_notification).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(reset.isFinishing());
        assertEquals(ActivityLogin.class.getName(), next(reset).getComponent().getClassName());
    }

    @Test
    public void changedPasswordIsStoredAndShownOnProfile() {
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        RegistrationActivity profile = start(RegistrationActivity.class,
                new Intent(home, RegistrationActivity.class).putExtra("type", "My Profile"));
        TextView shown = profile.findViewById(R.id._password);
        assertEquals("demo123", shown.getText().toString());
        shown.performClick();
        // The profile opens the change screen for a result, so the intent is taken from the
        // for-result queue and reused to start that screen.
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        ActivityChangepassword change = start(ActivityChangepassword.class, open);
        change.<EditText>findViewById(R.id.editcp).setText("demo123");
        change.<EditText>findViewById(R.id.editnp).setText("newpass1");
        change.<EditText>findViewById(R.id.editcnp).setText("newpass1");
        // The current value matches the stored demo123 and both new fields agree, so this click
        // passes every check and shows the success dialog.
        change.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your password is changed", dialog.<TextView>findViewById(R.id.txt_notification).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();

        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        Intent result = shadowOf(change).getResultIntent();
        assertEquals("newpass1", result.getStringExtra("CHANGEPASSWORD"));
        assertEquals("newpass1", AppPreferences.getInstance(change).getpassword());
        // Results are not routed between activities here, so the change screen's result is handed
        // to the profile by hand. Both the shown _password text and the edit_password field must
        // pick up the new value.
        shadowOf(profile).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals("newpass1", shown.getText().toString());
        assertEquals("newpass1", profile.<EditText>findViewById(R.id.edit_password).getText().toString());
    }

    @Test
    public void changePasswordNamesTheFirstFieldProblem() {
        ActivityChangepassword change = start(ActivityChangepassword.class);
        EditText current = change.findViewById(R.id.editcp);
        EditText newer = change.findViewById(R.id.editnp);
        EditText confirm = change.findViewById(R.id.editcnp);
        // The stored password is set to old after the screen starts, and the wrong-current row is
        // compared against it.
        AppPreferences.getInstance(change).setpassword("old");
        // Each row holds current, new, confirm and the expected toast, and each makes exactly one
        // rule fail. The rules run in this order: the three fields in turn, then the current value
        // against the stored one, then new against confirm. "ab" shows that two characters are
        // still too short. " ab " failing the length rule shows the new password is trimmed before
        // counting. The "Old" and "Newpass1" rows show that both comparisons are case-sensitive.
        String[][] cases = {
                {"", "newpass1", "newpass1", "Please enter Current password!!!"},
                {"ab", "newpass1", "newpass1", "Current Password must be more than 2 characters!!!"},
                {"old", "", "newpass1", "Please enter new password!!!"},
                {"old", " ab ", "newpass1", "New Password must be more than 2 characters!!!"},
                {"old", "newpass1", "", "Please enter Confirm New password!!!"},
                {"old", "newpass1", "ab", "Confirm New Password must be more than 2 characters!!!"},
                {"Old", "newpass1", "newpass1", "Current password is wrong!!!"},
                {"old", "newpass1", "Newpass1", "New password & Confirm New password are not same!!!"},
        };
        for (String[] c : cases) {
            current.setText(c[0]);
            newer.setText(c[1]);
            confirm.setText(c[2]);
            change.findViewById(R.id.done).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No row reached the success dialog, so the stored password is still old and the screen
        // remains open.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("old", AppPreferences.getInstance(change).getpassword());
        assertFalse(change.isFinishing());
    }
}
