/*
 * Declares what a playback engine offers its provider: loading a URL with content type, headers
 * and start time, start, pause and seek control, and queries for position, duration, quality, URL
 * and headers.
 */
package com.longtailvideo.jwplayer.core.playback;

import java.util.Map;

public interface ProviderCallbacks {
	public void start();
	
	public void load(String url, boolean autoStart, int contentType, Map<String, String> httpHeaders, long startTime);
	
	public boolean isPlaying();
	
	public long getDuration();
	
	public long getPosition();
	
	public void pause();
	
	public void seekTo(long position);
	
	public int getCurrentQuality();
	
	public String getUrl();
	
	public Map<String, String> getHttpHeaders();
}
