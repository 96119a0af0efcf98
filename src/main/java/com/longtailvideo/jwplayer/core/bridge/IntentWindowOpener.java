/*
 * Opens a URL handed to the player by parsing it into an Android Intent and starting an activity
 * for it; URLs that fail to parse are logged and dropped.
 */
package com.longtailvideo.jwplayer.core.bridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;

import java.net.URISyntaxException;

public final class IntentWindowOpener implements WindowOpenHandler {

    private Context context;

    public IntentWindowOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void openWindow(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Requiring BROWSABLE and clearing any component or selector parsed from the URI
            // leaves the system to choose the handler from the intent's action and data.
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
