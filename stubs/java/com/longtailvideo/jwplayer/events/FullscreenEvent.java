// Stand-in for JW Player's FullscreenEvent: whether the player went fullscreen.
package com.longtailvideo.jwplayer.events;

public final class FullscreenEvent {
    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
