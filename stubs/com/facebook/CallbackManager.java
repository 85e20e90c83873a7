// Stand-in for the Facebook SDK's CallbackManager: hands the local login's result to the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) return false;
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Any result that is not OK, or that has null data, goes to onCancel, and this stub
            // never calls onError.
            loginCallback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("token"), data.getStringExtra("userId"))));
        } else {
            loginCallback.onCancel();
        }
        return true;
    }
}
