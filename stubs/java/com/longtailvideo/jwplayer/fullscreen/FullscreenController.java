// Stand-in for JW Player's FullscreenController: passes the web player's fullscreen requests to the player view.
package com.longtailvideo.jwplayer.fullscreen;

public final class FullscreenController {
    public FullscreenHandler fullscreenHandler;

    public interface FullscreenHandler {
        void onFullscreenRequested();

        void onFullscreenExitRequested();
    }
}
