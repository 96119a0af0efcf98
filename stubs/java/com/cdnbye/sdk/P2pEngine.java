// Stand-in for the cdnbye P2P engine (not served): no peers; parseStreamUrl hands the URL back unchanged, so the player fetches it directly.
package com.cdnbye.sdk;

import com.cdnbye.core.p2p.PlayerInteractor;

import java.util.Map;

public class P2pEngine {
    private static final P2pEngine instance = new P2pEngine();

    public static P2pEngine getInstance() {
        return instance;
    }

    /**
     * Ignored here; the real engine keeps it.
     */
    public void setPlayerInteractor(PlayerInteractor interactor) {
    }

    public void setHttpHeadersForMp4(Map<String, String> headers) {
    }

    public void setHttpHeadersForHls(Map<String, String> headers) {
    }

    public String parseStreamUrl(String url) {
        return url;
    }
}
