/*
 * Tests the live calls screen: the segment strip, the list of open calls and their detail, an
 * empty segment and swipe refresh, a server error, row recycling in liveviewadapter, and the
 * plan-expiry gate on opening a call. Tests that need account data log in first. They then use
 * openLiveCalls, which waits for both RecyclerViews to get adapters and lays them out so rows
 * exist before row reads them. Stub data is edited through BackendStub.data() before the load it
 * should affect.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MimeDex.activity.LivecallDetailsActivity;
import com.MimeDex.activity.LivecallSingleDetailActivity;
import com.MimeDex.adapter.liveviewadapter;
import com.MimeDex.model.HomeModel;
import com.MimeDex.preferences.AppPreferences;
import com.developer.kalert.KAlertDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import backend.BackendStub;

public class LiveCallsTest extends AppTestBase {
    /** Opens live calls; the first segment (ALL) loads itself once the strip is drawn. */
    private static LivecallDetailsActivity openLiveCalls() {
        LivecallDetailsActivity screen = start(LivecallDetailsActivity.class);
        RecyclerView strip = screen.findViewById(R.id.rvlivecall);
        // The strip gets its adapter asynchronously, and laying it out is what starts the ALL
        // load. The call list's adapter arrives only after that.
        waitFor(() -> strip.getAdapter() != null);
        laidOut(screen, R.id.rvlivecall);
        RecyclerView calls = screen.findViewById(R.id.recyclerView);
        waitFor(() -> calls.getAdapter() != null);
        laidOut(screen, R.id.recyclerView);
        return screen;
    }

    @Test
    public void openCallsAreListedAndOpenTheirDetail() {
        logIn("demo", "demo123");
        LivecallDetailsActivity screen = openLiveCalls();
        RecyclerView calls = screen.findViewById(R.id.recyclerView);
        // ALL holds six calls; the closed 1002 and 2002 are dropped.
        assertEquals(4, calls.getAdapter().getItemCount());
        String[] scripts = {"TATASTEEL", "GOLD", "USDINR", "EURINR"};
        for (int i = 0; i < scripts.length; i++)
            assertEquals(scripts[i], ((TextView) row(calls, i, R.id.title)).getText().toString());
        // Rows 0 and 2 must carry the BUY and SELL badges of their calls.
        assertEquals("BUY", badge(row(calls, 0, R.id.llstatus)));
        assertEquals("SELL", badge(row(calls, 2, R.id.llstatus)));
        assertEquals(View.GONE, screen.findViewById(R.id.tvnodata).getVisibility());

        row(calls, 0, R.id.rlclick).performClick();
        Intent opened = next(screen);
        assertEquals(LivecallSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        LivecallSingleDetailActivity detail = start(LivecallSingleDetailActivity.class, opened);
        assertEquals("TATASTEEL", detail.<TextView>findViewById(R.id.title).getText().toString());
        assertEquals("Breakout above resistance with volume.", detail.<TextView>findViewById(R.id.details).getText().toString());
        // The detail shows the price with two decimals.
        assertEquals("168.00", detail.<TextView>findViewById(R.id.tonedetail).getText().toString());
        assertEquals("Book partial profit at target 1", detail.<TextView>findViewById(R.id.comments).getText().toString());
        assertEquals("BUY", badge(detail.findViewById(R.id.llstatus)));

        row(calls, 2, R.id.rlclick).performClick();
        detail = start(LivecallSingleDetailActivity.class, next(screen));
        assertEquals("SELL", badge(detail.findViewById(R.id.llstatus)));
    }

    @Test
    public void emptySegmentShowsNoDataAndSwipeRefreshReloadsIt() throws Exception {
        logIn("demo", "demo123");
        LivecallDetailsActivity screen = openLiveCalls();
        // CURRENCY calls are removed from the stub so that segment loads empty. They are kept
        // aside to be restored before the refresh.
        JsonArray all = BackendStub.data().getAsJsonArray("calls");
        JsonArray currency = new JsonArray();
        for (JsonElement c : all)
            if (c.getAsJsonObject().get("Segment").getAsString().equals("CURRENCY")) currency.add(c);
        for (JsonElement c : currency) all.remove(c);

        RecyclerView strip = laidOut(screen, R.id.rvlivecall);
        // Strip position 3 is expected to be the CURRENCY segment.
        row(strip, 3, R.id.tvslider).performClick();
        TextView noData = screen.findViewById(R.id.tvnodata);
        RecyclerView calls = screen.findViewById(R.id.recyclerView);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, calls.getVisibility());

        all.addAll(currency);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // The refresh reloads the segment that is currently selected, so once refreshing stops the
        // restored currency calls must replace the no-data text. There are two of them, with
        // USDINR first.
        pullToRefresh(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, calls.getVisibility());
        laidOut(screen, R.id.recyclerView);
        assertEquals(2, calls.getAdapter().getItemCount());
        assertEquals("USDINR", ((TextView) row(calls, 0, R.id.title)).getText().toString());
    }

    @Test
    public void serverErrorOnASegmentClosesTheLoadingDialog() {
        logIn("demo", "demo123");
        // Making calls a string makes the stub fail the segment load. The loading dialog must
        // still be closed and the error shown as a toast.
        BackendStub.data().addProperty("calls", "unreadable");
        LivecallDetailsActivity screen = start(LivecallDetailsActivity.class);
        RecyclerView strip = screen.findViewById(R.id.rvlivecall);
        waitFor(() -> strip.getAdapter() != null);
        laidOut(screen, R.id.rvlivecall);
        noDialogLeftOpen();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycledRowShowsAndOpensItsOwnItem() {
        // A bare Activity is enough to host the adapter and to record the intent a row click
        // starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HomeModel> items = new ArrayList<>();
        for (String title : new String[] {"EQUITY", "COMMODITY"}) {
            HomeModel item = new HomeModel();
            item.setTitle(title);
            item.setImage(R.mipmap.livecall);
            items.add(item);
        }
        liveviewadapter adapter = new liveviewadapter(items, host, "0");
        // The row built for item 0 is passed back as convertView for item 1. The reused view must
        // show COMMODITY and open COMMODITY, not the first item.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("COMMODITY", row.<TextView>findViewById(R.id.text).getText().toString());
        row.findViewById(R.id.rlAll).performClick();
        assertEquals("COMMODITY", next(host).getStringExtra("title"));
    }

    @Test
    public void planExpiredYesterdayBlocksTheCallAndEndingTodayPasses() {
        // The stub's second account is edited before logging in as expired. EndDate is set
        // relative to today so the result does not depend on the day the test runs.
        JsonObject account = BackendStub.data().getAsJsonArray("accounts").get(1).getAsJsonObject();
        account.addProperty("EndDate", LocalDate.now().minusDays(1).toString());
        logIn("expired", "expired123");
        // An end date of yesterday gives getExpiryDays of -1. Tapping a call then shows the
        // expired alert and starts nothing.
        assertEquals(-1, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getExpiryDays());
        LivecallDetailsActivity screen = openLiveCalls();
        row(screen.findViewById(R.id.recyclerView), 0, R.id.rlclick).performClick();
        KAlertDialog alert = (KAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Your plan is expired", alert.getTitleText());
        assertNull(next(screen));

        // An end date of today gives 0 days, which still counts as active, so the tap opens the
        // detail. Only a negative count blocks a call.
        account.addProperty("EndDate", LocalDate.now().toString());
        logIn("expired", "expired123");
        assertEquals(0, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getExpiryDays());
        screen = openLiveCalls();
        row(screen.findViewById(R.id.recyclerView), 0, R.id.rlclick).performClick();
        assertEquals(LivecallSingleDetailActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
