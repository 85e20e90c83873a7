/*
 * Checks screens that show server text or link elsewhere: who-we-are, the privacy policy and their
 * failure path, the WhatsApp contact screen, and the notification list with its detail. Before
 * each test, home is started logged in as demo. Screens are then reached through the tile helper
 * or the drawer, and started with the intent home produced.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.Activity_NotificationDetail;
import com.MimeDex.activity.Activity_contactus_whatapp;
import com.MimeDex.activity.Activty_Privacypolicy;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.activity.NotificationActivity;
import com.MimeDex.activity.WoWeAreActivity;
import com.MimeDex.activity.contactusActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

public class InfoScreensTest extends AppTestBase {
    private MainActivity home;

    @Before
    public void logIn() {
        home = start(MainActivity.class, logIn("demo", "demo123"));
    }

    /**
     * Clicks the tile whose label equals title and returns the intent that click started. If no
     * label matches, nothing is clicked.
     */
    private Intent tile(String title) {
        GridView grid = home.findViewById(R.id.homeGrid);
        for (int i = 0; i < grid.getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (title.equals(tile.<TextView>findViewById(R.id.text).getText().toString())) tile.performClick();
        }
        return next(home);
    }

    private static String site(String key) {
        // Renders the stub's site HTML for key to plain text with FROM_HTML_MODE_LEGACY, so markup
        // in the stub data does not enter the comparison.
        return Html.fromHtml(BackendStub.data().getAsJsonObject("site").get(key).getAsString(), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    @Test
    public void whoWeAreShowsTheSiteText() {
        WoWeAreActivity screen = start(WoWeAreActivity.class, tile("WHO WE ARE ?"));
        TextView text = screen.findViewById(R.id.text);
        // The text loads asynchronously, so the test waits until the view holds something before
        // comparing.
        waitFor(() -> text.length() > 0);
        assertEquals(site("WhoAreWe"), text.getText().toString());
    }

    @Test
    public void privacyPolicyShowsTheSiteText() {
        Activty_Privacypolicy screen = start(Activty_Privacypolicy.class, drawer(home, "Privacy Policy"));
        TextView text = screen.findViewById(R.id.text);
        waitFor(() -> text.length() > 0);
        assertEquals(site("PrivacyPolicy"), text.getText().toString());
    }

    @Test
    public void siteTextScreensCloseTheirLoadingDialogWhenTheServerRefuses() {
        // Both intents are collected before the backend is switched to Not Found. Only the two
        // screens' own loads then meet the failure.
        Intent whoWeAre = tile("WHO WE ARE ?");
        Intent privacy = drawer(home, "Privacy Policy");
        backendAnswersNotFound();
        start(WoWeAreActivity.class, whoWeAre);
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes sure the second Not Found comes from the privacy screen and not
        // from the first screen.
        ShadowToast.reset();
        start(Activty_Privacypolicy.class, privacy);
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppLinkNeedsTheAppAndFormLinkOpensContactForm() {
        Activity_contactus_whatapp screen = start(Activity_contactus_whatapp.class, drawer(home, "Contact Us"));
        screen.findViewById(R.id.tvwhatapp).performClick();
        // With no app registered for the link, the click must start nothing.
        assertNull(next(screen));

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Once a com.whatsapp activity handles https VIEW, the click must yield a VIEW intent
        // bound to that package. Its send URL carries the phone number exactly as written, space
        // included.
        installApp(screen, whatsApp, Intent.ACTION_VIEW, "https");
        screen.findViewById(R.id.tvwhatapp).performClick();
        Intent chat = next(screen);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=+91 9000000000", chat.getData().toString());

        screen.findViewById(R.id.countactus).performClick();
        assertEquals(contactusActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void notificationRowOpensTheDetail() {
        NotificationActivity screen = start(NotificationActivity.class, drawer(home, "Notifications"));
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // RecyclerView creates no view holders until it is measured and laid out, so a 1080x1920
        // pass is forced before row 0 is looked up.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next(screen);
        assertEquals(Activity_NotificationDetail.class.getName(), detail.getComponent().getClassName());
        assertNotNull(start(Activity_NotificationDetail.class, detail).findViewById(R.id.details));
    }
}
