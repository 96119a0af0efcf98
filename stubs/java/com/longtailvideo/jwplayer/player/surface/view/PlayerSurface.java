// Stand-in for JW Player's PlayerSurface: a view that gives the player a video surface.
package com.longtailvideo.jwplayer.player.surface.view;

import android.view.Surface;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public interface PlayerSurface {
    Surface getSurface();

    void setSurfaceReadyListener(SurfaceReadyListener listener);

    View getView();
}
