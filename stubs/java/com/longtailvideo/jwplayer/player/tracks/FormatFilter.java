// Stand-in for JW Player's FormatFilter: tells formats of a known language.
package com.longtailvideo.jwplayer.player.tracks;

import com.google.android.exoplayer2.Format;

import java.util.List;

public interface FormatFilter {
    boolean isKnownLanguage(Format format);

    boolean containsKnownLanguage(List<Format> formats);
}
