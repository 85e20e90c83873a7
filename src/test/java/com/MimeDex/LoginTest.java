package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.EditText;

import com.MimeDex.activity.ActivityLogin;
import com.MimeDex.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    @Test
    public void emptyUsernameIsRefused() {
        ActivityLogin login = start(ActivityLogin.class);
        login.<Button>findViewById(R.id.button_Login).performClick();
        assertEquals("Please enter Username!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountFromTheDataFileReachesHome() {
        ActivityLogin login = start(ActivityLogin.class);
        login.<EditText>findViewById(R.id.edt_User).setText("demo");
        login.<EditText>findViewById(R.id.edt_pswrd).setText("demo123");
        login.<Button>findViewById(R.id.button_Login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        MainActivity home = start(MainActivity.class);
        assertNotNull(home.findViewById(R.id.homeGrid));
    }
}
