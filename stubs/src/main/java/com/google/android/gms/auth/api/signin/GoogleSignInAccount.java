// Stand-in for Google Play services' GoogleSignInAccount: a signed-in Google account (the one a sign-in screen's answer names).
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
