// Stand-in for JW Player's PlayerStateListener: playback end and speed changes.
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.PlaybackParameters;

public interface PlayerStateListener {
    void onPlaybackComplete();

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
