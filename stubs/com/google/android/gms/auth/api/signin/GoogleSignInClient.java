// Stand-in for Google Play services' GoogleSignInClient: its sign-in intent carries one local account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN_STANDIN";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        // This carries a fixed account, unlike the library, which opens Google's sign-in screen.
        Intent intent = new Intent(ACTION_SIGN_IN).putExtra("id", "200000000000002").putExtra("displayName", "Local Google User");
        if (options.requestEmail) intent.putExtra("email", "google.user@example.com");
        return intent;
    }
}
