// Stand-in for JW Player's DebugSettings: FORCE_FIRST_RUN makes CoreCopyTask copy the web player files again.
package com.longtailvideo.jwplayer;

public final class DebugSettings {
    public static boolean FORCE_FIRST_RUN = false;
}
