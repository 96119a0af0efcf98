// Stand-in for JW Player's QualityLevel: a rendition offered to the web player; sorts by bitrate, the automatic level highest.
package com.longtailvideo.jwplayer.media.adaptive;

public final class QualityLevel implements Comparable<QualityLevel> {
    private final String label;
    private final int width;
    private final int height;
    private final int bitrate;
    private int trackIndex;

    QualityLevel(String label, int width, int height, int bitrate) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    private int rank() {
        return "Auto".equals(label) ? Integer.MAX_VALUE : bitrate;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(rank(), other.rank());
    }
}
