package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.Activity_singlemarketdetails;
import com.MimeDex.activity.FullImage_activity;
import com.MimeDex.activity.LatestMarketActivity;
import com.MimeDex.activity.MainActivity;

import org.junit.Test;

public class MarketTest extends AppTestBase {
    private static void logIn(String user, String password) {
        ActivityLogin login = start(ActivityLogin.class);
        login.<EditText>findViewById(R.id.edt_User).setText(user);
        login.<EditText>findViewById(R.id.edt_pswrd).setText(password);
        login.<Button>findViewById(R.id.button_Login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString().trim();
    }

    @Test
    public void segmentNewsAreListedSharedAndOpenedDownToTheImage() {
        logIn("demo", "demo123");
        LatestMarketActivity screen = start(LatestMarketActivity.class);
        RecyclerView strip = screen.findViewById(R.id.rvlatestnews);
        RecyclerView news = screen.findViewById(R.id.rcnewsdetails);
        waitFor(() -> strip.getAdapter() != null);
        laidOut(screen, R.id.rvlatestnews);
        waitFor(() -> news.getAdapter() != null);
        assertEquals(4, news.getAdapter().getItemCount());

        RecyclerView.Adapter<?> all = news.getAdapter();
        row(strip, 1, R.id.tvslider).performClick();
        waitFor(() -> news.getAdapter() != all);
        laidOut(screen, R.id.rcnewsdetails);
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("Markets open higher on global cues", ((TextView) row(news, 0, R.id.titlename)).getText().toString());
        assertEquals("IT stocks drag the index", ((TextView) row(news, 1, R.id.titlename)).getText().toString());

        row(news, 0, R.id.rlshare).performClick();
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Markets open higher on global cues\n\n"));

        row(news, 0, R.id.rlVmore).performClick();
        Intent opened = next(screen);
        assertEquals(Activity_singlemarketdetails.class.getName(), opened.getComponent().getClassName());
        Activity_singlemarketdetails detail = start(Activity_singlemarketdetails.class, opened);
        waitFor(() -> text(detail, R.id.shortdec).length() > 0);
        assertEquals("Markets open higher on global cues", text(detail, R.id.shortdec));
        assertEquals("2024-05-02", text(detail, R.id.Time));
        assertEquals("Benchmark indices opened higher, led by metals and banks.", text(detail, R.id.title));

        detail.findViewById(R.id.image).performClick();
        Intent image = next(detail);
        assertEquals(FullImage_activity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://newsportal.example/admin/news/501.jpg", image.getStringExtra("imageurl"));
        FullImage_activity full = start(FullImage_activity.class, image);
        assertEquals(View.VISIBLE, full.findViewById(R.id.imageview).getVisibility());
    }
}
