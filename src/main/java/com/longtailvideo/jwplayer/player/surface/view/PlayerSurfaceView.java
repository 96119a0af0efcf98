/*
 * Exposes a SurfaceView's drawing surface to the player through PlayerSurface. The constructor
 * registers the view as its own holder callback, so surface creation and destruction reach one
 * optional SurfaceReadyListener. Size changes and redraw requests are ignored.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public final class PlayerSurfaceView extends SurfaceView implements SurfaceHolder.Callback2, PlayerSurface {

    private SurfaceReadyListener readyListener;

    public PlayerSurfaceView(Context context) {
        super(context);
        // Without this registration the callbacks below never fire and the listener is never told
        // the surface exists.
        getHolder().addCallback(this);
    }

    @Override
    public final Surface getSurface() {
        // The holder's surface is only usable between onSurfaceReady and onSurfaceDestroyed.
        return getHolder().getSurface();
    }

    @Override
    public final void setSurfaceReadyListener(SurfaceReadyListener listener) {
        readyListener = listener;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Reading the field once means a listener cleared between the null check and the call
        // cannot cause a NullPointerException.
        SurfaceReadyListener listener = readyListener;
        if (listener != null) listener.onSurfaceReady();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceReadyListener listener = readyListener;
        if (listener != null) listener.onSurfaceDestroyed();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    // Called when a redraw needs to take place
    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder holder) {

    }
}
