// Stand-in for JW Player's QualityLevelFactory: the automatic level and one level per video format.
package com.longtailvideo.jwplayer.media.adaptive;

public final class QualityLevelFactory {
    public static QualityLevel constructAutoQualityLevel() {
        return new QualityLevel("Auto", 0, 0, 0);
    }

    public static QualityLevel constructSimpleQualityLevel(int width, int height, int bitrate) {
        return new QualityLevel(height + "p", width, height, bitrate);
    }
}
