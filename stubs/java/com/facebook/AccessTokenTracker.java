// Stand-in for Facebook Login's AccessTokenTracker (not served): tracks from construction until stopTracking and hears every change of the current token.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * No startTracking or isTracking here.
 */
public abstract class AccessTokenTracker {
    static final List<AccessTokenTracker> live = new ArrayList<>();

    public AccessTokenTracker() {
        live.add(this);
    }

    public void stopTracking() {
        live.remove(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
