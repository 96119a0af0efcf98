// Stand-in for JW Player's WindowOpenHandler: opens a page that the web player asks for.
package com.longtailvideo.jwplayer.events.listeners;

public interface WindowOpenHandler {
    void openWindow(String url);
}
