// Stand-in for JW Player's PlaybackRateConfig: whether the web player offers speed controls.
package com.longtailvideo.jwplayer.configuration;

public final class PlaybackRateConfig {
    private final boolean controls;

    private PlaybackRateConfig(boolean controls) {
        this.controls = controls;
    }

    public static final class Factory {
        public static PlaybackRateConfig createPlaybackRateConfig(boolean controls) {
            return new PlaybackRateConfig(controls);
        }
    }
}
