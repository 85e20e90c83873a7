package com.MimeDex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** Starts the backend stand-in for each test and points the app's base-URL setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected String baseUrl;

    @Before
    public void startBackend() {
        baseUrl = BackendStub.start();
        System.setProperty("Base_URL", baseUrl);
        System.setProperty("Instamojo_URL", baseUrl.replace("api/", ""));
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity this one started, or null. */
    protected static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
