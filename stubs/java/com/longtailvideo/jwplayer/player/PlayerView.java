// Stand-in for JW Player's native video view: plays a stream with ExoPlayer 2.14.2 on one of the tree's surfaces.
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.listeners.VideoSizeListener;
import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;
import com.longtailvideo.jwplayer.player.surface.view.PlayerSurface;
import com.longtailvideo.jwplayer.player.surface.view.PlayerSurfaceView;
import com.longtailvideo.jwplayer.player.surface.view.PlayerTextureView;

import java.util.Map;

public final class PlayerView extends FrameLayout implements SurfaceReadyListener {
    private VideoSizeListener videoSizeListener;
    private PlayerSurface surface;
    private boolean surfaceReady;
    private MediaPlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public void setConfig(PlayerConfig config) {
        // Nothing of the config concerns the video view: controls and skin are the web player's.
    }

    public void setVideoSizeListener(VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    public void preparePlayer(String url, boolean autoStart, long startTime, boolean useSurfaceView, int contentType,
                              Map<String, String> headers, float playbackRate) {
        if (surface == null) {
            surface = useSurfaceView ? new PlayerSurfaceView(getContext()) : new PlayerTextureView(getContext());
            surface.setSurfaceReadyListener(this);
            addView(surface.getView());
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
        if (headers != null) http.setDefaultRequestProperties(headers);
        DefaultTrackSelector selector = new DefaultTrackSelector(getContext());
        SimpleExoPlayer exo = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(selector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
        player = new MediaPlayer(exo, selector);
        if (surfaceReady) player.setVideoSurface(surface.getSurface());
        videoSizeListener.attachPlayer(player);

        String mimeType = contentType == C.TYPE_HLS ? MimeTypes.APPLICATION_M3U8
                : contentType == C.TYPE_DASH ? MimeTypes.APPLICATION_MPD : null;
        exo.setMediaItem(new MediaItem.Builder().setUri(url).setMimeType(mimeType).build());
        if (startTime > 0) exo.seekTo(startTime);
        exo.setPlaybackParameters(new PlaybackParameters(playbackRate));
        exo.setPlayWhenReady(autoStart);
        exo.prepare();
    }

    // A new item also drops the surface, so the last picture of the old one does not stay.
    public void release(boolean newItem) {
        if (player != null) player.release();
        player = null;
        if (newItem && surface != null) {
            removeView(surface.getView());
            surface = null;
            surfaceReady = false;
        }
    }

    @Override
    public void onSurfaceReady() {
        surfaceReady = true;
        if (player != null) player.setVideoSurface(surface.getSurface());
    }

    @Override
    public void onSurfaceDestroyed() {
        surfaceReady = false;
        if (player != null) player.setVideoSurface(null);
    }
}
