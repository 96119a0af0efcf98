// Stand-in for JW Player's SkinConfig: the web player's colours.
package com.longtailvideo.jwplayer.configuration;

public final class SkinConfig {
    private String timeSliderProgress;

    public static final class Builder {
        private final SkinConfig skin = new SkinConfig();

        public Builder timeSliderProgress(String color) {
            skin.timeSliderProgress = color;
            return this;
        }

        public SkinConfig build() {
            return skin;
        }
    }
}
