/*
 * Tests the podcast list reached from the home grid: its four loaded rows, the segment strip
 * filter, the search box with back handling, and the player screen opened from a row. openPodcasts
 * goes through login and home and waits until four rows exist. rows returns -1 while no adapter is
 * set, so a wait can tell "not loaded" from "empty". titles forces layout and reads each row's
 * title. Clicked rows start intents that are followed into ActivityViewSpeaking to check the video
 * id and title passed along.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.ActivityViewSpeaking;
import com.MimeDex.activity.Activitypodcasts;
import com.MimeDex.activity.MainActivity;
import com.MimeDex.adapter.PodcastAdapter;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PodcastTest extends AppTestBase {
    /** Logs in as demo, taps the PODCAST tile on home and waits for the list. */
    private Activitypodcasts openPodcasts() {
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        GridView grid = home.findViewById(R.id.homeGrid);
        // Tiles have no individual ids, so each one is built from the grid adapter and matched by
        // its label. The PODCAST tile's click is what starts the intent taken next.
        for (int i = 0; i < grid.getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if ("PODCAST".equals(tile.<TextView>findViewById(R.id.text).getText().toString())) tile.performClick();
        }
        Activitypodcasts p = start(Activitypodcasts.class, next(home));
        // Waiting for exactly four rows means the load has finished, not just that some adapter
        // exists.
        waitFor(() -> rows(p) == 4);
        return p;
    }

    private static int rows(Activitypodcasts p) {
        RecyclerView.Adapter<?> a = p.<RecyclerView>findViewById(R.id.recyclerView).getAdapter();
        // Returning -1 when there is no adapter keeps an unloaded list distinct from an empty one,
        // which returns 0.
        return a == null ? -1 : a.getItemCount();
    }

    private static List<String> titles(Activitypodcasts p) {
        // Layout is forced so every adapter position has a view holder. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        RecyclerView rv = laidOut(p, R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(rv.findViewHolderForAdapterPosition(i).itemView.<TextView>findViewById(R.id.title).getText().toString());
        return out;
    }

    @Test
    public void segmentFilterAndTapPlaysTheVideo() {
        Activitypodcasts p = openPodcasts();
        assertEquals(List.of("Equity Market Outlook", "Options Trading Basics", "Gold and Silver Weekly", "Rupee Dollar Movement"), titles(p));
        waitFor(() -> p.<RecyclerView>findViewById(R.id.rvdetail).getAdapter() != null);
        RecyclerView strip = laidOut(p, R.id.rvdetail);
        // Segments are matched by label rather than position. Clicking COMMODITY leaves one title,
        // Gold and Silver Weekly.
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            TextView segment = strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvslider);
            if ("COMMODITY".contentEquals(segment.getText())) { segment.performClick(); break; }
        }
        assertEquals(List.of("Gold and Silver Weekly"), titles(p));

        // After filtering, position 0 is the only row, so the intent it starts must carry that
        // podcast's data.
        laidOut(p, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = next(p);
        assertEquals(ActivityViewSpeaking.class.getName(), play.getComponent().getClassName());
        ActivityViewSpeaking speaking = start(ActivityViewSpeaking.class, play);
        YouTubePlayerView player = speaking.findViewById(R.id.youtubeplayer);
        assertEquals("goldWeekly3", player.getVideoId());
        assertEquals("Gold and Silver Weekly", speaking.<TextView>findViewById(R.id.title).getText().toString());
    }

    @Test
    public void rowsRecycledByTheListBindTheirOwnViews() {
        Activitypodcasts p = openPodcasts();
        RecyclerView rv = laidOut(p, R.id.recyclerView);
        PodcastAdapter adapter = (PodcastAdapter) rv.getAdapter();
        // Two holders are created and the first is bound later to position 2. This checks that a
        // holder bound after another was created still updates its own title and click target.
        PodcastAdapter.VideoViewHolder recycled = adapter.createViewHolder(rv, 0);
        adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(recycled, 2);
        assertEquals("Gold and Silver Weekly", recycled.itemView.<TextView>findViewById(R.id.title).getText().toString());
        recycled.itemView.findViewById(R.id.llplayer).performClick();
        // Clicking llplayer passes the bound item's video link in the videolink extra, here
        // goldWeekly3 for position 2.
        assertEquals("goldWeekly3", next(p).getStringExtra("videolink"));
    }

    @Test
    public void refusedLoadClosesTheDialogAndSearchAndBackStillWork() {
        MainActivity home = start(MainActivity.class, logIn("demo", "demo123"));
        // Refusal is switched on after login and home are up, so only the podcast load fails.
        backendAnswersNotFound();
        Activitypodcasts p = start(Activitypodcasts.class, new Intent(home, Activitypodcasts.class));
        noDialogLeftOpen();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.img_search).performClick();
        p.<EditText>findViewById(R.id.edit_searchpodcast).setText("gold");
        // Searching with nothing loaded gives zero rows and shows tvnodata instead of failing.
        assertEquals(0, rows(p));
        assertEquals(View.VISIBLE, p.findViewById(R.id.tvnodata).getVisibility());
        p.onBackPressed();
        assertEquals(View.GONE, p.findViewById(R.id.rlsearch).getVisibility());
        noDialogLeftOpen();
    }

    @Test
    public void searchFiltersFromTheFourthCharacterAndBackRestores() {
        Activitypodcasts p = openPodcasts();
        p.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.rlsearch).getVisibility());
        EditText search = p.findViewById(R.id.edit_searchpodcast);
        // With three characters all four rows remain, because filtering begins at the fourth
        // character. "gold" matching "Gold and Silver Weekly" shows the match ignores case.
        search.setText("Gol");
        assertEquals(4, rows(p));
        search.setText("gold");
        assertEquals(List.of("Gold and Silver Weekly"), titles(p));
        assertEquals(View.GONE, p.findViewById(R.id.tvnodata).getVisibility());
        search.setText("Zinc");
        assertEquals(0, rows(p));
        assertEquals(View.VISIBLE, p.findViewById(R.id.tvnodata).getVisibility());

        // Back first hides the search bar, and the list then returns to all four rows.
        p.onBackPressed();
        assertEquals(View.GONE, p.findViewById(R.id.rlsearch).getVisibility());
        waitFor(() -> rows(p) == 4);
    }
}
