// Stand-in for JW Player's Caption: a caption track offered to the web player.
package com.longtailvideo.jwplayer.media.captions;

public final class Caption {
    private String label;
    private CaptionType kind;
    private boolean isDefault;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKind(CaptionType kind) {
        this.kind = kind;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
