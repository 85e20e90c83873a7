/*
 * Drives the contact form against the backend stub, covering a successful complaint, a server
 * failure, field-by-field validation and the call, mail and social buttons. Each test starts the
 * same way: it logs in as demo, clicks the CONTACT US tile on the home grid, then starts the form
 * from the intent that click produced. This means every test begins with an empty form tied to the
 * demo account. FIELDS and GOOD are read in parallel by fill and by the assertions.
 */
package com.MimeDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.contactusActivity;
import com.developer.kalert.KAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class ContactTest extends AppTestBase {
    /**
     * FIELDS and GOOD are index-aligned: GOOD[i] is valid text for the view FIELDS[i]. The keys
     * array in the first test uses the same order.
     */
    private static final int[] FIELDS = {R.id.name, R.id.etemail, R.id.mobileno, R.id.subject, R.id.Comments};
    private static final String[] GOOD = {"Asha Rao", "asha@example.com", "9876543210", "Late alert", "Call 1001 came late"};
    private contactusActivity form;

    /** Logs in as demo and opens the form from the home CONTACT US tile. */
    @Before
    public void openForm() {
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        GridView grid = home.findViewById(R.id.homeGrid);
        // Each tile is built fresh from the adapter rather than taken from the grid's children, so
        // tiles outside the visible area can still be matched. Only the tile whose label matches
        // is clicked.
        for (int i = 0; i < grid.getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if ("CONTACT US".equals(tile.<TextView>findViewById(R.id.text).getText().toString())) tile.performClick();
        }
        // The tile click is expected to start the contact screen, and that intent is used so the
        // form opens with whatever the home screen put in it.
        form = start(contactusActivity.class, next(home));
    }

    private void fill(String... values) {
        // values needs at least FIELDS.length entries. Any extra entries are ignored, and fewer
        // entries throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < FIELDS.length; i++) form.<EditText>findViewById(FIELDS[i]).setText(values[i]);
    }

    @Test
    public void complaintIsRecordedAndFormCleared() {
        fill(GOOD);
        form.findViewById(R.id.submit).performClick();
        // Submission finishes asynchronously, so the test polls until the newest dialog is a
        // KAlertDialog titled Success. A loading or error dialog shown in the meantime does not
        // satisfy the condition.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof KAlertDialog
                && "Success".equals(((KAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The success text must be the stub's complaintUrl with "1" appended, since this is the
        // first complaint the stub holds.
        assertEquals(BackendStub.data().get("complaintUrl").getAsString() + "1", ((KAlertDialog) shown).getContentText());
        for (int id : FIELDS) assertEquals("", form.<EditText>findViewById(id).getText().toString());

        // The stub keeps what was posted. Its first complaint must carry each typed value under
        // its server key, plus demo's LoginId 1 and SubscriptionId 101.
        JsonObject c = BackendStub.data().getAsJsonArray("complaints").get(0).getAsJsonObject();
        String[] keys = {"Name", "Email", "Mobile", "Subject", "Comments"};
        for (int i = 0; i < keys.length; i++) assertEquals(GOOD[i], c.get(keys[i]).getAsString());
        assertEquals("1", c.get("LoginId").getAsString());
        assertEquals("101", c.get("SubscriptionId").getAsString());
    }

    @Test
    public void serverErrorClosesTheDialogAndKeepsTheForm() {
        // Replacing the complaints array with a string makes the stub answer with a server error.
        // The loading dialog must then be closed, and the typed text must stay so the user can
        // retry.
        BackendStub.data().addProperty("complaints", "unreadable");
        fill(GOOD);
        form.findViewById(R.id.submit).performClick();
        noDialogLeftOpen();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < FIELDS.length; i++) assertEquals(GOOD[i], form.<EditText>findViewById(FIELDS[i]).getText().toString());
    }

    @Test
    public void eachFieldMistakeIsRefusedInTurn() {
        // Each row holds a field index, a bad value and the expected toast. The "   " row shows
        // that whitespace-only comments count as empty.
        Object[][] mistakes = {
                {0, "", "Please enter Name!"}, {1, "", "Please enter E-mail!"},
                {1, "asha.example.com", "Please enter valid E-mail!"}, {2, "", "Please enter Mobile-No!"},
                {2, "98765", "Please enter valid Mobile-No!"}, {3, "", "Please enter Subject!"},
                {4, "   ", "Please enter Comments!"}};
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (Object[] m : mistakes) {
            // Cloning GOOD leaves exactly one field wrong per attempt, so the toast shows that
            // this one check refused the form.
            String[] values = GOOD.clone();
            values[(int) m[0]] = (String) m[1];
            fill(values);
            form.findViewById(R.id.submit).performClick();
            assertEquals(m[2], ShadowToast.getTextOfLatestToast());
        }
        // Refused forms must open no dialog and post nothing: the dialog count is unchanged and
        // the stub's complaints stay empty.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, BackendStub.data().getAsJsonArray("complaints").size());
    }

    @Test
    public void callEmailAndSocialLinksOpenIntents() {
        form.findViewById(R.id.call).performClick();
        Intent dial = next(form);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+919000000000", dial.getData().getSchemeSpecificPart());

        // The email button needs an app that handles SENDTO with mailto. A made-up composer is
        // registered first so the intent can resolve.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        installApp(form, mail, Intent.ACTION_SENDTO, "mailto");
        form.findViewById(R.id.email).performClick();
        Intent email = next(form);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getData().toString());
        assertArrayEquals(new String[]{"support@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // links and hosts are index-aligned, and each social row must open a URL on the matching
        // host.
        int[] links = {R.id.llFacebook, R.id.llpinterest, R.id.llinstagram, R.id.lltwitter, R.id.llyoutube, R.id.lllinkedin};
        String[] hosts = {"www.facebook.com", "in.pinterest.com", "www.instagram.com", "twitter.com", "www.youtube.com", "www.linkedin.com"};
        for (int i = 0; i < links.length; i++) {
            form.findViewById(links[i]).performClick();
            assertEquals(hosts[i], next(form).getData().getHost());
        }
    }
}
