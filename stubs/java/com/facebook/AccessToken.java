// Stand-in for Facebook Login's AccessToken (not served): the signed-in user's token; setting it tells every live AccessTokenTracker.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;

public class AccessToken {
    private static AccessToken current;
    /** What the Graph knows of this token's user: id, name, email. */
    final Bundle user;

    AccessToken(Bundle user) {
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old = current;
        current = token;
        if (old == token) return;
        // Trackers run synchronously here, unlike the SDK's broadcast.
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.live))
            tracker.onCurrentAccessTokenChanged(old, token);
    }
}
