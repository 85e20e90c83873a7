// Stand-in for Google Play services' Auth entry point: reads the sign-in stand-in's result intent.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = data -> new GoogleSignInResult(
            data != null && data.hasExtra("id") ? new GoogleSignInAccount(data.getStringExtra("id"),
                    data.getStringExtra("displayName"), data.getStringExtra("email"), data.getParcelableExtra("photoUrl")) : null);
}
