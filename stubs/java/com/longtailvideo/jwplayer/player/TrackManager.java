// Stand-in for JW Player's TrackManager: the quality levels, audio tracks and captions offered to the web player, and track choice.
package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.Format;
import com.google.gson.Gson;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.player.tracks.FormatFilter;
import com.longtailvideo.jwplayer.player.tracks.LanguageFilter;
import com.longtailvideo.jwplayer.player.tracks.TrackIndexMapper;
import com.longtailvideo.jwplayer.player.tracks.TrackIndexer;

import java.util.ArrayList;
import java.util.List;

public final class TrackManager {
    public MediaPlayer player;
    public final PlayerCore core;
    public final String providerId;
    public boolean tracksLoaded;
    public boolean captionsDispatched;
    public final int[] selectedTracks = new int[3];
    public final List<QualityLevel> qualityLevels = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<Caption> captions = new ArrayList<>();

    // A caption track counts as labelled when its language is known.
    private final FormatFilter filter = new LanguageFilter();
    private final TrackIndexer indexer = new TrackIndexMapper(filter);
    public final CaptionFilter captionFilter = new CaptionFilter();
    public final CaptionSelector captionSelector = new CaptionSelector();

    public TrackManager(MediaPlayer player, PlayerCore core, String providerId) {
        this.player = player;
        this.core = core;
        this.providerId = providerId;
    }

    public static String toJson(List<?> list) {
        return new Gson().toJson(list);
    }

    public void dispatchCaptions(List<Caption> captions, int selected) {
        captionsDispatched = true;
        core.notifyCaptions(providerId, toJson(captions), selected);
    }

    // Quality indexes are positions in the sorted levels; caption indexes skip the unlabelled tracks when any has a label.
    public void selectTrack(int type, int index) {
        List<Format> formats = player.getFormats(type);
        if (type == 0 && index < qualityLevels.size()) index = qualityLevels.get(index).getTrackIndex();
        if (type == 2) index = indexer.getAdjustedIndexReverse(formats, index, filter.containsKnownLanguage(formats));
        selectedTracks[type] = index;
        player.selectTrack(type, index);
    }

    public final class CaptionFilter {
        public boolean hasLabel(Format format) {
            return filter.isKnownLanguage(format);
        }

        public boolean hasLabels(List<Format> formats) {
            return filter.containsKnownLanguage(formats);
        }
    }

    public final class CaptionSelector {
        // The player's text track as a position in the captions list.
        public int selectDefault(List<Format> formats, int selected, boolean discardUnlabelled) {
            return indexer.getAdjustedIndex(formats, selected, discardUnlabelled);
        }
    }
}
