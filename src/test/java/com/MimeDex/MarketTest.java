/*
 * Exercises the market news screens after a demo login: the segment strip and news list on
 * LatestMarketActivity, the detail screen opened from a row, and the full image viewer opened from
 * the detail. Rows are read and clicked through base helpers only after layout has been forced.
 * Each intent the app starts is reused to start the next activity, so data moves between screens
 * only through intent extras. A separate test makes the backend answer not found and checks that
 * both loading screens close their dialog and show the server's message.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.Activity_singlemarketdetails;
import com.MimeDex.activity.FullImage_activity;
import com.MimeDex.activity.LatestMarketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends AppTestBase {
    /**
     * Returns the trimmed text of a TextView by id, so the detail assertions ignore leading and
     * trailing whitespace in the bound text.
     */
    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString().trim();
    }

    @Test
    public void refusedLoadsCloseTheLoadingDialogWithTheServersMessage() {
        logIn("demo", "demo123");
        // This is called after logIn, so the login succeeds and only the screen loads that follow
        // get the not-found answer.
        backendAnswersNotFound();
        start(LatestMarketActivity.class);
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the second assertion read the detail screen's toast
        // rather than the list's leftover one.
        ShadowToast.reset();
        // The detail screen is started directly, with only a reporttype extra and no list behind
        // it.
        start(Activity_singlemarketdetails.class, new Intent().putExtra("reporttype", "501"));
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void segmentNewsAreListedSharedAndOpenedDownToTheImage() {
        logIn("demo", "demo123");
        LatestMarketActivity screen = start(LatestMarketActivity.class);
        RecyclerView strip = screen.findViewById(R.id.rvlatestnews);
        RecyclerView news = screen.findViewById(R.id.rcnewsdetails);
        // The strip gets its adapter first. Laying it out creates its row views, so row(strip,
        // ...) has a view to click.
        waitFor(() -> strip.getAdapter() != null);
        laidOut(screen, R.id.rvlatestnews);
        waitFor(() -> news.getAdapter() != null);
        // Before any segment is picked the list holds four items. Tapping strip row 1 narrows it
        // to two.
        assertEquals(4, news.getAdapter().getItemCount());

        RecyclerView.Adapter<?> all = news.getAdapter();
        row(strip, 1, R.id.tvslider).performClick();
        // Picking a segment installs a new adapter instead of changing the old one, so the wait
        // compares identity with the saved adapter.
        waitFor(() -> news.getAdapter() != all);
        laidOut(screen, R.id.rcnewsdetails);
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("Markets open higher on global cues", ((TextView) row(news, 0, R.id.titlename)).getText().toString());
        assertEquals("IT stocks drag the index", ((TextView) row(news, 1, R.id.titlename)).getText().toString());

        row(news, 0, R.id.rlshare).performClick();
        // Sharing starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT. Its text
        // begins with the item's title followed by a blank line.
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Markets open higher on global cues\n\n"));

        row(news, 0, R.id.rlVmore).performClick();
        Intent opened = next(screen);
        assertEquals(Activity_singlemarketdetails.class.getName(), opened.getComponent().getClassName());
        // The intent the list started is reused, so the detail screen receives exactly the extras
        // the row put in.
        Activity_singlemarketdetails detail = start(Activity_singlemarketdetails.class, opened);
        // The detail fields fill in after a load, so the test polls until shortdec has text before
        // comparing all three fields.
        waitFor(() -> text(detail, R.id.shortdec).length() > 0);
        assertEquals("Markets open higher on global cues", text(detail, R.id.shortdec));
        assertEquals("2024-05-02", text(detail, R.id.Time));
        assertEquals("Benchmark indices opened higher, led by metals and banks.", text(detail, R.id.title));

        detail.findViewById(R.id.image).performClick();
        Intent image = next(detail);
        assertEquals(FullImage_activity.class.getName(), image.getComponent().getClassName());
        // The image tap puts the image address in the imageurl extra. Starting FullImage_activity
        // with that intent must leave its imageview visible.
        assertEquals("http://newsportal.example/admin/news/501.jpg", image.getStringExtra("imageurl"));
        FullImage_activity full = start(FullImage_activity.class, image);
        assertEquals(View.VISIBLE, full.findViewById(R.id.imageview).getVisibility());
    }
}
