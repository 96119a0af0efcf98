// Stand-in for JW Player's PlaylistItem: the sources of one item to play.
package com.longtailvideo.jwplayer.media.playlists;

import java.util.List;

public final class PlaylistItem {
    private List<MediaSource> sources;

    public void setSources(List<MediaSource> sources) {
        this.sources = sources;
    }
}
