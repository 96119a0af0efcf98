// Stand-in for JW Player's EventDispatcher: hands native events to the player's listeners.
package com.longtailvideo.jwplayer.core.bridge;

import com.longtailvideo.jwplayer.core.Listeners;
import com.longtailvideo.jwplayer.events.MetaEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public final class EventDispatcher {
    private final Listeners listeners;

    public EventDispatcher(Listeners listeners) {
        this.listeners = listeners;
    }

    public void dispatch(MetaEvent event) {
        for (VideoPlayerEvents.OnMetaListener l : listeners.of(VideoPlayerEvents.OnMetaListener.class)) l.onMeta(event);
    }
}
