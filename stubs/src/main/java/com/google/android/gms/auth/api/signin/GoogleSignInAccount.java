// Stand-in for Google Play services' GoogleSignInAccount: a signed-in Google account (never handed out here: sign-in always fails).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
