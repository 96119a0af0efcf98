/*
 * Base class for media providers driven from JavaScript. supports() parses a JSON source
 * description and defers to the subclass's canPlaySource. load() fills in protocol-relative URLs,
 * records the provider id and decodes the headers JSON into a map that subclasses read back
 * through synchronized getters. Most playback commands are empty defaults to override. The
 * position and duration getters divide the subclass's long values by 1000 for the script side.
 */
package com.longtailvideo.jwplayer.core.playback;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaProvider implements JavascriptBridge {

    protected PlayerConfig config;
    /**
     * Stays null until setPlayerCore is called, since the constructor only takes the config.
     */
    protected PlayerCore core;

    /**
     * These three fields are written and read only through synchronized accessors, so a getter on
     * another thread sees the values of the latest load.
     */
    private String url;
    private Map<String, String> httpHeaders;
    private String providerId;
    /**
     * The scheme, with its colon, is remembered for protocol-relative URLs; until an absolute URL
     * is seen it is "http:".
     */
    private String scheme = "http:";

    public MediaProvider(PlayerConfig config) {
        this.config = config;
    }

    /**
     * Called by supports() once the JSON description has been parsed into a MediaSource.
     */
    public abstract boolean canPlaySource(MediaSource source);

    @Override
    public boolean supports(String mediaSource) {
        // Malformed JSON makes supports return false instead of propagating, so a bad source is
        // reported as unsupported.
        try {
            MediaSource source = MediaSource.parseJson(mediaSource);
            return canPlaySource(source);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void load(String providerId, String url, String file, String httpHeaders, boolean autoStart, float startTime, boolean pendingStart, float playbackRate) {
        // Find scheme from url and store it - required for protocol relative urls
        if (url.startsWith("//")) {
            url = this.getScheme() + url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            this.setScheme(url.substring(0, url.indexOf("://")+1));
        }

        setProviderId(providerId);
        setUrl(url);

        Map<String, String> httpHeadersMap = null;
        // Headers stay null when the argument is null or the literal text "undefined".
        if (httpHeaders != null && !httpHeaders.equals("undefined")) {
            try {
                JSONObject jsonHeaders = new JSONObject(httpHeaders);
                httpHeadersMap = new HashMap<String, String>();
                Iterator<String> iterator = jsonHeaders.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonHeaders.getString(key);
                    httpHeadersMap.put(key, value);
                }
            } catch (JSONException e) {
                // If the JSONObject constructor throws, the map stays null. A failure later in the
                // loop would keep the entries added so far.
                e.printStackTrace();
            }
        }
        // Runs on every load, so a load without headers clears those of the previous one.
        setHttpHeaders(httpHeadersMap);
    }

    @Override
    public void setPlaybackRate(float rate) {
    }

    @Override
    public void setCurrentQuality(int index) {
    }

    /**
     * No-op defaults that a subclass overrides for the commands its engine supports. Unless
     * overridden, setFullscreen reports true, the quality and track lists are the empty JSON array
     * "[]", and the current audio track is 0.
     */
    @Override public void seek(float position){}
    @Override public void stop(){}
    @Override public void play(){}
    @Override public void pause(){}
    @Override public void attachMedia(String rootViewId){}
    @Override public int getTickInterval(){ return 100; }
    @Override public void mute(boolean state) {}
    @Override public void detachMedia() {}
    @Override public boolean setFullscreen(boolean state) { return true; }
    @Override public boolean isAudioFile() { return false; }
    @Override public String getQualityLevels() { return "[]"; }
    @Override public void setSubtitlesTrack(int index) {}
    @Override public int getCurrentAudioTrack() { return 0; }
    @Override public void setCurrentAudioTrack(int index) {}
    @Override public String getAudioTracks() { return "[]"; }
    @Override public void attachMedia(){}

    private synchronized void setUrl(String url) {
        this.url = url;
    }
    public final synchronized String getUrl() {
        return url;
    }

    public final synchronized String getProviderId() {
        return providerId;
    }

    @Override
    public synchronized void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    private synchronized void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }
    public final synchronized Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public final void setPlayerCore(PlayerCore core) {
        this.core = core;
    }

    public abstract long getPosition();
    public abstract long getDuration();
    public abstract long getCurrentPosition();

    @Override
    public double getPositionJS() {
        // Floating division keeps the fraction: getPosition() of 2500 yields 2.5, where integer
        // division would give 2.
        return getPosition() / 1000.0;
    }

    @Override
    public double getDurationJS() {
        return getDuration() / 1000.0;
    }

    @Override
    public double getCurrentPositionJS() {
        return getCurrentPosition() / 1000.0;
    }

    private synchronized void setScheme(String scheme) {
        this.scheme = scheme;
    }

    private synchronized String getScheme() {
        return this.scheme;
    }

}
