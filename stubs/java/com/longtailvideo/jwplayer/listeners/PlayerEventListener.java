// Stand-in for JW Player's PlayerEventListener: the ExoPlayer events that MediaPlayer passes on.
package com.longtailvideo.jwplayer.listeners;

public interface PlayerEventListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onTracksChanged();

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onPlayerError(Exception error);
}
