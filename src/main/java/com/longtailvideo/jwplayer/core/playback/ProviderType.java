package com.longtailvideo.jwplayer.core.playback;

/**
 * The available playback providers
 */
public enum ProviderType {
    /**
     * ProviderRouter.isCastProvider is true only for CAST_PROVIDER.
     */
    PLAYER_PROVIDER,
    CAST_PROVIDER,
}
