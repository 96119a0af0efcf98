/*
 * Treats a format as having a known language when it is non-null and its language tag is non-null
 * and lacks "unknown" in any case, for example "Unknown" is rejected.
 */
package com.longtailvideo.jwplayer.player.tracks;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class LanguageFilter implements FormatFilter {
    @Override
    public final boolean isKnownLanguage(Format format) {
        return format != null && format.language != null && !format.language.toLowerCase().contains("unknown");
    }

    @Override
    public final boolean containsKnownLanguage(List<Format> formats) {
        // Stops at the first known format, and an empty list yields false.
        for (Format format : formats)
            if (isKnownLanguage(format)) return true;
        return false;
    }
}
