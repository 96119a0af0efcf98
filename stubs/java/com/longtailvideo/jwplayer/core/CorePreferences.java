// Stand-in for JW Player's CorePreferences: small values kept by the web player's cache, such as the copied version.
package com.longtailvideo.jwplayer.core;

import android.content.Context;

public final class CorePreferences {
    public static String get(Context context, String key) {
        return context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
