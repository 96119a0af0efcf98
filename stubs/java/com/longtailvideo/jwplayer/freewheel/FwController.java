// Stand-in for JW Player's FreeWheel ad controller: no ads are served, so PlaybackController's freeWheelController stays null.
package com.longtailvideo.jwplayer.freewheel;

public interface FwController {
    void onContentPlay();

    void onContentPause();
}
