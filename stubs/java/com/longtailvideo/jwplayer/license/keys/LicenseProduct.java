// Stand-in for JW Player's LicenseProduct: the key types that LicenseBridge knows.
package com.longtailvideo.jwplayer.license.keys;

public enum LicenseProduct {
    LEGACY_ADS
}
