// Stand-in for JW Player's internal listener types: PlayerCore reports each provider call as a named event.
package com.longtailvideo.jwplayer.events.listeners;

public interface InternalEvents {
    interface OnInternalEventListener {
        void onInternalEvent(String name, String data);
    }
    interface OnInternalStateListener {}
    interface OnInternalUpdateListener {}
}
