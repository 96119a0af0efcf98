// Stand-in for AdMob's UnifiedNativeAd (not served): the type of a native ad, which the stand-in never delivers.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
