// Stand-in for Google Sign-In (not served): the account comes from the result Intent that a test or a try builds with resultFor.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;
    /**
     * Held in memory only; Play services keeps the account across process restarts.
     */
    static GoogleSignInAccount signedIn;

    /** The result Intent of a sign-in by this user, for the sign-in intent's onActivityResult. */
    public static Intent resultFor(String id, String name, String email, String photoUrl) {
        return new Intent().putExtra("id", id).putExtra("name", name)
                .putExtra("email", email).putExtra("photoUrl", photoUrl);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null)
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        String photo = data.getStringExtra("photoUrl");
        signedIn = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("name"),
                data.getStringExtra("email"), photo == null ? null : Uri.parse(photo));
        return new Task<>(signedIn, null);
    }
}
