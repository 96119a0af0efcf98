// Stand-in for JW Player's MediaPlayer: the provider's ExoPlayer 2.14.2, its tracks by type (0 video, 1 audio, 2 text) and listeners.
package com.longtailvideo.jwplayer.player;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.longtailvideo.jwplayer.listeners.CueListener;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerStateListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaPlayer {
    private static final int[] TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final SimpleExoPlayer exo;
    private final DefaultTrackSelector selector;
    private final EventListeners listeners = new EventListeners();

    public MediaPlayer(SimpleExoPlayer exo, DefaultTrackSelector selector) {
        this.exo = exo;
        this.selector = selector;
        exo.addListener(listeners);
    }

    public EventListeners getEventListeners() {
        return listeners;
    }

    void setVideoSurface(Surface surface) {
        exo.setVideoSurface(surface);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exo.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        exo.seekTo(positionMs);
    }

    public void seekToDefaultPosition() {
        exo.seekToDefaultPosition();
    }

    public void setPlaybackRate(float rate) {
        exo.setPlaybackParameters(new PlaybackParameters(rate));
    }

    public void setVolume(float volume) {
        exo.setVolume(volume);
    }

    public long getCurrentPosition() {
        return exo.getCurrentPosition();
    }

    public long getDuration() {
        return exo.getDuration();
    }

    public int getBufferedPercentage() {
        return exo.getBufferedPercentage();
    }

    public void release() {
        exo.release();
    }

    private int renderer(int type) {
        for (int i = 0; i < exo.getRendererCount(); i++) {
            if (exo.getRendererType(i) == TYPES[type]) return i;
        }
        return -1;
    }

    public List<Format> getFormats(int type) {
        List<Format> formats = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        int renderer = renderer(type);
        if (info == null || renderer < 0) return formats;
        TrackGroupArray groups = info.getTrackGroups(renderer);
        for (int g = 0; g < groups.length; g++) {
            for (int t = 0; t < groups.get(g).length; t++) formats.add(groups.get(g).getFormat(t));
        }
        return formats;
    }

    // Video with more than one format has the automatic choice at index 0 and format i at i + 1.
    private int offset(int type) {
        return type == 0 && getFormats(0).size() > 1 ? 1 : 0;
    }

    public int getSelectedTrack(int type) {
        int renderer = renderer(type);
        TrackSelection selection = renderer < 0 ? null : exo.getCurrentTrackSelections().get(renderer);
        if (selection == null) return -1;
        if (offset(type) == 1 && selection.length() > 1) return 0;
        return getFormats(type).indexOf(selection.getFormat(0)) + offset(type);
    }

    // -1, or 0 for the automatic video choice, drops the override.
    public void selectTrack(int type, int index) {
        int renderer = renderer(type);
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        if (info == null || renderer < 0) return;
        DefaultTrackSelector.ParametersBuilder builder = selector.buildUponParameters().clearSelectionOverrides(renderer);
        TrackGroupArray groups = info.getTrackGroups(renderer);
        index -= offset(type);
        for (int g = 0; index >= 0 && g < groups.length; index -= groups.get(g++).length) {
            if (index < groups.get(g).length) {
                builder.setSelectionOverride(renderer, groups, new DefaultTrackSelector.SelectionOverride(g, index));
                break;
            }
        }
        selector.setParameters(builder);
    }

    public final class EventListeners implements Player.Listener {
        private final Set<PlayerEventListener> events = new CopyOnWriteArraySet<>();
        private final Set<PlayerStateListener> states = new CopyOnWriteArraySet<>();
        private final Set<TimelineListener> timelines = new CopyOnWriteArraySet<>();
        private final Set<CueListener> cues = new CopyOnWriteArraySet<>();
        private MetadataListener metadataListener;

        public void addListener(PlayerEventListener l) {
            events.add(l);
        }

        public void addListener(PlayerStateListener l) {
            states.add(l);
        }

        public void addListener(TimelineListener l) {
            timelines.add(l);
        }

        public void addListener(CueListener l) {
            cues.add(l);
        }

        public void removeListener(PlayerEventListener l) {
            events.remove(l);
        }

        public void removeListener(PlayerStateListener l) {
            states.remove(l);
        }

        public void removeListener(TimelineListener l) {
            timelines.remove(l);
        }

        public void removeListener(CueListener l) {
            cues.remove(l);
        }

        public void setMetadataListener(MetadataListener l) {
            metadataListener = l;
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (PlayerEventListener l : events) l.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            for (PlayerEventListener l : events) l.onTracksChanged();
        }

        @Override
        public void onVideoSizeChanged(VideoSize size) {
            for (PlayerEventListener l : events) {
                l.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            for (PlayerEventListener l : events) l.onPlayerError(error);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            for (PlayerStateListener l : states) l.onPlaybackParametersChanged(parameters);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            for (TimelineListener l : timelines) l.onTimelineChanged(timeline, exo.getCurrentManifest());
        }

        @Override
        public void onCues(List<Cue> list) {
            for (CueListener l : cues) l.onCues(list);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            MetadataListener l = metadataListener;
            if (l != null) l.onMetadata(metadata);
        }
    }
}
