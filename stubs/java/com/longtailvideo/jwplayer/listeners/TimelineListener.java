// Stand-in for JW Player's TimelineListener: ExoPlayer's timeline with the stream's manifest.
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.Timeline;

public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);
}
