package com.longtailvideo.jwplayer.core.playback;

/**
 * Methods called from the page's script; each must carry the JavascriptInterface annotation to be
 * reachable.
 */
public interface JavascriptBridge {
    /**
     * Indicates if the device supports the specified media file
     *
     * @param mediaSource The media source to test, as JSON
     * @return True if the device supports playback
     */
    @android.webkit.JavascriptInterface
    boolean supports(String mediaSource);

    /**
     * Loads the specified item.
     *
     * @param providerId
     * @param url
     * @param file
     * @param httpHeaders
     * @param autoStart
     */
    @android.webkit.JavascriptInterface
    void load(final String providerId, final String url, final String file, final String httpHeaders,
              boolean autoStart, final float startTime, boolean pendingStart, float playbackRate);

    /**
     * Stop the playback process and release all resources
     */
    @android.webkit.JavascriptInterface
    void stop();

    /**
     * Pause playback, do not release resources
     */
    @android.webkit.JavascriptInterface
    void pause();

    /**
     * Attach to the Root View in case it was not available at instantiation
     */
    @android.webkit.JavascriptInterface
    void attachMedia();

    /**
     * Attach to the Root View in case it was not available at instantiation
     */
    @android.webkit.JavascriptInterface
    void attachMedia(final String rootViewId);

    /**
     * Detach from the Root View
     */
    @android.webkit.JavascriptInterface
    void detachMedia();

    /**
     * Start or resume playback
     */
    @android.webkit.JavascriptInterface
    void play();

    /**
     * Seek media provider to the given position
     *
     * @param time position in seconds
     */
    @android.webkit.JavascriptInterface
    void seek(final float time);

    /**
     * Set the size of the view to fullscreen or back to normal
     *
     * @param toFullscreen whether to fullscreen or not
     * return true if it succeeded
     */
    @android.webkit.JavascriptInterface
    boolean setFullscreen(boolean toFullscreen);

    /**
     * Set the providerId
     */
    @android.webkit.JavascriptInterface
    void setProviderId(String providerId);

    /**
     * Get the playback duration of the loaded media
     */
    @android.webkit.JavascriptInterface
    double getDurationJS();

    /**
     * @return buffered percentage
     */

    @android.webkit.JavascriptInterface
    int getBufferPercentage();

    /**
     * Get the current position of the currently loaded media element
     */
    @android.webkit.JavascriptInterface
    double getPositionJS();

    /**
     * Get the current position of the currently loaded media element
     */
    @android.webkit.JavascriptInterface
    double getCurrentPositionJS();

    /**
     * Get JSON formatted QualityLevel[] string
     */
    @android.webkit.JavascriptInterface
    String getQualityLevels();

    /**
     * Get JSON formatted AudioTrack[] string
     */
    @android.webkit.JavascriptInterface
    String getAudioTracks();

    /**
     * Sets the current quality level
     */
    @android.webkit.JavascriptInterface
    void setCurrentQuality(final int index);

    /**
     * Returns the current audio track
     */
    @android.webkit.JavascriptInterface
    int getCurrentAudioTrack();

    /**
     * Sets the current audio track
     */
    @android.webkit.JavascriptInterface
    void setCurrentAudioTrack(final int index);

    /**
     * Mute or unmute the player
     */
    @android.webkit.JavascriptInterface
    void mute(final boolean mute);

    /**
     * @return true if the media has only audio tracks
     */
    @android.webkit.JavascriptInterface
    boolean isAudioFile();

    /**
     * Selects a subtitle track by index; a choice made before a player exists is kept and applied
     * on attach.
     */
    @android.webkit.JavascriptInterface
    void setSubtitlesTrack(final int index);

    /**
     * Sets the playback speed, where 1.0 is normal speed.
     */
    @android.webkit.JavascriptInterface
    void setPlaybackRate(final float rate);

    /**
     * @return ms between position and duration polling in javascript core
     */
    @android.webkit.JavascriptInterface
    int getTickInterval();


}
