// Stand-in for JW Player's CaptionType: the kind of a caption track.
package com.longtailvideo.jwplayer.media.captions;

public enum CaptionType {
    CAPTIONS
}
