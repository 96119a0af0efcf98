// Stand-in for JW Player's SurfaceReadyListener: told when a video surface appears or goes.
package com.longtailvideo.jwplayer.player.surface;

public interface SurfaceReadyListener {
    void onSurfaceReady();

    void onSurfaceDestroyed();
}
