// Stand-in for AdMob's RewardedVideoAd (not served): only the type is used.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
