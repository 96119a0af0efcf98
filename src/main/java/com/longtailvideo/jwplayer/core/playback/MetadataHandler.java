/*
 * Turns player callbacks into JW Player metadata. Each timed-metadata callback collects only the
 * ID3 frames into a new Metadata and dispatches it as a MetaEvent. Each track change reads the
 * selected video and audio Format and merges its fields into one stored Metadata, which is
 * reported to the PlayerCore under the given tag. The stored value builds up over time: newBuilder
 * copies the last stored value, so a video update keeps the audio fields already stored, and the
 * reverse. The other listener callbacks do nothing.
 */
package com.longtailvideo.jwplayer.core.playback;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.bridge.EventDispatcher;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.player.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides JW Player metadata events in response to player callbacks.
 */
public final class MetadataHandler implements com.longtailvideo.jwplayer.listeners.MetadataListener,
        com.longtailvideo.jwplayer.listeners.PlayerEventListener {

    private final PlayerCore reporter;
    private final MediaPlayer player;

    /**
     * Last metadata built from track changes. It is null until the first update is stored, and
     * later builders start from it.
     */
    private Metadata metadata;

    private final String tag;
    private final EventDispatcher eventDispatcher;

    public MetadataHandler(MediaPlayer player, PlayerCore reporter, EventDispatcher eventDispatcher, String tag) {
        this.player = player;
        this.reporter = reporter;
        this.eventDispatcher = eventDispatcher;
        this.tag = tag;
    }

    private Metadata.Builder newBuilder() {
        return metadata == null ? new Metadata.Builder() : new Metadata.Builder(metadata);
    }

    /**
     * Replaces the stored value and reports its string form every time. A track change where both
     * video and audio have several formats therefore sends two reports, and the second one carries
     * both sets of fields.
     */
    private void storeMetadata(Metadata.Builder update) {
        metadata = update.build();
        reporter.notifyProviderData(tag, metadata.toString());
    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        // Only ID3 entries are reported; others, such as DASH event messages, are skipped.
        List<Id3Frame> id3Frames = new ArrayList<>();

        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof Id3Frame) id3Frames.add((Id3Frame) metadata.get(i));
        }

        // Uses a fresh builder rather than newBuilder, so the event has no stored track fields,
        // and it is never stored. A callback with no ID3 frames still dispatches an event with an
        // empty list.
        Metadata.Builder update = new Metadata.Builder().id3Metadata(id3Frames);
        // Send native event
        eventDispatcher.dispatch(new MetaEvent(update.build()));
    }

    @Override
    public void onTracksChanged() {
        Metadata.Builder update;
        List<Format> videos = player.getFormats(0);
        // Video fields are only updated when there is more than one video format, so a
        // single-rendition stream never fills them.
        if (videos.size() > 1) {
            int selected = player.getSelectedTrack(0);
            // Special case for auto quality detection
            if (selected > 0) {
                // Any selected index above zero is shifted down by one before indexing the format
                // list. For example, a selected index of 2 reads videos.get(1), while 0 stays 0.
                selected -= 1;
            }
            Format format = videos.get(selected);
            update = newBuilder()
                    .videoBitrate(format.bitrate)
                    .frameRate(format.frameRate)
                    .height(format.height)
                    .width(format.width)
                    .videoId(format.id)
                    .videoMimeType(format.sampleMimeType)
            ;
            storeMetadata(update);
        }
        List<Format> audios = player.getFormats(1);
        // Unlike video, the selected audio index is used as-is, with no offset.
        if (audios.size() > 1) {
            int selected = player.getSelectedTrack(1);
            Format format = audios.get(selected);
            update = newBuilder()
                    .audioChannels(format.channelCount)
                    .audioSamplingRate(format.sampleRate)
                    .audioBitrate(format.bitrate)
                    .language(format.language)
                    .audioMimeType(format.sampleMimeType);
            storeMetadata(update);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onPlayerError(Exception error) {
    }
}
