// Stand-in for JW Player's KeyStorage: keeps the expiry of each accepted key type.
package com.longtailvideo.jwplayer.license.keys;

import android.content.Context;

public final class KeyStorage {
    public static void store(Context context, LicenseProduct product, long expiry) {
        context.getSharedPreferences("jw-keys", Context.MODE_PRIVATE).edit().putLong(product.name(), expiry).apply();
    }
}
