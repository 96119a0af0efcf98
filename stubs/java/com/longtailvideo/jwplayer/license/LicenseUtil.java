// Stand-in for JW Player's LicenseUtil: the licence key that the app declares as JW_LICENSE_KEY meta-data in its manifest, or null.
package com.longtailvideo.jwplayer.license;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LicenseUtil {
    public static String getLicenseKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("JW_LICENSE_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
