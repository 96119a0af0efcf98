/*
 * Subscribes to the player's play, complete and error events in the constructor and toggles the
 * window's keep-screen-on flag: it is set on play and cleared on completion or on error. The flag
 * is the only state, and the window holds it.
 */
package msub.mupi.channel.Util;

import android.view.Window;
import android.view.WindowManager;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Keeps the screen on from the moment the JW player plays until it completes or fails.
 */
public class KeepScreenOnHandler implements VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnErrorListener {
    private final Window window;

    public KeepScreenOnHandler(JWPlayerView playerView, Window window) {
        this.window = window;
        playerView.addOnPlayListener(this);
        playerView.addOnCompleteListener(this);
        playerView.addOnErrorListener(this);
    }

    @Override
    public void onPlay() {
        // Adding a flag that is already set changes nothing, so repeated play events need no
        // guard.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onComplete() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onError(String message) {
        // Clearing on error as well keeps a failed stream from holding the screen awake.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
