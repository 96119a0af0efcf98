// Stand-in for JW Player's JWPlayerView: joins the tree's web player cache, JavaScript bridges and native provider.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.Listeners;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.WebPlayer;
import com.longtailvideo.jwplayer.core.bridge.EventDispatcher;
import com.longtailvideo.jwplayer.core.bridge.IntentWindowOpener;
import com.longtailvideo.jwplayer.core.bridge.LicenseBridge;
import com.longtailvideo.jwplayer.core.bridge.SafeRegionBridge;
import com.longtailvideo.jwplayer.core.cache.CacheManager;
import com.longtailvideo.jwplayer.core.playback.PlaybackController;
import com.longtailvideo.jwplayer.core.playback.ProviderRouter;
import com.longtailvideo.jwplayer.core.playback.ProviderType;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.listeners.InternalEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.license.LicenseUtil;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.player.PlayerView;
import com.longtailvideo.jwplayer.utils.Strings;

public class JWPlayerView extends FrameLayout implements CacheManager.ReadyListener,
        FullscreenController.FullscreenHandler {
    private static final String VERSION = "1.0";

    private final Listeners listeners = new Listeners();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config;
    private WebPlayer webPlayer;
    private ProviderRouter router;
    private PlaylistItem item;
    private boolean pageLoaded;
    private boolean fullscreen;
    private int windowedHeight;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(PlayerConfig config) {
        Context context = getContext();
        this.config = config;
        PlayerCore core = new PlayerCore(listeners, handler);
        PlayerView video = new PlayerView(context);
        addView(video);
        webPlayer = new WebPlayer(context, new IntentWindowOpener(context));
        addView(webPlayer.webView);

        FullscreenController fullscreenController = new FullscreenController();
        fullscreenController.fullscreenHandler = this;
        router = new ProviderRouter(ProviderType.PLAYER_PROVIDER);
        router.registerProvider(ProviderType.PLAYER_PROVIDER, new PlaybackController(handler, video,
                new EventDispatcher(listeners), config, fullscreenController, new Strings(context), core));
        router.setPlayerCore(core);
        LicenseBridge licenseBridge = new LicenseBridge(context);
        licenseBridge.listener = core;
        SafeRegionBridge safeRegionBridge = new SafeRegionBridge(handler);
        safeRegionBridge.player = core;
        webPlayer.webView.addJavascriptInterface(router, "ProviderRouter");
        webPlayer.webView.addJavascriptInterface(licenseBridge, "LicenseBridge");
        webPlayer.webView.addJavascriptInterface(safeRegionBridge, "SafeRegionBridge");

        CacheManager.getInstance(context, VERSION).registerListeners(webPlayer, listeners.registry, this, null);
    }

    // Without a licence key the item goes nowhere, so the web player never hands it to the provider.
    public void load(PlaylistItem item) {
        if (LicenseUtil.getLicenseKey(getContext()) == null) {
            listeners.registry.reportError(getContext().getString(R.string.jw_error_license_key), null);
            return;
        }
        this.item = item;
        if (pageLoaded) onReady();
    }

    // The web player's page has loaded.
    @Override
    public void onReady() {
        pageLoaded = true;
        if (item == null) return;
        Gson gson = new Gson();
        webPlayer.webView.evaluateJavascript("jwplayer().setup(" + gson.toJson(config) + ").load("
                + gson.toJson(item) + ")", null);
        item = null;
    }

    public void onStart() {
        // Nothing to do before onResume.
    }

    public void onResume() {
        webPlayer.webView.onResume();
    }

    public void onPause() {
        webPlayer.webView.onPause();
        router.pause();
    }

    public void onStop() {
        // Playback was paused in onPause.
    }

    public void onDestroy() {
        router.stop();
        CacheManager.getInstance(getContext(), VERSION).unregisterListeners(webPlayer, listeners.registry, this, null);
        webPlayer.webView.destroy();
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    // Fullscreen fills the parent and hides the system bars.
    public void setFullscreen(boolean state, boolean notifyListeners) {
        if (state == fullscreen) return;
        fullscreen = state;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (state) windowedHeight = params.height;
        params.height = state ? ViewGroup.LayoutParams.MATCH_PARENT : windowedHeight;
        setLayoutParams(params);
        setSystemUiVisibility(state ? SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
        if (!notifyListeners) return;
        for (VideoPlayerEvents.OnFullscreenListener l : listeners.of(VideoPlayerEvents.OnFullscreenListener.class)) {
            l.onFullscreen(new FullscreenEvent(state));
        }
    }

    @Override
    public void onFullscreenRequested() {
        setFullscreen(true, true);
    }

    @Override
    public void onFullscreenExitRequested() {
        setFullscreen(false, true);
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        listeners.registry.addListener(listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        listeners.registry.addListener(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        listeners.registry.addListener(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener listener) {
        listeners.registry.addListener(listener);
    }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener listener) {
        listeners.registry.addListener(listener);
    }

    public void addOnInternalEventListener(InternalEvents.OnInternalEventListener listener) {
        listeners.registry.addListener(listener);
    }
}
