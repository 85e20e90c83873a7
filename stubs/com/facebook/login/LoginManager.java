// Stand-in for the Facebook SDK's LoginManager: signs in one local profile; no network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {
    private static final String USER_ID = "100000000000001";
    private static final String TOKEN = "local-facebook-token-" + USER_ID;
    private static LoginManager instance;
    private CallbackManager callbackManager;
    private boolean loggedIn;

    public static LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
        this.callbackManager = callbackManager;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isFullyInitialized()) throw new FacebookException("The SDK has not been initialized");
        loggedIn = true;
        CallbackManager manager = callbackManager;
        if (manager == null) return;
        Intent result = new Intent().putExtra("token", TOKEN).putExtra("userId", USER_ID);
        // Unlike the SDK, no login screen opens and the permissions are ignored. The stub posts
        // the result straight to the registered CallbackManager.
        new Handler(Looper.getMainLooper()).post(() -> manager.onActivityResult(
                CallbackManager.LOGIN_REQUEST_CODE, loggedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result));
    }

    public void logOut() {
        loggedIn = false;
    }
}
