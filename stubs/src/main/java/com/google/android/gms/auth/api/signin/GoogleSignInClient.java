// Stand-in for Google Play services' GoogleSignInClient: hands out the sign-in intent and signs out; nothing stays signed in on this host.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The intent to start for a result; GoogleSignIn reads the chosen account from its answer. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra("emailRequested", options.isEmailRequested());
    }

    /** Nothing stays signed in, so signing out always succeeds. */
    public Task<Void> signOut() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
