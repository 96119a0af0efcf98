/*
 * Receives safe-region position strings from a web page through a JavaScript interface and passes
 * them to the player core on the supplied Handler's thread.
 */
package com.longtailvideo.jwplayer.core.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.core.PlayerCore;

public final class SafeRegionBridge {

    private Handler handler;
    public PlayerCore player;

    public SafeRegionBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void onSafeRegion(final String position) {
        // JavascriptInterface calls arrive off the UI thread, so the work is posted. player must
        // be set before the page calls this, because run() dereferences it.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                player.setSafeRegion(position);
            }
        });
    }

}
