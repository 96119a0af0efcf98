package com.longtailvideo.jwplayer.core.bridge;

import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.InternalEvents;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Registration of player event listeners, with one overload per listener type, so each listener
 * lands in the list for its own event.
 */
public interface ListenerRegistry {

	/**
	 * Advertising listeners follow, one overload per ad event type.
	 */
	public void addListener(AdvertisingEvents.OnAdBreakEndListener type);

	public void addListener(AdvertisingEvents.OnAdBreakStartListener type);

	public void addListener(AdvertisingEvents.OnAdClickListener type);

	public void addListener(AdvertisingEvents.OnAdCompanionsListener type);

	public void addListener(AdvertisingEvents.OnAdCompleteListener type);

	public void addListener(AdvertisingEvents.OnAdErrorListener type);

	public void addListener(AdvertisingEvents.OnAdImpressionListener type);

	public void addListener(AdvertisingEvents.OnAdPauseListener type);

	public void addListener(AdvertisingEvents.OnAdPlayListener type);

	public void addListener(AdvertisingEvents.OnAdRequestListener type);

	public void addListener(AdvertisingEvents.OnAdScheduleListener type);

	public void addListener(AdvertisingEvents.OnAdSkippedListener type);

	public void addListener(AdvertisingEvents.OnAdStartedListener type);

	public void addListener(AdvertisingEvents.OnAdTimeListener type);

	public void addListener(AdvertisingEvents.OnBeforeCompleteListener type);

	public void addListener(AdvertisingEvents.OnBeforePlayListener type);

	/**
	 * Listeners for the related-content plugin.
	 */
	public void addListener(RelatedPluginEvents.OnRelatedCloseListener type);

	public void addListener(RelatedPluginEvents.OnRelatedOpenListener type);

	public void addListener(RelatedPluginEvents.OnRelatedPlayListener type);

	/**
	 * Core playback listeners; the overload chosen at compile time decides which event a listener
	 * receives.
	 */
	public void addListener(VideoPlayerEvents.OnAudioTrackChangedListener type);

	public void addListener(VideoPlayerEvents.OnAudioTracksListener type);

	public void addListener(VideoPlayerEvents.OnBufferChangeListener type);

	public void addListener(VideoPlayerEvents.OnBufferListener type);

	public void addListener(VideoPlayerEvents.OnCaptionsChangedListener type);

	public void addListener(VideoPlayerEvents.OnCaptionsListListener type);

	public void addListener(VideoPlayerEvents.OnCompleteListener type);

	public void addListener(VideoPlayerEvents.OnControlBarVisibilityListener type);

	public void addListener(VideoPlayerEvents.OnControlsListener type);

	public void addListener(VideoPlayerEvents.OnDisplayClickListener type);

	public void addListener(VideoPlayerEvents.OnErrorListener type);

	public void addListener(VideoPlayerEvents.OnFirstFrameListener type);

	public void addListener(VideoPlayerEvents.OnFullscreenListener type);

	public void addListener(VideoPlayerEvents.OnIdleListener type);

	public void addListener(VideoPlayerEvents.OnLevelsChangedListener type);

	public void addListener(VideoPlayerEvents.OnLevelsListener type);

	public void addListener(VideoPlayerEvents.OnMetaListener type);

	public void addListener(VideoPlayerEvents.OnMuteListener type);

	public void addListener(VideoPlayerEvents.OnPauseListener type);

	public void addListener(VideoPlayerEvents.OnPlayListener type);

	public void addListener(VideoPlayerEvents.OnPlaybackRateChangedListener type);

	public void addListener(VideoPlayerEvents.OnPlaylistCompleteListener type);

	public void addListener(VideoPlayerEvents.OnPlaylistItemListener type);

	public void addListener(VideoPlayerEvents.OnPlaylistListener type);

	public void addListener(VideoPlayerEvents.OnReadyListener type);

	public void addListener(VideoPlayerEvents.OnSeekListener type);

	public void addListener(VideoPlayerEvents.OnSeekedListener type);

	public void addListener(VideoPlayerEvents.OnSetupErrorListener type);

	public void addListener(VideoPlayerEvents.OnTimeListener type);

	public void addListener(VideoPlayerEvents.OnVisualQualityListener type);

	/**
	 * Internal listeners, for use within the player itself.
	 */
	public void addListener(InternalEvents.OnInternalEventListener type);

	public void addListener(InternalEvents.OnInternalStateListener type);

	public void addListener(InternalEvents.OnInternalUpdateListener type);

	/**
	 * Reports an error together with the exception that caused it.
	 */
	public void reportError(String error, Exception e);

	/**
	 * The only remove overload that returns nothing; the others report through their boolean
	 * result.
	 */
	public void removeListener(VideoPlayerEvents.OnPlaybackRateChangedListener type);

	/**
	 * Each remove overload returns a boolean result and takes the same listener type as the
	 * matching add overload.
	 */
	public boolean removeListener(AdvertisingEvents.OnAdBreakEndListener type);

	public boolean removeListener(AdvertisingEvents.OnAdBreakStartListener type);

	public boolean removeListener(AdvertisingEvents.OnAdClickListener type);

	public boolean removeListener(AdvertisingEvents.OnAdCompanionsListener type);

	public boolean removeListener(AdvertisingEvents.OnAdCompleteListener type);

	public boolean removeListener(AdvertisingEvents.OnAdErrorListener type);

	public boolean removeListener(AdvertisingEvents.OnAdImpressionListener type);

	public boolean removeListener(AdvertisingEvents.OnAdPauseListener type);

	public boolean removeListener(AdvertisingEvents.OnAdPlayListener type);

	public boolean removeListener(AdvertisingEvents.OnAdRequestListener type);

	public boolean removeListener(AdvertisingEvents.OnAdScheduleListener type);

	public boolean removeListener(AdvertisingEvents.OnAdSkippedListener type);

	public boolean removeListener(AdvertisingEvents.OnAdStartedListener type);

	public boolean removeListener(AdvertisingEvents.OnAdTimeListener type);

	public boolean removeListener(AdvertisingEvents.OnBeforeCompleteListener type);

	public boolean removeListener(AdvertisingEvents.OnBeforePlayListener type);

	/**
	 * Removal for the related-content plugin listeners.
	 */
	public boolean removeListener(RelatedPluginEvents.OnRelatedCloseListener type);

	public boolean removeListener(RelatedPluginEvents.OnRelatedOpenListener type);

	public boolean removeListener(RelatedPluginEvents.OnRelatedPlayListener type);

	/**
	 * Removal for the core playback listeners.
	 */
	public boolean removeListener(VideoPlayerEvents.OnAudioTrackChangedListener type);

	public boolean removeListener(VideoPlayerEvents.OnAudioTracksListener type);

	public boolean removeListener(VideoPlayerEvents.OnBufferChangeListener type);

	public boolean removeListener(VideoPlayerEvents.OnBufferListener type);

	public boolean removeListener(VideoPlayerEvents.OnCaptionsChangedListener type);

	public boolean removeListener(VideoPlayerEvents.OnCaptionsListListener type);

	public boolean removeListener(VideoPlayerEvents.OnCompleteListener type);

	public boolean removeListener(VideoPlayerEvents.OnControlBarVisibilityListener type);

	public boolean removeListener(VideoPlayerEvents.OnControlsListener type);

	public boolean removeListener(VideoPlayerEvents.OnDisplayClickListener type);

	public boolean removeListener(VideoPlayerEvents.OnErrorListener type);

	public boolean removeListener(VideoPlayerEvents.OnFirstFrameListener type);

	public boolean removeListener(VideoPlayerEvents.OnFullscreenListener type);

	public boolean removeListener(VideoPlayerEvents.OnIdleListener type);

	public boolean removeListener(VideoPlayerEvents.OnLevelsChangedListener type);

	public boolean removeListener(VideoPlayerEvents.OnLevelsListener type);

	public boolean removeListener(VideoPlayerEvents.OnMetaListener type);

	public boolean removeListener(VideoPlayerEvents.OnMuteListener type);

	public boolean removeListener(VideoPlayerEvents.OnPauseListener type);

	public boolean removeListener(VideoPlayerEvents.OnPlayListener type);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistCompleteListener type);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistItemListener type);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistListener type);

	public boolean removeListener(VideoPlayerEvents.OnReadyListener type);

	public boolean removeListener(VideoPlayerEvents.OnSeekListener type);

	public boolean removeListener(VideoPlayerEvents.OnSeekedListener type);

	public boolean removeListener(VideoPlayerEvents.OnSetupErrorListener type);

	public boolean removeListener(VideoPlayerEvents.OnTimeListener type);

	public boolean removeListener(VideoPlayerEvents.OnVisualQualityListener type);

	/**
	 * Removal for the internal listeners.
	 */
	public boolean removeListener(InternalEvents.OnInternalEventListener type);

	public boolean removeListener(InternalEvents.OnInternalStateListener type);

	public boolean removeListener(InternalEvents.OnInternalUpdateListener type);

}
