/*
 * Drives a MediaPlayer on behalf of the JavaScript bridge and reports its state back to the core.
 * Each bridge call (load, play, pause, seek, track and volume changes) first calls the superclass
 * and then posts its player work to the handler. attachPlayer registers this object and a new
 * MetadataHandler as player listeners and builds a TrackManager; reset removes those registrations
 * and drops the player. Player callbacks flow back the other way. State changes become core state
 * strings, and the first playing-ready state builds the quality, audio and caption lists. Timeline
 * changes set the live and dynamic flags that position, duration and seek depend on. Errors are
 * mapped to PlayerError codes, except a stream behind the live window, which is restarted instead.
 */
package com.longtailvideo.jwplayer.core.playback;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.ads.AdManager;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.bridge.EventDispatcher;
import com.longtailvideo.jwplayer.error.ErrorCode;
import com.longtailvideo.jwplayer.error.PlayerError;
import com.longtailvideo.jwplayer.freewheel.FwController;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.listeners.CueListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerStateListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.listeners.VideoSizeListener;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevelFactory;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.captions.CaptionType;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.source.MediaUrlType;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.PlayerView;
import com.longtailvideo.jwplayer.player.TrackManager;
import com.longtailvideo.jwplayer.utils.Strings;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Wraps an instance of ExoPlayer to serve as the playback for video/audio
 */
public final class PlaybackController
        extends MediaProvider
        implements ProviderCallbacks,
        PlayerStateListener,
        PlayerEventListener,
        VideoSizeListener,
        TimelineListener,
        CueListener {

    public PlayerView view;
    /**
     * Volatile because the background thread in seekTo polls it until attachPlayer sets it. It is
     * null between reset and the next attach.
     */
    public volatile MediaPlayer player;
    FullscreenController fullscreenController;

    private Strings strings;
    private Handler handler;

    private EventDispatcher eventDispatcher;
    private MetadataHandler metadataHandler;

    public FwController freeWheelController;
    public AdManager adManager;

    /**
     * Accessed only through the synchronized getter and setter. While it is true, buffering states
     * are not reported, and the next play notifies listeners with onPlayRequested.
     */
    private boolean pendingStart;
    private CopyOnWriteArraySet<PlaybackListener> listeners = new CopyOnWriteArraySet<>();

    // Playback State
    private boolean suppressBuffering;
    /**
     * Cleared by each load. The first STATE_READY after that sets it and sends onProviderReady, so
     * that report goes out once per load.
     */
    boolean ready;
    private boolean suppressPlayback;
    /**
     * Set by seek and cleared by the next ready state, which reports onSeeked with the position in
     * seconds.
     */
    boolean seeking;
    /**
     * Default position of the first timeline window, in milliseconds. When the manifest is dynamic
     * and this is over two minutes, the stream is treated as live.
     */
    private long defaultPositionMs;
    int contentType;
    boolean autoStart;
    /**
     * Start position in milliseconds; -1 means no start position was given to load.
     */
    long startTimeMs = -1;
    float playbackRate = 1.0f;
    /**
     * The last subtitles index requested, or -1 for none. attachPlayer reapplies it to each new
     * TrackManager.
     */
    int subtitlesTrack = -1;
    boolean isLive;
    private boolean isDynamic;

    /**
     * While live, this is the position reported by getPosition: a negative offset in milliseconds
     * back from the live edge. It is -1 after a seek to the default position and after a reset.
     */
    long seekPosition = -1;

    // TRACK SELECTION AND MAINTENANCE
    TrackManager trackManager;

    /**
     * The given listener is the first entry in a copy-on-write set, so the callbacks can iterate
     * the set while it is being changed.
     */
    public PlaybackController(Handler handler, PlayerView view, EventDispatcher eventDispatcher, PlayerConfig config,
                              FullscreenController fullscreenController, Strings stringConstants,
                              PlaybackListener listener) {
        super(config);
        this.handler = handler;
        this.view = view;
        this.eventDispatcher = eventDispatcher;
        this.fullscreenController = fullscreenController;
        this.strings = stringConstants;
        this.listeners.add(listener);
    }

    @Override
    public void setConfig(PlayerConfig config) {
        super.setConfig(config);
        this.view.setConfig(config);
    }

    /**
     * Reuses the URL and headers held by the superclass, together with the content type and start
     * time stored by the last load.
     */
    void startPlayback(boolean autoStart) {
        this.load(getUrl(), autoStart, this.contentType, getHttpHeaders(), this.startTimeMs);
    }

    @Override
    public void load(String url, boolean autoStart, int contentType, Map<String, String> httpHeaders, long startTime) {
        // The video size listener registered here is cleared again in reset.
        this.view.setVideoSizeListener(this);
        this.view.preparePlayer(url, autoStart, startTime, true, contentType, httpHeaders, this.playbackRate);
    }

    /**
     * Undoes every registration made in attachPlayer while the player reference is still set, then
     * drops the player so a later attach starts clean. newItem is only passed on to the view.
     */
    void reset(boolean newItem) {
        isLive = false;
        isDynamic = false;

        defaultPositionMs = 0;

        seekPosition = -1;

        this.view.release(newItem);

        this.view.setVideoSizeListener(null);
        if (player != null) {
            this.player.getEventListeners().removeListener((TimelineListener) this);
            this.player.getEventListeners().removeListener((PlayerEventListener) this);
            this.player.getEventListeners().removeListener((PlayerStateListener) this);
            this.player.getEventListeners().removeListener(metadataHandler);
            this.player.getEventListeners().removeListener((CueListener) this);
            this.player.getEventListeners().setMetadataListener(null);
            this.player = null;
        }

        this.subtitlesTrack = -1;
    }

    @Override
    public void attachPlayer(MediaPlayer player) {
        this.player = player;

        // A new MetadataHandler and TrackManager are created for each attached player, tagged with
        // the current provider id. Track type indexes 0, 1 and 2 are video, audio and text
        // throughout this class.
        this.metadataHandler = new MetadataHandler(player, core, this.eventDispatcher, getProviderId());
        this.player.getEventListeners().addListener((PlayerEventListener) this);
        this.player.getEventListeners().addListener((CueListener) this);
        this.player.getEventListeners().addListener((PlayerStateListener) this);
        this.player.getEventListeners().setMetadataListener(this.metadataHandler);
        this.player.getEventListeners().addListener(this.metadataHandler);
        this.player.getEventListeners().addListener((TimelineListener) this);

        this.trackManager = new TrackManager(player, core, getProviderId());

        // Reapplies a subtitles choice made before this player existed.
        if (subtitlesTrack != -1) {
            trackManager.selectTrack(2, subtitlesTrack);
        }

        mute(this.config.getMute());

        // The view configuration is applied on the handler thread rather than in this call.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackController.this.view.setConfig(PlaybackController.this.config);
            }
        });
        core.onProviderAttached(getProviderId());
    }

    /**
     * Synchronized because pendingStart is written inside handler runnables and read from player
     * callbacks.
     */
    synchronized boolean isPendingStart() {
        return pendingStart;
    }

    synchronized void setPendingStart(boolean pendingStart) {
        this.pendingStart = pendingStart;
    }

    /**
     * Order matters on READY: the seek completion and the first-ready report go out even when
     * paused. Only when playWhenReady is set do listeners get onPrepared, tracks get built and
     * PLAYING get reported, and that happens on every such callback.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY) {
            if (this.seeking) {
                this.seeking = false;
                core.onSeeked(getProviderId(), (double) this.getPosition() / 1000);
            }

            if (!this.ready) {
                this.ready = true;

                core.onProviderReady(getProviderId());
            }

            if (!playWhenReady) return;
            for (PlaybackListener listener : this.listeners) {
                listener.onPrepared();
            }

            TrackManager trackManager = this.trackManager;
            trackManager.player = this.player;
            // The track lists are built only once per TrackManager, because tracksLoaded guards
            // them. A new player gets a new TrackManager, so the lists are built again.
            if (!trackManager.tracksLoaded) {
                List<Format> videoFormats = this.player.getFormats(0);
                List<Format> audioFormats = this.player.getFormats(1);
                List<Format> textFormats = this.player.getFormats(2);
                if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                    trackManager.selectedTracks[0] = trackManager.player.getSelectedTrack(0);
                    // An auto quality level takes index 0 when there is more than one quality
                    int indexOffset;
                    // With several video formats, an auto level takes track index 0 and the real
                    // formats shift up by one. For example, three formats get track indexes 1, 2
                    // and 3 after auto's 0. A single format keeps index 0 and gets no auto level.
                    if (videoFormats.size() > 1) {
                        QualityLevel autoLevel = QualityLevelFactory.constructAutoQualityLevel();
                        autoLevel.setTrackIndex(0);
                        trackManager.qualityLevels.add(autoLevel);
                        indexOffset = 1;
                    } else {
                        indexOffset = 0;
                    }
                    for (int index = 0; index < videoFormats.size(); index++) {
                        Format format = videoFormats.get(index);
                        QualityLevel level = QualityLevelFactory.constructSimpleQualityLevel(format.width,
                                format.height, format.bitrate);
                        level.setTrackIndex(index + indexOffset);
                        trackManager.qualityLevels.add(level);
                    }
                    // Sorting and then reversing leaves the levels in the reverse of
                    // QualityLevel's natural order. List positions then differ from track indexes,
                    // which is why getCurrentQuality searches by track index.
                    Collections.sort(trackManager.qualityLevels);
                    Collections.reverse(trackManager.qualityLevels);
                    trackManager.core.notifyProviderData(trackManager.providerId,
                            TrackManager.toJson(trackManager.qualityLevels));

                    trackManager.selectedTracks[1] = trackManager.player.getSelectedTrack(1);
                    for (int index = 0; index < audioFormats.size(); index++) {
                        Format format = audioFormats.get(index);
                        AudioTrack track = new AudioTrack();
                        // The default audio track is the one the player already selected.
                        track.setDefaultTrack(index == trackManager.selectedTracks[1]);
                        track.setLanguage(format.language);
                        // The group id is the MIME type without its "audio/" prefix. For example,
                        // "audio/mp4a-latm" becomes "mp4a-latm".
                        track.setGroupId(format.sampleMimeType.replace("audio/", ""));
                        track.setName(format.id);
                        track.setAutoSelect(true);
                        trackManager.audioTracks.add(track);
                    }
                    trackManager.core.notifyAudioTracks(trackManager.providerId,
                            TrackManager.toJson(trackManager.audioTracks), trackManager.selectedTracks[1]);

                    trackManager.selectedTracks[2] = trackManager.player.getSelectedTrack(2);
                    // When any text track has a label, unlabeled tracks are left out below. When
                    // none do, every track is kept and shown as "Unknown CC".
                    boolean anyLabeled = trackManager.captionFilter.hasLabels(textFormats);
                    for (int index = 0; index < textFormats.size(); index++) {
                        Format format = textFormats.get(index);
                        boolean isDefault = index == trackManager.selectedTracks[2];
                        boolean labeled = trackManager.captionFilter.hasLabel(format);
                        // Unlabeled tracks are skipped when at least one track has a label
                        if (!anyLabeled || labeled) {
                            Caption caption = new Caption();
                            caption.setDefault(isDefault);
                            caption.setKind(CaptionType.CAPTIONS);
                            caption.setLabel(labeled ? format.id : "Unknown CC");
                            trackManager.captions.add(caption);
                        }
                    }
                    // Captions are only dispatched when more than one entry was kept. Otherwise
                    // text track 0 is selected on the player, and no dispatch happens here.
                    if (trackManager.captions.size() > 1) {
                        int selected = trackManager.captionSelector.selectDefault(textFormats,
                                trackManager.selectedTracks[2], anyLabeled);
                        trackManager.dispatchCaptions(trackManager.captions, selected);
                    } else {
                        trackManager.selectedTracks[2] = 0;
                        trackManager.player.selectTrack(2, 0);
                    }
                    trackManager.tracksLoaded = true;
                }
            }

            core.onStateChanged(getProviderId(), State.PLAYING.toString());

            core.setPlaybackStarted(true);

            return;
        }

        // BUFFERING is reported only when neither suppression flag is set and no start is pending.
        if (playbackState == Player.STATE_BUFFERING && !this.suppressPlayback && !this.suppressBuffering && !isPendingStart()) {
            core.onStateChanged(getProviderId(), State.BUFFERING.toString());
            return;
        }

        // A buffering state that one of the suppression flags hid clears both flags, so the next
        // buffering state is reported. During a pending start, buffering falls through and nothing
        // happens.
        if (playbackState == Player.STATE_BUFFERING && !isPendingStart()) {
            this.suppressPlayback = false;
            this.suppressBuffering = false;
            return;
        }

        // Without an ad manager, the end of content is reported as COMPLETE. With one, the ads
        // loader and the schedule are told first, and the content-complete callback runs only when
        // the schedule has no ads left.
        if (playbackState == Player.STATE_ENDED) {
            AdManager adManager = this.adManager;
            if (adManager == null) {
                onPlaybackComplete();
            } else {
                if (adManager.adsLoader != null) {
                    adManager.adsLoader.contentComplete();
                }

                if (adManager.adSchedule != null) {
                    adManager.adSchedule.markContentComplete();
                    if (!adManager.adSchedule.hasPendingAds()) {
                        adManager.contentCallback.onContentComplete();
                    }
                }
            }
        }
    }

    @Override
    public void onPlaybackComplete() {
        core.onStateChanged(getProviderId(), State.COMPLETE.toString());
    }

    @Override
    public void onPlayerError(Exception e) {
        // For a source-type failure, the whole cause chain is scanned for a
        // BehindLiveWindowException.
        boolean behindLiveWindow = false;
        if (e instanceof ExoPlaybackException) {
            ExoPlaybackException playbackException = (ExoPlaybackException) e;
            if (playbackException.type == ExoPlaybackException.TYPE_SOURCE) {
                for (Throwable cause = playbackException.getSourceException(); cause != null;
                     cause = cause.getCause()) {
                    if (cause instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }

        // The player is released, reset and prepared again with autoStart, and nothing is reported
        // to the core or the listeners.
        if (behindLiveWindow) {
            this.player.release();

            reset(true);
            this.startPlayback(true);
        } else {
            // Unwrap nested ExoPlaybackExceptions to reach the underlying cause
            Throwable cause = e;
            // Unwrapping stops at the first cause that is not an ExoPlaybackException, or at the
            // end of the chain.
            while (cause.getCause() != null && cause instanceof ExoPlaybackException) {
                cause = cause.getCause();
            }
            String message = null;
            ErrorCode errorCode = ErrorCode.unknown;
            // The two decoder and format cases use localized strings. The other matched types use
            // the outer exception's message, not the cause's. InvalidResponseCodeException is
            // tested before HttpDataSourceException, so only the latter branch gets badConnection,
            // and everything else stays unknown.
            if (cause instanceof UnrecognizedInputFormatException) {
                message = strings.getString(R.string.jw_error_unrecognized_input_format_exception);
            } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                    message = strings.getString(R.string.jw_error_decoder_initialization_exception);
                }
            } else if (cause instanceof IllegalArgumentException) {
                message = e.getMessage();
            } else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                message = e.getMessage();
            } else if (cause instanceof HttpDataSource.HttpDataSourceException) {
                errorCode = ErrorCode.badConnection;
                message = e.getMessage();
            } else if (cause instanceof IOException) {
                message = e.getMessage();
            }
            PlayerError error;
            // An empty or missing mapped message falls back to the outer exception's message.
            if (message != null && !message.isEmpty()) {
                error = new PlayerError(message, errorCode);
            } else {
                error = new PlayerError(e.getMessage(), errorCode);
            }

            core.onError(getProviderId(), error.message, error.errorCode.name(), e);

            for (PlaybackListener listener : listeners) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    @Override
    public synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // A null value goes through setPlaybackRate(1.0f), which also updates the superclass and
        // the player. A real value is only recorded and reported to the core.
        if (playbackParameters == null) {
            setPlaybackRate(1.0f);
        } else {
            playbackRate = playbackParameters.speed;
            if (core != null) {
                core.onPlaybackRateChanged(getProviderId(), playbackRate);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onTracksChanged() {
    }

    /**
     * On the handler, a pending start is released first and reported once. A FreeWheel controller
     * then takes the play over completely. With an ad manager, the content waits until the
     * schedule allows it, and the ad player is resumed instead.
     */
    @Override
    public void play() {
        super.play();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isPendingStart()) {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlayRequested();
                    }
                    setPendingStart(false);
                }

                if (freeWheelController != null) {
                    freeWheelController.onContentPlay();
                    return;
                }

                if (adManager != null) {
                    AdManager manager = adManager;
                    // Content only plays once the ad schedule allows it, otherwise the ad resumes
                    boolean contentPlayable = manager.adSchedule == null || manager.adSchedule.canResumeContent();
                    if (!contentPlayable && manager.adPlayer != null) {
                        manager.adPlayer.resume();
                    }
                    if (!contentPlayable) {
                        return;
                    }
                }

                if (player != null) {
                    player.setPlayWhenReady(true);
                }

                // This is where an autoStart load really starts. That load only reported the
                // provider as ready, so the first play finds no player and prepares one with
                // autoStart set.
                if (player == null && autoStart) {
                    reset(false);
                    startPlayback(true);
                }
            }
        });
    }

    // ProviderCallbacks' start is the play that the web player would ask for.
    @Override
    public void start() {
        play();
    }

    @Override
    public void pause() {
        super.pause();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (freeWheelController != null) {
                    freeWheelController.onContentPause();
                }

                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                reset(true);
            }
        });
    }

    @Override
    public void load(final String providerId, String url, final String file, String httpHeaders, final boolean autoStart, final float startTime, final boolean pendingStart, final float playbackRate) {
        super.load(providerId, url, file, httpHeaders, autoStart, startTime, pendingStart, playbackRate);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler, so state is replaced in the same order as the other posted
                // bridge calls.
                setPendingStart(pendingStart);

                if (!pendingStart) {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlayRequested();
                    }
                }

                PlaybackController.this.core.setPlaybackStarted(false);
                PlaybackController.this.ready = false;
                PlaybackController.this.seeking = false;
                PlaybackController.this.autoStart = autoStart;
                PlaybackController.this.contentType = MediaUrlType.inferContentType(file);
                // Seconds are turned into milliseconds and truncated by the int cast. For example,
                // 12.5 becomes 12500 and 1.2345 becomes 1234; -1 is kept as the "no start" value.
                PlaybackController.this.startTimeMs = startTime != -1.0f ? (int) (startTime *
                        1000.0f) : -1;
                PlaybackController.this.playbackRate = playbackRate;

                // A load without autoStart prepares the player at once. A load with autoStart only
                // reports the provider ready and waits for play.
                if (!PlaybackController.this.autoStart) {
                    PlaybackController.this.reset(true);
                    PlaybackController.this.startPlayback(false);
                } else {
                    PlaybackController.this.core.onProviderReady(PlaybackController.this.getProviderId());
                }
            }
        });
    }

    @Override
    public void seek(final float position) {
        super.seek(position);
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackController.this.seeking = true;
                // The position arrives in seconds and is used in milliseconds from here on.
                float adjustedPosition = position * 1000.0F;

                // Negative positions count back from the end; -25000 asks for the live edge
                if (!(adjustedPosition >= 0) && adjustedPosition != -25000) {
                    // Adding 1 catches offsets one millisecond past a whole second: e.g. -5001
                    // becomes -5000, a whole multiple of 1000, which is then used instead of the raw value.
                    float shiftedPosition = 1 + adjustedPosition;
                    if (shiftedPosition % 1000 == 0) {
                        adjustedPosition = Math.abs(getDuration()) - Math.abs(shiftedPosition);
                    } else {
                        // For example, with position -30 and a live duration of -600000, the
                        // shifted value -29999 is not a whole second, so the result is 600000 -
                        // 30000 = 570000.
                        adjustedPosition = Math.abs(getDuration()) - Math.abs(adjustedPosition);
                    }
                }

                // The seek is dropped when there is no player, or when the value is not below
                // Integer.MAX_VALUE; NaN also fails that comparison.
                if (player == null || !(adjustedPosition < Integer.MAX_VALUE)) {
                    return;
                }

                if (isLive && adjustedPosition == -25000) {
                    seekPosition = -1;
                    player.seekToDefaultPosition();
                } else {
                    player.seekTo((int) adjustedPosition);
                    player.setPlayWhenReady(true);

                    // This records how far behind the edge the seek landed. Continuing the example
                    // above, (600000 - 570000) * -1 gives -30000, which getPosition returns while
                    // live.
                    seekPosition = ((long) (Math.abs(getDuration()) - adjustedPosition)) * -1;
                }
            }
        });
    }

    @Override
    public void setPlaybackRate(float rate) {
        super.setPlaybackRate(rate);
        if (player != null) {
            player.setPlaybackRate(rate);
        }
    }

    @Override
    public boolean setFullscreen(final boolean goFullscreen) {
        // Always returns true at once. The request is carried out later on the handler and ignored
        // when no fullscreen handler is set.
        super.setFullscreen(goFullscreen);
        handler.post(new Runnable() {
            @Override
            public void run() {
                FullscreenController controller = fullscreenController;
                if (controller.fullscreenHandler != null) {
                    if (goFullscreen) {
                        controller.fullscreenHandler.onFullscreenRequested();
                    } else {
                        controller.fullscreenHandler.onFullscreenExitRequested();
                    }
                }
            }
        });
        return true;
    }

    @Override
    public void setCurrentQuality(final int quality) {
        super.setCurrentQuality(quality);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The index is passed on unchanged as a video track index. Before a player is
                // attached, the request is dropped.
                if (trackManager != null) trackManager.selectTrack(0, quality);
            }
        });
    }

    @Override
    public void setCurrentAudioTrack(final int audioTrack) {
        super.setCurrentAudioTrack(audioTrack);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (trackManager != null) trackManager.selectTrack(1, audioTrack);
            }
        });
    }

    @Override
    public void mute(final boolean mute) {
        super.mute(mute);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) player.setVolume(mute ? 0.0F : 1.0F);
            }
        });
    }

    @Override
    public boolean isAudioFile() {
        // Reads the player directly, not through the handler, and needs an attached player. It is
        // true only when there are audio formats and no video or text formats.
        super.isAudioFile();
        List<Format> audioTracks = player.getFormats(1);
        List<Format> videoTracks = player.getFormats(0);
        List<Format> textTracks = player.getFormats(2);
        return !audioTracks.isEmpty() && videoTracks.isEmpty() && textTracks.isEmpty();
    }

    @Override
    public boolean canPlaySource(MediaSource source) {
        // Any source that reports a type is accepted.
        return source.getType() != null;
    }

    @Override
    public void setSubtitlesTrack(final int subtitlesTrack) {
        super.setSubtitlesTrack(subtitlesTrack);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (trackManager != null) {
                    trackManager.selectTrack(2, subtitlesTrack);
                }
                // Stored even without a TrackManager, so attachPlayer can reapply it later.
                PlaybackController.this.subtitlesTrack = subtitlesTrack;
            }
        });
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // An empty timeline leaves the live and dynamic flags unchanged.
        if (!timeline.isEmpty()) {
            boolean dynamic;
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(0, window);
            defaultPositionMs = window.getDefaultPositionMs();
            // The core gets whole seconds from integer division. For example, 125999 ms is sent as
            // 125.
            core.onTimelineChanged(getProviderId(), defaultPositionMs / 1000L);

            if (manifest instanceof HlsManifest) {
                // HLS is dynamic while its media playlist has no end tag, and DASH uses the
                // manifest's own dynamic flag. Any other source counts as static.
                dynamic = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
            } else if (manifest instanceof DashManifest) {
                dynamic = ((DashManifest) manifest).dynamic;
            } else {
                dynamic = false;
            }
            isDynamic = dynamic;
            this.isLive = (isDynamic && defaultPositionMs > 2 * 60 * 1000); // > 2 mins :: live
        }
    }

    /**
     * While live, this returns the stored seek offset, not the player position, so it is negative
     * or -1.
     */
    @Override
    public synchronized long getPosition() {
        if (player == null) {
            return 0;
        }
        if (isLive) {
            return seekPosition;
        }
        return player.getCurrentPosition();
    }

    @Override
    public synchronized long getDuration() {
        if (player == null) {
            return 0;
        }
        // A dynamic stream with a default position of two minutes or less reports a fixed -1000. A
        // live stream reports its duration negated, which is why seek takes the absolute value.
        if (isDynamic && !isLive) {
            return -1000;
        }
        if (isLive) {
            return player.getDuration() * -1L;
        }
        return player.getDuration();
    }

    @Override
    public synchronized long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public int getBufferPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public boolean isPlaying() {
        // This returns the autoStart flag from the last load, not whether media is currently
        // playing.
        return this.autoStart;
    }

    @Override
    public void seekTo(final long position) {
        // Unlike seek, this goes straight to the player with a position in milliseconds.
        if (player != null) {
            player.seekTo(position);
        } else {
            // Wait until a player has been attached
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MediaPlayer attached;
                        while ((attached = player) == null) {
                            Thread.sleep(200);
                        }
                        attached.seekTo(position);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            t.start();
        }
    }

    @Override
    public int getCurrentQuality() {
        // The selected video track as a position in the quality levels, -1 before a player is attached.
        TrackManager trackManager = this.trackManager;
        if (trackManager == null) return -1;
        // Returns the list position of the level whose track index matches the selected video
        // track. If none matches, it returns the raw track index.
        for (int index = 0; index < trackManager.qualityLevels.size(); index++) {
            if (trackManager.qualityLevels.get(index).getTrackIndex() == trackManager.selectedTracks[0]) return index;
        }
        return trackManager.selectedTracks[0];
    }

    @Override
    public void onCues(List<Cue> cues) {
        TrackManager trackManager = this.trackManager;
        // The first non-empty cue list dispatches the caption list, unless it was already
        // dispatched.
        if (trackManager != null && !trackManager.captionsDispatched && !cues.isEmpty()) {
            trackManager.dispatchCaptions(trackManager.captions, trackManager.selectedTracks[2]);
        }
    }

    /**
     * Each state's toString gives "states." followed by its name, for example "states.PLAYING",
     * and that is the string passed to core.onStateChanged.
     */
    enum State {
        PLAYING("PLAYING"),
        BUFFERING("BUFFERING"),
        READY("READY"),
        COMPLETE("COMPLETE");

        private String label;

        State(String name) {
            label = "states." + name;
        }

        public String toString() {
            return label;
        }
    }

    /**
     * onPrepared fires on every ready callback that has playWhenReady set. onError fires for every
     * error except falling behind the live window. onPlayRequested fires on a load without a
     * pending start, or on the first play after one.
     */
    public interface PlaybackListener {
        void onPrepared();

        void onError(Exception error);

        void onPlayRequested();
    }
}
