// Stand-in for JW Player's PlayerCore: takes the provider's reports (meant for the web player) to the player's listeners.
package com.longtailvideo.jwplayer.core;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.bridge.LicenseBridge;
import com.longtailvideo.jwplayer.core.playback.PlaybackController;
import com.longtailvideo.jwplayer.events.listeners.InternalEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.license.LicenseKey;

public final class PlayerCore implements PlaybackController.PlaybackListener, LicenseBridge.LicenseListener {
    private final Listeners listeners;
    private final Handler handler;

    public PlayerCore(Listeners listeners, Handler handler) {
        this.listeners = listeners;
        this.handler = handler;
    }

    // Every report reaches the internal listeners by name; states and errors also reach the public ones.
    private void report(String name, Object data) {
        for (InternalEvents.OnInternalEventListener l : listeners.of(InternalEvents.OnInternalEventListener.class)) {
            l.onInternalEvent(name, String.valueOf(data));
        }
    }

    public void onStateChanged(String providerId, String state) {
        report("state", state);
        if (state.equals("states.PLAYING")) {
            for (VideoPlayerEvents.OnPlayListener l : listeners.of(VideoPlayerEvents.OnPlayListener.class)) l.onPlay();
        } else if (state.equals("states.COMPLETE")) {
            for (VideoPlayerEvents.OnCompleteListener l : listeners.of(VideoPlayerEvents.OnCompleteListener.class)) l.onComplete();
        }
    }

    public void onError(String providerId, String message, String errorCode, Exception e) {
        report("error", errorCode);
        listeners.registry.reportError(message, e);
    }

    public void onProviderAttached(String providerId) {
        report("providerAttached", providerId);
    }

    public void onProviderReady(String providerId) {
        report("providerReady", providerId);
    }

    public void setPlaybackStarted(boolean started) {
        report("playbackStarted", started);
    }

    public void onSeeked(String providerId, double position) {
        report("seeked", position);
    }

    public void onTimelineChanged(String providerId, double defaultPosition) {
        report("timeline", defaultPosition);
    }

    public void onPlaybackRateChanged(String providerId, float rate) {
        report("playbackRate", rate);
    }

    public void notifyProviderData(String providerId, String data) {
        report("providerData", data);
    }

    public void notifyAudioTracks(String providerId, String tracks, int selected) {
        report("audioTracks", tracks);
    }

    public void notifyCaptions(String providerId, String captions, int selected) {
        report("captions", captions);
    }

    public void setSafeRegion(String region) {
        report("safeRegion", region);
    }

    @Override
    public void onPrepared() {
        report("prepared", null);
    }

    @Override
    public void onPlayRequested() {
        report("playRequested", null);
    }

    @Override
    public void onError(Exception error) {
        // Already reported through onError(providerId, ...).
    }

    // The web player calls the licence bridge from its own thread.
    @Override
    public void onLicenseStored(LicenseKey licenseInfo) {
        handler.post(() -> report("licenseStored", licenseInfo.product));
    }

    @Override
    public void onReady() {
        handler.post(() -> report("ready", null));
    }
}
