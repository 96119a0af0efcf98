/*
 * Declares the registration surface for player events: one addListener and one removeListener
 * overload per listener type, plus a reportError entry point. The listener types come from the
 * advertising, related-plugin, video-player and internal event groups. Because the overloads
 * differ only in parameter type, the compile-time type of the argument decides which event a
 * listener is tied to. Each of the 52 listener types that can be added has a matching removal
 * overload.
 */
package com.longtailvideo.jwplayer.core.bridge;

import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.InternalEvents;
import com.longtailvideo.jwplayer.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Every overload takes exactly one parameter, so Java picks among them purely by the argument's
 * static type. An object implementing several listener interfaces must be cast to the intended
 * one, or the call is ambiguous when no matching overload is more specific. Registering it for
 * several events takes one call per type.
 */
public interface ListenerRegistry {

	/**
	 * Advertising additions run from here through OnBeforePlayListener, sixteen overloads ordered
	 * alphabetically by listener type name; keep that order when adding one so its removal
	 * counterpart is easy to place.
	 */
	public void addListener(AdvertisingEvents.OnAdBreakEndListener listener);

	public void addListener(AdvertisingEvents.OnAdBreakStartListener listener);

	public void addListener(AdvertisingEvents.OnAdClickListener listener);

	public void addListener(AdvertisingEvents.OnAdCompanionsListener listener);

	public void addListener(AdvertisingEvents.OnAdCompleteListener listener);

	public void addListener(AdvertisingEvents.OnAdErrorListener listener);

	public void addListener(AdvertisingEvents.OnAdImpressionListener listener);

	public void addListener(AdvertisingEvents.OnAdPauseListener listener);

	public void addListener(AdvertisingEvents.OnAdPlayListener listener);

	public void addListener(AdvertisingEvents.OnAdRequestListener listener);

	public void addListener(AdvertisingEvents.OnAdScheduleListener listener);

	public void addListener(AdvertisingEvents.OnAdSkippedListener listener);

	public void addListener(AdvertisingEvents.OnAdStartedListener listener);

	public void addListener(AdvertisingEvents.OnAdTimeListener listener);

	public void addListener(AdvertisingEvents.OnBeforeCompleteListener listener);

	public void addListener(AdvertisingEvents.OnBeforePlayListener listener);

	/**
	 * RelatedPluginEvents contributes three overloads, for the close, open and play listener
	 * types.
	 */
	public void addListener(RelatedPluginEvents.OnRelatedCloseListener listener);

	public void addListener(RelatedPluginEvents.OnRelatedOpenListener listener);

	public void addListener(RelatedPluginEvents.OnRelatedPlayListener listener);

	/**
	 * Video player additions, thirty in all, run from here through OnVisualQualityListener, also
	 * in alphabetical order of the listener type name.
	 */
	public void addListener(VideoPlayerEvents.OnAudioTrackChangedListener listener);

	public void addListener(VideoPlayerEvents.OnAudioTracksListener listener);

	public void addListener(VideoPlayerEvents.OnBufferChangeListener listener);

	public void addListener(VideoPlayerEvents.OnBufferListener listener);

	public void addListener(VideoPlayerEvents.OnCaptionsChangedListener listener);

	public void addListener(VideoPlayerEvents.OnCaptionsListListener listener);

	public void addListener(VideoPlayerEvents.OnCompleteListener listener);

	public void addListener(VideoPlayerEvents.OnControlBarVisibilityListener listener);

	public void addListener(VideoPlayerEvents.OnControlsListener listener);

	public void addListener(VideoPlayerEvents.OnDisplayClickListener listener);

	public void addListener(VideoPlayerEvents.OnErrorListener listener);

	public void addListener(VideoPlayerEvents.OnFirstFrameListener listener);

	public void addListener(VideoPlayerEvents.OnFullscreenListener listener);

	public void addListener(VideoPlayerEvents.OnIdleListener listener);

	public void addListener(VideoPlayerEvents.OnLevelsChangedListener listener);

	public void addListener(VideoPlayerEvents.OnLevelsListener listener);

	public void addListener(VideoPlayerEvents.OnMetaListener listener);

	public void addListener(VideoPlayerEvents.OnMuteListener listener);

	public void addListener(VideoPlayerEvents.OnPauseListener listener);

	public void addListener(VideoPlayerEvents.OnPlayListener listener);

	/**
	 * Its removal counterpart does not sit in the matching position below; it is declared on its
	 * own at the head of the removals.
	 */
	public void addListener(VideoPlayerEvents.OnPlaybackRateChangedListener listener);

	public void addListener(VideoPlayerEvents.OnPlaylistCompleteListener listener);

	public void addListener(VideoPlayerEvents.OnPlaylistItemListener listener);

	public void addListener(VideoPlayerEvents.OnPlaylistListener listener);

	public void addListener(VideoPlayerEvents.OnReadyListener listener);

	public void addListener(VideoPlayerEvents.OnSeekListener listener);

	public void addListener(VideoPlayerEvents.OnSeekedListener listener);

	public void addListener(VideoPlayerEvents.OnSetupErrorListener listener);

	public void addListener(VideoPlayerEvents.OnTimeListener listener);

	public void addListener(VideoPlayerEvents.OnVisualQualityListener listener);

	/**
	 * The last three additions take InternalEvents listener types; their removal counterparts
	 * close the interface.
	 */
	public void addListener(InternalEvents.OnInternalEventListener listener);

	public void addListener(InternalEvents.OnInternalStateListener listener);

	public void addListener(InternalEvents.OnInternalUpdateListener listener);

	/**
	 * The only member that is not a listener overload; it sits between the addition and removal
	 * blocks and takes a message together with the exception behind it.
	 */
	public void reportError(String error, Exception e);

	/**
	 * Unlike every other removal overload this one returns void, so callers get no result back
	 * from removing a playback-rate listener, while all the others return a boolean.
	 */
	public void removeListener(VideoPlayerEvents.OnPlaybackRateChangedListener listener);

	/**
	 * The remaining removals mirror the additions group by group, advertising first. The overload
	 * is again chosen by static type, so pass the listener with the same declared type it was
	 * added with, or a different overload is targeted.
	 */
	public boolean removeListener(AdvertisingEvents.OnAdBreakEndListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdBreakStartListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdClickListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdCompanionsListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdCompleteListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdErrorListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdImpressionListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdPauseListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdPlayListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdRequestListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdScheduleListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdSkippedListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdStartedListener listener);

	public boolean removeListener(AdvertisingEvents.OnAdTimeListener listener);

	public boolean removeListener(AdvertisingEvents.OnBeforeCompleteListener listener);

	public boolean removeListener(AdvertisingEvents.OnBeforePlayListener listener);

	/**
	 * The three related-plugin removals, in the same order as their additions.
	 */
	public boolean removeListener(RelatedPluginEvents.OnRelatedCloseListener listener);

	public boolean removeListener(RelatedPluginEvents.OnRelatedOpenListener listener);

	public boolean removeListener(RelatedPluginEvents.OnRelatedPlayListener listener);

	/**
	 * Video player removals follow alphabetically; OnPlaybackRateChangedListener is absent here
	 * because its removal is declared separately above.
	 */
	public boolean removeListener(VideoPlayerEvents.OnAudioTrackChangedListener listener);

	public boolean removeListener(VideoPlayerEvents.OnAudioTracksListener listener);

	public boolean removeListener(VideoPlayerEvents.OnBufferChangeListener listener);

	public boolean removeListener(VideoPlayerEvents.OnBufferListener listener);

	public boolean removeListener(VideoPlayerEvents.OnCaptionsChangedListener listener);

	public boolean removeListener(VideoPlayerEvents.OnCaptionsListListener listener);

	public boolean removeListener(VideoPlayerEvents.OnCompleteListener listener);

	public boolean removeListener(VideoPlayerEvents.OnControlBarVisibilityListener listener);

	public boolean removeListener(VideoPlayerEvents.OnControlsListener listener);

	public boolean removeListener(VideoPlayerEvents.OnDisplayClickListener listener);

	public boolean removeListener(VideoPlayerEvents.OnErrorListener listener);

	public boolean removeListener(VideoPlayerEvents.OnFirstFrameListener listener);

	public boolean removeListener(VideoPlayerEvents.OnFullscreenListener listener);

	public boolean removeListener(VideoPlayerEvents.OnIdleListener listener);

	public boolean removeListener(VideoPlayerEvents.OnLevelsChangedListener listener);

	public boolean removeListener(VideoPlayerEvents.OnLevelsListener listener);

	public boolean removeListener(VideoPlayerEvents.OnMetaListener listener);

	public boolean removeListener(VideoPlayerEvents.OnMuteListener listener);

	public boolean removeListener(VideoPlayerEvents.OnPauseListener listener);

	public boolean removeListener(VideoPlayerEvents.OnPlayListener listener);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistCompleteListener listener);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistItemListener listener);

	public boolean removeListener(VideoPlayerEvents.OnPlaylistListener listener);

	public boolean removeListener(VideoPlayerEvents.OnReadyListener listener);

	public boolean removeListener(VideoPlayerEvents.OnSeekListener listener);

	public boolean removeListener(VideoPlayerEvents.OnSeekedListener listener);

	public boolean removeListener(VideoPlayerEvents.OnSetupErrorListener listener);

	public boolean removeListener(VideoPlayerEvents.OnTimeListener listener);

	public boolean removeListener(VideoPlayerEvents.OnVisualQualityListener listener);

	/**
	 * Internal listener removals end the interface, matching the three InternalEvents additions.
	 */
	public boolean removeListener(InternalEvents.OnInternalEventListener listener);

	public boolean removeListener(InternalEvents.OnInternalStateListener listener);

	public boolean removeListener(InternalEvents.OnInternalUpdateListener listener);

}
