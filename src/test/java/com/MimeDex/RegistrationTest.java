/*
 * Tests the two-step registration screen. It covers the sign-up link from login, step one's fields
 * and validation, the step two pickers for location, plan and exchange, the step headers and back
 * handling, and the accounts the backend holds afterwards. Fields are filled by typing into views
 * or by picking from searchable dialog lists. Step two reads what step one left in AppPreferences,
 * so the test that starts there seeds those preferences first. Fragment changes run on the main
 * looper, so step() idles it before asking which fragment fills FragmentContainer.
 * prefs.getcallbackfragment records the step that back returns to. pick, confirm and account are
 * also used by ProfileTest.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.RegistrationActivity;
import com.MimeDex.fragment.RegistrationStepFirst;
import com.MimeDex.fragment.RegistrationStepSecond;
import com.MimeDex.preferences.AppPreferences;
import com.developer.kalert.KAlertDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class RegistrationTest extends AppTestBase {
    /**
     * This store comes from the application context, and the screens read preferences through the
     * same getInstance call, so values set here before start are what the screen sees.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    private static Intent registration() {
        // The Registration type extra puts RegistrationActivity in sign-up mode, the same extra
        // the login screen's sign-up link sends.
        return new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class).putExtra("type", "Registration");
    }

    /** Opens a picker (retrying until its list has loaded), optionally searches it, and taps the item. */
    static Dialog pick(View field, String search, String item) {
        // A one-slot array lets the lambda hand back the dialog that held the item. It stays null
        // if waitFor never succeeds.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            field.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            // If the click opened no new dialog, the list is not ready yet, so this attempt fails
            // and is retried.
            if (d == before) return false;
            if (search != null) d.<EditText>findViewById(R.id.txtsearch).setText(search);
            RecyclerView rv = d.findViewById(R.id.rvGender);
            // The RecyclerView inside a dialog gets no layout pass on its own here. Measuring it
            // and laying it out in a phone-sized frame creates the child rows that are then
            // searched.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rv.getChildCount(); i++)
                if (((TextView) rv.getChildAt(i)).getText().toString().equals(item)) {
                    rv.getChildAt(i).performClick();
                    shown[0] = d;
                    return true;
                }
            // When the item is missing, the dialog is dismissed so the next attempt opens a fresh
            // one and the new-dialog check still means something.
            d.dismiss();
            return false;
        });
        return shown[0];
    }

    /** Waits for the KAlertDialog with this message and presses its button. */
    static void confirm(String message) {
        // All three conditions are required: the latest dialog must be a KAlertDialog, it must
        // still be showing, and it must carry this message. This keeps an earlier dialog with
        // other text from being confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof KAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((KAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        // The button is found by its OK label in the dialog's view tree rather than by an id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the label, or
     * null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static JsonObject account(String username) {
        // Scans the accounts array of BackendStub.data() and returns the first record with this
        // Username, or null if there is none. Callers read fields such as PlanID from it.
        for (JsonElement e : BackendStub.data().getAsJsonArray("accounts"))
            if (e.getAsJsonObject().get("Username").getAsString().equals(username)) return e.getAsJsonObject();
        return null;
    }

    private static void type(RegistrationActivity a, int id, String text) {
        a.<TextView>findViewById(id).setText(text);
    }

    private static void idle() {
        // Runs all queued main-thread work, such as pending fragment transactions and dialog
        // button handlers, before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment step(RegistrationActivity a) {
        // Idling first makes a just-requested fragment switch visible to findFragmentById.
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
    }

    @Test
    public void signUpLinkRegistersAnAccountThatCanLogIn() {
        ActivityLogin login = start(ActivityLogin.class);
        login.findViewById(R.id.txt_SignUp).performClick();
        Intent signUp = next(login);
        assertEquals("Registration", signUp.getStringExtra("type"));
        RegistrationActivity reg = start(RegistrationActivity.class, signUp);
        pick(reg.findViewById(R.id.edit_skype_id), null, "India");
        // Searching "Gol" leaves a single plan, Gold, which pick still finds and taps.
        Dialog plans = pick(reg.findViewById(R.id.txtHours), "Gol", "Gold");
        assertEquals(1, plans.<RecyclerView>findViewById(R.id.rvGender).getAdapter().getItemCount());
        type(reg, R.id.edit_Business_name, "newbie");
        type(reg, R.id.edit_username, "New Bie");
        type(reg, R.id.edit_password, "pass123");
        type(reg, R.id.edit_conpassword, "pass123");
        type(reg, R.id.edit_email, "new.bie@example.com");
        type(reg, R.id.edit_phone_number, "9998887776");
        // Every picker dialog must have closed before the form is submitted.
        noDialogLeftOpen();
        reg.findViewById(R.id.btnRegister_emp).performClick();
        confirm("Registration successful, you can now log in");
        assertTrue(reg.isFinishing());
        JsonObject created = account("newbie");
        // The created account records Gold as PlanID 3 and the country India from the first
        // picker.
        assertEquals("3", created.get("PlanID").getAsString());
        assertEquals("India", created.get("Country").getAsString());

        // The login screen that registration opened is used to sign in with the new credentials.
        // The name stored afterwards must come from the created account.
        logIn(start(ActivityLogin.class, next(reg)), "newbie", "pass123");
        assertEquals("New Bie", prefs.getname());
    }

    @Test
    public void stepTwoPicksLocationPlanAndExchangeThenSignsUp() {
        // what step one's storedata() keeps
        prefs.setusername("second");
        prefs.setname("Second User");
        prefs.setcontactno("9811122233");
        prefs.setpassword("pass456");
        prefs.setemail("second@example.com");
        prefs.setCountry("India");
        RegistrationActivity reg = start(RegistrationActivity.class, registration());
        // Idling once lets step one attach before the switch to step two.
        step(reg);
        reg.findViewById(R.id.rlStep2).performClick();
        assertTrue(step(reg) instanceof RegistrationStepSecond);
        int blue = ContextCompat.getColor(reg, R.color.colorstockblue);
        // Step two's header is marked by the blue background of view_one and a white txtStep2
        // label.
        assertEquals(blue, ((ColorDrawable) reg.findViewById(R.id.view_one).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(reg, R.color.white), reg.<TextView>findViewById(R.id.txtStep2).getCurrentTextColor());
        pick(reg.findViewById(R.id.txtOpportunities), null, "Maharashtra");
        // The state is picked before the city, and pick retries until the city list has loaded.
        pick(reg.findViewById(R.id.txtRole), null, "Pune");
        pick(reg.findViewById(R.id.txtHours), null, "Silver");
        // Choosing Silver fills the price and duration after a load, hence the wait until
        // txtRequire reads 2999.
        waitFor(() -> reg.<TextView>findViewById(R.id.txtRequire).getText().toString().equals("2999"));
        assertEquals("1 Month", reg.<TextView>findViewById(R.id.txtDuration).getText().toString());
        Dialog exchanges = pick(reg.findViewById(R.id.txtStart), null, "EQUITY");
        // The exchange dialog lists three entries. Picking EQUITY becomes ExchangeID 1 on the
        // account.
        assertEquals(3, exchanges.<RecyclerView>findViewById(R.id.rvGender).getAdapter().getItemCount());
        reg.findViewById(R.id.tvsubmit).performClick();
        confirm("Registration successful, you can now log in");
        assertEquals(ActivityLogin.class.getName(), next(reg).getComponent().getClassName());
        JsonObject created = account("second");
        assertEquals("Pune", created.get("LocationCity").getAsString());
        assertEquals("Maharashtra", created.get("State").getAsString());
        assertEquals("1", created.get("ExchangeID").getAsString());
        assertEquals("2", created.get("PlanID").getAsString());
    }

    @Test
    public void backAndStepHeadersFollowTheStoredStep() {
        RegistrationActivity reg = start(RegistrationActivity.class, registration());
        assertTrue(step(reg) instanceof RegistrationStepFirst);
        // The first step is recorded as 0 in callbackfragment.
        assertEquals(0, prefs.getcallbackfragment());
        reg.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit from Registration ?", shadowOf(ask).getMessage().toString());
        // From step one, the positive button only closes the question here. next stays null, so no
        // activity is started.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(next(reg));

        reg.findViewById(R.id.rlStep2).performClick();
        assertTrue(step(reg) instanceof RegistrationStepSecond);
        assertEquals(1, prefs.getcallbackfragment());
        // From step two, back returns to step one without asking and resets the stored step to 0.
        reg.onBackPressed();
        assertTrue(step(reg) instanceof RegistrationStepFirst);
        assertEquals(0, prefs.getcallbackfragment());
        // With 2 stored, back shows step two and leaves 2 in place. The stored value, not the
        // visible fragment, decides where back goes.
        prefs.setcallbackfragment(2);
        reg.onBackPressed();
        assertTrue(step(reg) instanceof RegistrationStepSecond);
        assertEquals(2, prefs.getcallbackfragment());
        reg.findViewById(R.id.rlStep1).performClick();
        assertTrue(step(reg) instanceof RegistrationStepFirst);

        // The info view opens an alert titled INFORMATION.
        reg.findViewById(R.id.info).performClick();
        assertEquals("INFORMATION", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        reg.findViewById(R.id.imgback).performClick();
        // From imgback, the negative button opens login with NEW_TASK and CLEAR_TASK, which drops
        // the existing task's activities.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent out = next(reg);
        assertEquals(ActivityLogin.class.getName(), out.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, out.getFlags());
    }

    @Test
    public void stepOnePrefillsTheFacebookProfileAndRefusesBadFields() {
        // what ActivityLogin stores after a Facebook sign-in
        prefs.setname("Local Facebook User");
        prefs.setemail("fb.user@example.com");
        prefs.setLogintype("FaceBook");
        RegistrationActivity reg = start(RegistrationActivity.class, registration());
        // With the FaceBook login type, step one prefills the email and display name from
        // preferences but leaves the username empty, so the first click asks for it.
        assertEquals("fb.user@example.com", reg.<TextView>findViewById(R.id.edit_email).getText().toString());
        assertEquals("Local Facebook User", reg.<TextView>findViewById(R.id.edit_username).getText().toString());
        View register = reg.findViewById(R.id.btnRegister_emp);
        register.performClick();
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_Business_name, "fbuser");
        type(reg, R.id.edit_password, "abc123");
        // Validation stops at the first failing field. The mismatched confirmation is reported,
        // and after that is fixed, the email without a domain suffix is reported.
        type(reg, R.id.edit_conpassword, "abc124");
        register.performClick();
        assertEquals("Please Enter Same Password", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_conpassword, "abc123");
        type(reg, R.id.edit_email, "fb.user@example");
        register.performClick();
        assertEquals("Please Enter Valid Email Id", ShadowToast.getTextOfLatestToast());
    }
}
