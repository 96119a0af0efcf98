/*
 * Exposes media commands to the page's JavaScript and forwards each to the MediaProvider
 * registered for the current providerType. Providers are kept in a map keyed by type;
 * setPlayerCore and configure push the core and config into every registered provider, while each
 * command reaches only the active one. Changing providerType, for example to CAST_PROVIDER,
 * redirects all later calls without touching the providers themselves.
 */
package com.longtailvideo.jwplayer.core.playback;

import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerCore;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes media commands to the currently active provider
 */
public final class ProviderRouter implements JavascriptBridge {

    /**
     * Public and mutable; every command looks it up afresh, so a new value takes effect on the
     * next call.
     */
    public ProviderType providerType;

    private final Map<ProviderType, MediaProvider> providers;


    public ProviderRouter(ProviderType type) {
        this.providerType = type;
        this.providers = new HashMap<ProviderType, MediaProvider>();
    }

    public final void registerProvider(ProviderType type, MediaProvider provider) {
        // Registering a second provider for the same type replaces the first.
        providers.put(type, provider);
    }

    public final void setPlayerCore(PlayerCore core) {
        // Reaches only providers registered before the call; one registered later gets neither the
        // core nor the config unless these are called again.
        for (MediaProvider provider : this.providers.values()) {
            provider.setPlayerCore(core);
        }
    }

    public final void configure(PlayerConfig config) {
        for (MediaProvider provider : this.providers.values()) {
            provider.setConfig(config);
        }
    }

    public final boolean isCastProvider() {
        // True only when the active type is CAST_PROVIDER.
        return providerType == ProviderType.CAST_PROVIDER;
    }

    public final MediaProvider getProvider(ProviderType type) {
        // Returns null when no provider is registered for the type.
        return this.providers.get(type);
    }


    // Media commands

    private MediaProvider getActiveProvider() {
        // Every command below goes through this lookup; if nothing is registered for providerType
        // the result is null and the command throws NullPointerException.
        return this.getProvider(providerType);
    }

    @Override
    @JavascriptInterface
    public final void attachMedia() {
        // Methods marked @JavascriptInterface can be called by the page's JavaScript and run on
        // the WebView's bridge thread, not the main thread.
        getActiveProvider().attachMedia();
    }

    @Override
    @JavascriptInterface
    public final void attachMedia(final String rootViewId) {
        getActiveProvider().attachMedia(rootViewId);
    }

    @Override
    @JavascriptInterface
    public final void detachMedia() {
        getActiveProvider().detachMedia();
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return getActiveProvider().getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return getActiveProvider().getCurrentAudioTrack();
    }

    @JavascriptInterface
    public final String getProviderId() {
        return getActiveProvider().getProviderId();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return getActiveProvider().getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return getActiveProvider().isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load(final String providerId, final String url, final String file, final String httpHeaders,
                           final boolean autoStart, final float startTime, final boolean pendingStart, final float playbackRate) {
        // All arguments are passed through unchanged; the router does not check them.
        getActiveProvider().load(providerId, url, file, httpHeaders, autoStart, startTime, pendingStart, playbackRate);
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        getActiveProvider().pause();
    }

    @Override
    @JavascriptInterface
    public final void play() {
        getActiveProvider().play();
    }

    @Override
    @JavascriptInterface
    public final void seek(final float position) {
        getActiveProvider().seek(position);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(final int index) {
        getActiveProvider().setCurrentAudioTrack(index);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(final int index) {
        getActiveProvider().setCurrentQuality(index);
    }

    @Override
    @JavascriptInterface
    public final boolean setFullscreen(final boolean fullscreenState) {
        // The result comes straight from the active provider.
        return getActiveProvider().setFullscreen(fullscreenState);
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(final String providerId) {
        getActiveProvider().setProviderId(providerId);
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(final int index) {
        getActiveProvider().setSubtitlesTrack(index);
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        getActiveProvider().stop();
    }

    @Override
    @JavascriptInterface
    public final void mute(final boolean muteState) {
        getActiveProvider().mute(muteState);
    }

    @Override
    @JavascriptInterface
    public final boolean supports(final String mediaSource) {
        // Answers for the active provider only, so the same source can give a different result
        // after providerType changes.
        return getActiveProvider().supports(mediaSource);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(final float rate) {
        getActiveProvider().setPlaybackRate(rate);
    }

    @Override
    @JavascriptInterface
    public final double getPositionJS() {
        return getActiveProvider().getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final double getDurationJS() {
        return getActiveProvider().getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final double getCurrentPositionJS() {
        return getActiveProvider().getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return getActiveProvider().getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return getActiveProvider().getTickInterval();
    }

}
