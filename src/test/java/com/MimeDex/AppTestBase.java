package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.TreeMap;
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

    /** Points the app at a path the backend does not serve, so that every call answers 404 Not Found. */
    protected void backendAnswersNotFound() {
        System.setProperty("Base_URL", baseUrl + "gone/");
    }

    /** Waits until no dialog is left open; a loading dialog that nothing closes fails here. */
    protected static void noDialogLeftOpen() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Pulls the list down as a user does: the spinner shows and the refresh listener runs. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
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

    /** Logs in through the login screen as a user does; returns the Intent it started (home). */
    protected static Intent logIn(ActivityLogin login, String user, String password) {
        login.<EditText>findViewById(R.id.edt_User).setText(user);
        login.<EditText>findViewById(R.id.edt_pswrd).setText(password);
        login.findViewById(R.id.button_Login).performClick();
        waitFor(login::isFinishing);
        Intent home = next(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    protected static Intent logIn(String user, String password) {
        return logIn(start(ActivityLogin.class), user, password);
    }

    /** Lays a list out on a phone-sized screen so that its rows are bound. */
    protected static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps the drawer row with this name and returns what it started. */
    protected static Intent drawer(MainActivity home, String name) {
        ListView list = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.<TextView>findViewById(R.id.textViewName).getText().toString().equals(name)) {
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return next(home);
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    /** Installs an app whose activity takes this action on links of this scheme. */
    protected static void installApp(Activity a, ComponentName app, String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** What a call's BUY/SELL badge reads: its visible labels, one text per place they are drawn at. */
    protected static String badge(View call) {
        TreeMap<Integer, String> shown = new TreeMap<>();
        for (int id : new int[] {R.id.action, R.id.actionsell}) {
            TextView label = call.findViewById(id);
            if (label.isShown()) shown.put(label.getLeft(), label.getText().toString());
        }
        return String.join("", shown.values());
    }

    protected static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
