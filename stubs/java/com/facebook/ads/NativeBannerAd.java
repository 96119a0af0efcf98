// Stand-in for Audience Network's NativeBannerAd (not served): an ad with no content, as the network has nothing to give.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeBannerAd {
    public void unregisterView() {
    }

    /**
     * Registers no clicks or impressions here.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
