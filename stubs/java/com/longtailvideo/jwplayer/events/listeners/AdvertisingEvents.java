// Stand-in for JW Player's advertising listener types; no ads run, so they are only the types ListenerRegistry names.
package com.longtailvideo.jwplayer.events.listeners;

public interface AdvertisingEvents {
    interface OnAdBreakEndListener {}
    interface OnAdBreakStartListener {}
    interface OnAdClickListener {}
    interface OnAdCompanionsListener {}
    interface OnAdCompleteListener {}
    interface OnAdErrorListener {}
    interface OnAdImpressionListener {}
    interface OnAdPauseListener {}
    interface OnAdPlayListener {}
    interface OnAdRequestListener {}
    interface OnAdScheduleListener {}
    interface OnAdSkippedListener {}
    interface OnAdStartedListener {}
    interface OnAdTimeListener {}
    interface OnBeforeCompleteListener {}
    interface OnBeforePlayListener {}
}
