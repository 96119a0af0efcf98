// Stand-in for JW Player's Strings: the SDK's texts from resources.
package com.longtailvideo.jwplayer.utils;

import android.content.Context;

public final class Strings {
    private final Context context;

    public Strings(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
