/*
 * Gives the player a Surface backed by a TextureView's SurfaceTexture. The view registers itself
 * as the texture listener and forwards availability and destruction to one optional
 * SurfaceReadyListener. getSurface and the destroy callback share the view's lock around the
 * cached Surface, so the Surface is built lazily and released exactly once per texture.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public final class PlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener, PlayerSurface {

    private SurfaceReadyListener readyListener;
    private Surface surface;

    public PlayerTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    // Lazily wraps the view's SurfaceTexture in a Surface
    @Override
    public synchronized final Surface getSurface() {
        // The Surface is cached until its SurfaceTexture is destroyed, then built from the next one.
        if (surface == null) surface = new Surface(getSurfaceTexture());
        return surface;
    }

    @Override
    public final void setSurfaceReadyListener(SurfaceReadyListener listener) {
        readyListener = listener;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        SurfaceReadyListener listener = readyListener;
        if (listener != null) listener.onSurfaceReady();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The listener is told first, while the cached Surface is still unreleased, so it can stop
        // rendering to it.
        SurfaceReadyListener listener = readyListener;
        if (listener != null) listener.onSurfaceDestroyed();
        // Same monitor as getSurface, so no caller can receive the Surface between its release and
        // the field being cleared.
        synchronized (this) {
            if (this.surface != null) this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // ends.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final View getView() {
        return this;
    }
}
