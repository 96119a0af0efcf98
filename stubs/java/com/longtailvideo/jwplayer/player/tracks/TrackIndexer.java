// Stand-in for JW Player's TrackIndexer: maps between the player's track indexes and those of a list without unknown languages.
package com.longtailvideo.jwplayer.player.tracks;

import com.google.android.exoplayer2.Format;

import java.util.List;

public interface TrackIndexer {
    int getAdjustedIndex(List<Format> formats, int index, boolean discardUnknownLanguage);

    int getAdjustedIndexReverse(List<Format> formats, int index, boolean discardUnknownLanguage);
}
