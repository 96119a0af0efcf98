// Stand-in for JW Player's VideoSizeListener: PlayerView hands it each player that it creates.
package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.player.MediaPlayer;

public interface VideoSizeListener {
    void attachPlayer(MediaPlayer player);
}
