/*
 * Launches the splash screen under Robolectric, follows the first activity it starts, and prints
 * that screen's class name and visible texts, plus a PNG of it when native graphics are on.
 */
package com.MimeDex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MimeDex.activity.splashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app the way a user does, under Robolectric as its host,
 * against the backend stand-in, and prints the screen it reaches. Not part of the default test run.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // Peeks, so the started Intent stays queued for next() to consume; waitFor idles the main
        // looper until then or fails after ten seconds.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = next(splash);
        // The second activity is built from the class named in the splash's explicit Intent, with
        // that Intent, so its extras reach onCreate.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Reached screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Views need a measure and layout pass to have sizes before draw; both use a fixed
            // frame of 1080 by 1920 pixels.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png);
        } else {
            System.out.println("Picture skipped: Robolectric's native graphics do not load on this machine.");
        }
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an unfilled field prints its hint.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
