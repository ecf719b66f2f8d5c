// Stand-in for Google Play services' GoogleSignIn (a sign-in service; plain stand-in): there is no
// Google account on this host unless the sign-in screen's answer names one. The account read from a
// sign-in result is the one that answer carries, as the real sign-in screen puts the chosen account
// into its result intent (here its e-mail, the extra EXTRA_ACCOUNT "googleSignInAccount"); an answer
// without one (cancelled, no account) reads as "not signed in". Nothing stays signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    /** CommonStatusCodes.SIGN_IN_REQUIRED. */
    static final int SIGN_IN_REQUIRED = 4;
    /** The extra of the sign-in screen's result intent that holds the chosen account's e-mail. */
    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (email != null) {
            source.setResult(new GoogleSignInAccount(email));
        } else {
            source.setException(new ApiException(SIGN_IN_REQUIRED, "not signed in"));
        }
        return source.getTask();
    }
}
