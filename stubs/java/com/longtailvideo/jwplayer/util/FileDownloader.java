// Stand-in for JW Player's FileDownloader: fetches one file of the web player over HTTP.
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.core.cache.CacheStatus;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class FileDownloader {
    private final String url;
    private final String path;
    private final Context context;

    public FileDownloader(String url, String path, Context context) {
        this.url = url;
        this.path = path;
        this.context = context;
    }

    public CacheStatus download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException();
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
            }
            return new CacheStatus(-1, "");
        } catch (IOException e) {
            return new CacheStatus(2, context.getString(R.string.core_update_download_error, url));
        }
    }
}
