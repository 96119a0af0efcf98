/*
 * Registers itself on the given player for error, fullscreen, metadata and internal events, and
 * turns each callback into one text line appended to the output view. The only state is that view,
 * which grows with every event and is never cleared here.
 */
package msub.mupi.channel.Util;

import android.widget.TextView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.events.listeners.InternalEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Writes the events that the JW player reports into the output view, one a line.
 */
public class JWEventHandler implements VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnMetaListener, InternalEvents.OnInternalEventListener {
    private final TextView output;

    /**
     * The listeners are added before the constructor returns, so events fired right after
     * construction are already printed; nothing in this class removes them again.
     */
    public JWEventHandler(JWPlayerView playerView, TextView output) {
        this.output = output;
        playerView.addOnErrorListener(this);
        playerView.addOnFullscreenListener(this);
        playerView.addOnMetaListener(this);
        playerView.addOnInternalEventListener(this);
    }

    /**
     * Appends rather than replaces, so earlier lines stay and callers can search the whole text
     * for a prefix such as "Error: ".
     */
    private void print(String line) {
        output.append(line + "\n");
    }

    @Override
    public void onError(String message) {
        print("Error: " + message);
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        print("Fullscreen: " + event.getFullscreen());
    }

    @Override
    public void onMeta(MetaEvent event) {
        print("Meta: " + event.getMetadata());
    }

    @Override
    public void onInternalEvent(String name, String data) {
        // The raw internal event name becomes the prefix, so a name of "state" with data "x"
        // prints "state: x".
        print(name + ": " + data);
    }
}
