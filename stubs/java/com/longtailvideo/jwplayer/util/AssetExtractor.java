// Stand-in for JW Player's AssetExtractor: copies the files of an asset folder into a directory.
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public final class AssetExtractor {
    public static boolean extract(Context context, String assetDir, String targetDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            if (names == null || names.length == 0) return false;
            for (String name : names) {
                try (InputStream in = context.getAssets().open(assetDir + "/" + name)) {
                    Files.copy(in, new File(targetDir, name).toPath());
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
