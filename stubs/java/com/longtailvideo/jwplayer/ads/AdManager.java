// Stand-in for JW Player's AdManager: no ads are served, so PlaybackController's adManager stays null; these are the parts it reads.
package com.longtailvideo.jwplayer.ads;

public final class AdManager {
    public AdsLoader adsLoader;
    public AdSchedule adSchedule;
    public ContentCallback contentCallback;
    public AdPlayer adPlayer;

    public interface AdsLoader {
        void contentComplete();
    }

    public interface AdSchedule {
        void markContentComplete();

        boolean hasPendingAds();

        boolean canResumeContent();
    }

    public interface ContentCallback {
        void onContentComplete();
    }

    public interface AdPlayer {
        void resume();
    }
}
