// Stand-in for JW Player's MediaUrlType: the stream type of a URL (ExoPlayer's C.TYPE_* constants).
package com.longtailvideo.jwplayer.media.source;

import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

public final class MediaUrlType {
    public static int inferContentType(String url) {
        return Util.inferContentType(Uri.parse(url));
    }
}
