// Stand-in for JW Player's CoreWebViewClient: serves the web player's local files, reports page loads, opens links outside.
package com.longtailvideo.jwplayer.core.web;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreWebViewClient extends WebViewClient {
    // CacheManager's base URL is this host followed by the local directory.
    private static final String HOST = "https://intercept.jw/";

    public interface PageLoadListener {
        void onPageLoaded(WebView webView);
    }

    public final List<PageLoadListener> pageLoadListeners = new CopyOnWriteArrayList<>();
    private final Set<String> localFiles = ConcurrentHashMap.newKeySet();
    private final WindowOpenHandler windowOpenHandler;

    public CoreWebViewClient(WindowOpenHandler windowOpenHandler) {
        this.windowOpenHandler = windowOpenHandler;
    }

    public void addLocalFile(String path) {
        localFiles.add(path);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String path = url.startsWith(HOST) ? url.substring(HOST.length()) : null;
        if (path == null || !localFiles.contains(path)) return null;
        try {
            return new WebResourceResponse(path.endsWith(".css") ? "text/css" : "application/javascript", "UTF-8",
                    new FileInputStream(path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        windowOpenHandler.openWindow(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (PageLoadListener listener : pageLoadListeners) listener.onPageLoaded(view);
    }
}
