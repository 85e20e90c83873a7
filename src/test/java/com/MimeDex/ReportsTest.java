/*
 * Exercises the research report and performance report screens under Robolectric after a demo
 * login, against the data BackendStub serves. openResearch brings the research screen to a usable
 * state by waiting, in order, for the type chips, the segment tabs and the report list, and each
 * research test goes through it before touching rows. Tests click rows, capture the intents the
 * screen starts, start the next activity from those intents and check its views. Together they
 * cover download, share, view more, combined filters, a search with no match, a failed refresh and
 * a detail that is not found.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MimeDex.activity.Activity_ResearchReportDetail;
import com.MimeDex.activity.PerformanceReportsActivity;
import com.MimeDex.activity.ResearchReportSingleDetail;
import com.MimeDex.activity.performanceReportsingledetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportsTest extends AppTestBase {
    /**
     * The cast is unchecked, so a view that is not a TextView fails the test with
     * ClassCastException rather than with an assertion message.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Waits until no progress dialog is left open, then lays the report list out. */
    private static RecyclerView settled(Activity a) {
        noDialogLeftOpen();
        return laidOut(a, R.id.recyclerViewreportdetails);
    }

    /**
     * The segment list is polled until it has an adapter before it is laid out, because a
     * RecyclerView with no adapter lays out no rows and a later click on a tab would find nothing.
     * The report list is settled last, so callers start from the unfiltered list.
     */
    private static Activity_ResearchReportDetail openResearch() {
        Activity_ResearchReportDetail screen = start(Activity_ResearchReportDetail.class);
        laidOut(screen, R.id.selecttype);
        RecyclerView segments = screen.findViewById(R.id.rvreasearchreport);
        waitFor(() -> segments.getAdapter() != null);
        laidOut(screen, R.id.rvreasearchreport);
        settled(screen);
        return screen;
    }

    @Test
    public void researchReportsOpenDownloadShareAndViewMore() {
        logIn("demo", "demo123");
        Activity_ResearchReportDetail screen = openResearch();
        RecyclerView reports = settled(screen);
        // Four rows is the full unfiltered set, and BackendStub's GetResearchReports returns 20
        // per page, so paging does not cut this count.
        assertEquals(4, reports.getAdapter().getItemCount());
        assertEquals("Equity Daily Outlook", text(row(reports, 0, R.id.report_name)));

        row(reports, 0, R.id.rldownload).performClick();
        Intent download = next(screen);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://portal.example/admin/reports/701.pdf", download.getDataString());

        row(reports, 0, R.id.share).performClick();
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // wraps it, so the share details are read from that inner intent.
        Intent share = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Equity Daily Outlook\n\n"));

        row(reports, 0, R.id.llviewmore).performClick();
        Intent more = next(screen);
        assertEquals(ResearchReportSingleDetail.class.getName(), more.getComponent().getClassName());
        // Starting the detail from the captured intent checks that view more hands over enough to
        // show the same report, down to the PDF URL the WebView loads.
        ResearchReportSingleDetail detail = start(ResearchReportSingleDetail.class, more);
        assertEquals("2024-05-02", text(detail.findViewById(R.id.date)));
        assertEquals("Equity Daily Outlook", text(detail.findViewById(R.id.detailname)));
        assertEquals("EQUITY", text(detail.findViewById(R.id.segmentname)));
        WebView web = detail.findViewById(R.id.webview);
        assertEquals("http://portal.example/admin/reports/701.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void typeChipSegmentTabAndSearchCombineAndEmptyShowsNoReport() {
        logIn("demo", "demo123");
        Activity_ResearchReportDetail screen = openResearch();
        // Type chip 1 narrows four reports to two, and segment tab 1 then narrows them to one.
        // This shows the filters combine rather than replace each other, matching BackendStub,
        // which ANDs segment, report type and search text and treats 0, ALL or AllTYPE as no
        // filter.
        row(laidOut(screen, R.id.selecttype), 1, R.id.tvslider).performClick();
        RecyclerView reports = settled(screen);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("Bullion Daily Report", text(row(reports, 1, R.id.report_name)));

        row(laidOut(screen, R.id.rvreasearchreport), 1, R.id.tvslider).performClick();
        reports = settled(screen);
        assertEquals(1, reports.getAdapter().getItemCount());
        assertEquals("Equity Daily Outlook", text(row(reports, 0, R.id.report_name)));

        screen.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlsearch).getVisibility());
        // The trailing space is deliberate. BackendStub trims SearchText and lowercases both sides
        // before a contains match, so this asks for names containing weekly, and with the chip and
        // tab filters still on, none match.
        screen.<EditText>findViewById(R.id.edit_search).setText("weekly ");
        screen.findViewById(R.id.button_search).performClick();
        reports = settled(screen);
        assertEquals(0, reports.getAdapter().getItemCount());
        TextView noReport = screen.findViewById(R.id.noreport);
        assertEquals(View.VISIBLE, noReport.getVisibility());
        assertEquals("NO Report", noReport.getText().toString());

        // Back closes the search first. The count returns to 1, not 4, which shows the chip and
        // tab filters outlive the search while the search text is dropped.
        screen.onBackPressed();
        reports = settled(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.rlsearch).getVisibility());
        assertEquals(View.GONE, noReport.getVisibility());
        assertEquals(1, reports.getAdapter().getItemCount());
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndShowsTheListAgain() throws Exception {
        logIn("demo", "demo123");
        Activity_ResearchReportDetail screen = openResearch();
        // This is set only after openResearch, so the first load succeeds and only the refresh
        // gets the not-found answer.
        backendAnswersNotFound();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        pullToRefresh(swipe);
        // The spinner is polled rather than checked once, and the list must still be visible
        // afterwards, so a failed refresh may not hide it.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerViewreportdetails).getVisibility());
    }

    @Test
    public void performanceDetailThatIsNotFoundClosesItsLoadingDialog() {
        logIn("demo", "demo123");
        // 9999 matches no call, so the lookup fails. The test requires the loading dialog closed
        // and Not Found shown as a toast.
        start(performanceReportsingledetailActivity.class, new Intent().putExtra("intCallID", "9999"));
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void performanceRowsOpenTheirClosedCall() {
        logIn("demo", "demo123");
        PerformanceReportsActivity screen = start(PerformanceReportsActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
        laidOut(screen, R.id.recyclerView);
        // BackendStub's GetPerformanceReport keeps only calls whose UpdateStatus is Close,
        // ignoring case, and copies each call's CallID into intCallID. The two rows and the 1002
        // extra below rest on that.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("INFY", text(row(rows, 0, R.id.title)));
        assertEquals("CRUDEOIL", text(row(rows, 1, R.id.title)));
        assertEquals("SELL", badge(row(rows, 0, R.id.llstatus)));
        assertEquals("BUY", badge(row(rows, 1, R.id.llstatus)));

        row(rows, 0, R.id.rlclick).performClick();
        Intent opened = next(screen);
        assertEquals(performanceReportsingledetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("intCallID"));
        performanceReportsingledetailActivity detail = start(performanceReportsingledetailActivity.class, opened);
        // The title is polled first, so the other fields are read only once the detail has filled
        // in.
        waitFor(() -> text(detail.findViewById(R.id.title)).equals("INFY"));
        assertEquals("Weak results, lower highs.", text(detail.findViewById(R.id.details)));
        assertEquals("Target 1 achieved", text(detail.findViewById(R.id.commitnt)));
        assertEquals("EQUITY", text(detail.findViewById(R.id.exchange)));
        assertEquals("1420", text(detail.findViewById(R.id.slexit)));
        assertEquals("SELL", badge(detail.findViewById(R.id.llstatus)));
    }
}
