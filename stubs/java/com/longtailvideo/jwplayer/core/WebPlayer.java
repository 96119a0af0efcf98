// Stand-in for JW Player's WebPlayer: the WebView that runs the web player, with its client and analytics values.
package com.longtailvideo.jwplayer.core;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.web.CoreWebViewClient;
import com.longtailvideo.jwplayer.events.listeners.WindowOpenHandler;

import org.json.JSONObject;

import java.util.Collections;

public final class WebPlayer {
    public final Context context;
    public final WebView webView;
    public final CoreWebViewClient webViewClient;
    public final Analytics analytics = new Analytics();

    public WebPlayer(Context context, WindowOpenHandler windowOpenHandler) {
        this.context = context;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webViewClient = new CoreWebViewClient(windowOpenHandler);
        webView.setWebViewClient(webViewClient);
    }

    public void addPageLoadListener(CoreWebViewClient.PageLoadListener listener) {
        webViewClient.pageLoadListeners.add(listener);
    }

    public void removePageLoadListener(CoreWebViewClient.PageLoadListener listener) {
        webViewClient.pageLoadListeners.remove(listener);
    }

    public final class Analytics {
        public JSONObject toJson() {
            return new JSONObject(Collections.singletonMap("bundleId", context.getPackageName()));
        }
    }
}
