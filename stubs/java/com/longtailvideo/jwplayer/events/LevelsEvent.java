// Stand-in for JW Player's LevelsEvent: only the type that OnLevelsListener takes (the stand-in fires none).
package com.longtailvideo.jwplayer.events;

public final class LevelsEvent {
}
