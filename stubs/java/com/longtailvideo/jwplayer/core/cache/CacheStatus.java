// Stand-in for JW Player's CacheStatus: the result of a cache task, code -1 for success.
package com.longtailvideo.jwplayer.core.cache;

public final class CacheStatus {
    public final int code;
    public final String message;

    public CacheStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
