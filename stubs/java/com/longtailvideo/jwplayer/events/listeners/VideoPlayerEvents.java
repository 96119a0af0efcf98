// Stand-in for JW Player's player listener types; those without a method are only the types ListenerRegistry names.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.LevelsEvent;
import com.longtailvideo.jwplayer.events.MetaEvent;

public interface VideoPlayerEvents {
    interface OnAudioTrackChangedListener {}
    interface OnAudioTracksListener {}
    interface OnBufferChangeListener {}
    interface OnBufferListener {}
    interface OnCaptionsChangedListener {}
    interface OnCaptionsListListener {}
    interface OnCompleteListener {
        void onComplete();
    }
    interface OnControlBarVisibilityListener {}
    interface OnControlsListener {}
    interface OnDisplayClickListener {}
    interface OnErrorListener {
        void onError(String message);
    }
    interface OnFirstFrameListener {}
    interface OnFullscreenListener {
        void onFullscreen(FullscreenEvent event);
    }
    interface OnIdleListener {}
    interface OnLevelsChangedListener {}
    interface OnLevelsListener {
        void onLevels(LevelsEvent event);
    }
    interface OnMetaListener {
        void onMeta(MetaEvent event);
    }
    interface OnMuteListener {}
    interface OnPauseListener {}
    interface OnPlayListener {
        void onPlay();
    }
    interface OnPlaybackRateChangedListener {}
    interface OnPlaylistCompleteListener {}
    interface OnPlaylistItemListener {}
    interface OnPlaylistListener {}
    interface OnReadyListener {}
    interface OnSeekListener {}
    interface OnSeekedListener {}
    interface OnSetupErrorListener {}
    interface OnTimeListener {}
    interface OnVisualQualityListener {}
}
