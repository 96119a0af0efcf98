// Stand-in for JW Player's MetadataListener: the stream metadata that MediaPlayer hears from ExoPlayer.
package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
