// Stand-in for Audience Network's RewardedVideoAd (not served): only the type is used; no ad is ever filled.
package com.facebook.ads;

public class RewardedVideoAd {
}
