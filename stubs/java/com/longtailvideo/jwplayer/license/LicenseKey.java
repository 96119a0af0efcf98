// Stand-in for JW Player's LicenseKey: a key that the web player accepted.
package com.longtailvideo.jwplayer.license;

import com.longtailvideo.jwplayer.license.keys.LicenseProduct;

public final class LicenseKey {
    public final LicenseProduct product;
    public final String key;
    public final long expiry;

    public LicenseKey(LicenseProduct product, String key, long expiry) {
        this.product = product;
        this.key = key;
        this.expiry = expiry;
    }
}
