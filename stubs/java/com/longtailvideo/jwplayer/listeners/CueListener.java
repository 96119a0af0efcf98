// Stand-in for JW Player's CueListener: the subtitle cues that MediaPlayer hears from ExoPlayer.
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface CueListener {
    void onCues(List<Cue> cues);
}
