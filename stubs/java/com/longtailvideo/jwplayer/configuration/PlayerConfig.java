// Stand-in for JW Player's PlayerConfig: the player settings, handed to the web player as JSON.
package com.longtailvideo.jwplayer.configuration;

public final class PlayerConfig {
    private boolean autostart;
    private boolean controls;
    private boolean mute;
    private PlaybackRateConfig playbackRates;
    private SkinConfig skin;

    public boolean getMute() {
        return mute;
    }

    public static final class Builder {
        private final PlayerConfig config = new PlayerConfig();

        public Builder autostart(boolean autostart) {
            config.autostart = autostart;
            return this;
        }

        public Builder controls(boolean controls) {
            config.controls = controls;
            return this;
        }

        public Builder playbackRates(PlaybackRateConfig playbackRates) {
            config.playbackRates = playbackRates;
            return this;
        }

        public Builder skinConfig(SkinConfig skin) {
            config.skin = skin;
            return this;
        }

        public PlayerConfig build() {
            return config;
        }
    }
}
