/*
 * Converts track indices between a full format list and the same list with unknown-language
 * formats removed, judged by the injected FormatFilter. When discardUnknownLanguage is false, both
 * directions return the index unchanged.
 */
package com.longtailvideo.jwplayer.player.tracks;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class TrackIndexMapper implements TrackIndexer {
    private final FormatFilter formatFilter;

    public TrackIndexMapper(FormatFilter formatFilter) {
        this.formatFilter = formatFilter;
    }

    @Override
    public final int getAdjustedIndex(List<Format> formats, int index, boolean discardUnknownLanguage) {

        int adjustment = 0;

        for (int i = 0; i <= index && i < formats.size(); i++) {
            Format current = formats.get(i);
            if (discardUnknownLanguage && !formatFilter.isKnownLanguage(current)) adjustment++;
        }

        // Example: formats [unknown, en, unknown, fr] with index 3 counts two unknowns, giving 1.
        return index - adjustment;
    }

    @Override
    public final int getAdjustedIndexReverse(List<Format> formats, int index, boolean discardUnknownLanguage) {

        for (int i = 0; i <= index && i < formats.size(); i++) {
            Format current = formats.get(i);
            // Index grows while scanning, which widens the loop. For filtered index 1 in that
            // list, the unknown entries at 0 and 2 raise it to 3, which is fr.
            if (discardUnknownLanguage && !formatFilter.isKnownLanguage(current)) index++;
        }

        return index;
    }
}
