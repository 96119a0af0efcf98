/*
 * Prepares the player's web core on the device and loads it into every registered player.
 * Registering a player starts a CoreCopyTask if none is pending; when it succeeds, onCopySucceeded
 * starts a ManifestFetchTask, and when the manifest is ready onManifestReady builds a container
 * page for each live player and notifies cache listeners. Copy or manifest errors go to every
 * event sink's reportError and then to cache listeners' onCacheError, and any player's page load
 * is passed on to all ready listeners. Players and listeners are held through weak references in
 * four parallel lists, so callbacks skip any that have been garbage collected.
 */
package com.longtailvideo.jwplayer.core.cache;

import android.content.Context;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.WebPlayer;
import com.longtailvideo.jwplayer.core.bridge.ListenerRegistry;
import com.longtailvideo.jwplayer.core.web.CoreWebViewClient;
import com.longtailvideo.jwplayer.license.LicenseUtil;
import com.longtailvideo.jwplayer.util.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheManager implements ManifestFetchTask.ManifestListener, CoreCopyTask.CopyListener,
        CoreWebViewClient.PageLoadListener {

    /**
     * Created lazily by getInstance; later calls ignore their arguments, so the sdkVersion of the
     * first call is the one used for copying and for the manifest URL.
     */
    private static CacheManager instance = null;

    private final Context context;
    private final String sdkVersion;
    /**
     * Root under the app's internal files directory; the core lives in its jw_core subfolder, and
     * temporary jw_tmp_ folders are created beside it.
     */
    private final String cacheDir;
    /**
     * Weak references let players and listeners be collected without being unregistered; every
     * loop below skips references that now return null.
     */
    private final List<WeakReference<WebPlayer>> players;
    private final List<WeakReference<ListenerRegistry>> eventSinks;
    /**
     * Copy-on-write, so onPageLoaded iterates over a snapshot and a ready listener that registers
     * or unregisters during onReady does not cause a ConcurrentModificationException; the other
     * three lists are plain ArrayLists.
     */
    private final List<WeakReference<ReadyListener>> readyListeners;
    private final List<WeakReference<CacheListener>> cacheListeners;
    /**
     * Non-null while a copy-and-fetch chain is pending; it is cleared on copy failure, manifest
     * ready or error, and page load, which lets the next registration start a new chain.
     */
    private CoreCopyTask copyTask;
    private ManifestFetchTask fetchTask;

    private CacheManager(final Context context, final String sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.readyListeners = new CopyOnWriteArrayList<WeakReference<ReadyListener>>();
        this.players = new ArrayList<WeakReference<WebPlayer>>();
        this.eventSinks = new ArrayList<WeakReference<ListenerRegistry>>();
        this.cacheListeners = new ArrayList<WeakReference<CacheListener>>();
        this.cacheDir = context.getFilesDir() + "/jwplayer";
    }

    public static synchronized CacheManager getInstance(final Context context, final String sdkVersion) {
        if (instance == null) {
            // Keeping the application context rather than the caller's means an activity passed in
            // is not retained by the static instance.
            instance = new CacheManager(context.getApplicationContext(), sdkVersion);
        }
        return instance;
    }

    public final void registerListeners(final WebPlayer player,
                                        final ListenerRegistry eventSink, final ReadyListener readyListener,
                                        final CacheListener cacheListener) {

        // Subscribes to the player's page loads so onPageLoaded can notify ready listeners.
        player.addPageLoadListener(this);
        this.players.add(new WeakReference<WebPlayer>(player));
        this.eventSinks.add(new WeakReference<ListenerRegistry>(eventSink));
        this.readyListeners.add(new WeakReference<ReadyListener>(readyListener));
        this.cacheListeners.add(new WeakReference<CacheListener>(cacheListener));

        // Kick off the task to copy over the core files (if needed)
        if (this.copyTask == null) {
            // A player registered while a chain is running only joins the lists; it still gets a
            // page from onManifestReady, because that loop reads the lists when the manifest
            // arrives.
            this.copyTask = new CoreCopyTask(this.context, this.cacheDir, this.sdkVersion, this);
            this.copyTask.execute();
        }
    }

    public final void unregisterListeners(final WebPlayer player,
                                          final ListenerRegistry eventSink, final ReadyListener readyListener,
                                          final CacheListener cacheListener) {

        player.removePageLoadListener(this);

        // Matching is by identity of the referent; if nothing matches, remove(null) leaves the
        // list unchanged, and if several entries match, only the last one found is removed.
        WeakReference<WebPlayer> foundPlayer = null;
        for (WeakReference<WebPlayer> existingPlayer : this.players) {
            if (existingPlayer.get() == player) {
                foundPlayer = existingPlayer;
            }
        }
        this.players.remove(foundPlayer);

        WeakReference<ListenerRegistry> foundEventSink = null;
        for (WeakReference<ListenerRegistry> existingEventSink : this.eventSinks) {
            if (existingEventSink.get() == eventSink) {
                foundEventSink = existingEventSink;
            }
        }
        this.eventSinks.remove(foundEventSink);

        WeakReference<ReadyListener> foundReadyListener = null;
        for (WeakReference<ReadyListener> existingReadyListener : this.readyListeners) {
            if (existingReadyListener.get() == readyListener) {
                foundReadyListener = existingReadyListener;
            }
        }
        this.readyListeners.remove(foundReadyListener);

        WeakReference<CacheListener> foundCacheListener = null;
        for (WeakReference<CacheListener> existingCacheListener : this.cacheListeners) {
            if (existingCacheListener.get() == cacheListener) {
                foundCacheListener = existingCacheListener;
            }
        }
        this.cacheListeners.remove(foundCacheListener);
    }

    @Override
    public final void onCopySucceeded(final byte flags) {
        // The SDK version is substituted into the URL; ManifestFetchTask takes the last path
        // segment, manifest, as the local file name inside jw_core.
        final String url = "https://sdk-cdn.example/android/#SDK_VERSION#/manifest".replace("#SDK_VERSION#", this.sdkVersion);
        final String localDirectory = this.cacheDir + "/jw_core";
        // Flags from the copy step are handed on so the fetch task can add its own bits before
        // they reach onCacheReady.
        this.fetchTask = new ManifestFetchTask(this.context, url, localDirectory, this, flags);
        this.fetchTask.execute();
    }

    @Override
    public final void onCopyFailed(final CacheStatus error) {
        // Failed to copy
        for (WeakReference<ListenerRegistry> registryRef : this.eventSinks) {
            ListenerRegistry eventSink = registryRef.get();
            if (eventSink != null) {
                eventSink.reportError(error.message, null);
            }
        }
        // Event sinks hear the error before cache listeners; clearing copyTask lets a later
        // registration retry the whole chain.
        this.notifyError(error);
        this.copyTask = null;
    }

    @Override
    public final void onManifestReady(final List<String> libraries, final byte flags) {
        for (WeakReference<WebPlayer> playerRef : this.players) {
            WebPlayer player = playerRef.get();

            if (player != null) {
                final String jwCoreDir = player.context.getFilesDir().getAbsolutePath() + "/jwplayer/jw_core";
                // The base URL is the absolute jw_core path under a fixed https origin, so
                // relative script and stylesheet names in the page resolve against that directory.
                String baseUrl = "https://intercept.jw/" + jwCoreDir + "/";
                final String html = LicenseUtil.getLicenseKey(player.context);
                // String.replace below replaces every occurrence of </head>, and each tag is
                // inserted just before it, so tags end up in the order they are added.
                String containerHtml = FileUtil.readFile(new File(jwCoreDir + "/jwplayer_container.html"));

                // Inject the core scripts and stylesheets into the container page
                List<String> shouldInline = new ArrayList<String>();
                shouldInline.add("mobile_workarounds.js");
                shouldInline.add("jwplayer.js");
                shouldInline.add("jwplayer.compatibility.js");
                shouldInline.add("controlbar.js");
                shouldInline.add("html5_provider_mobile.js");

                // Libraries in shouldInline get a script tag, .css files a stylesheet link under
                // css/, any other library no tag; every library is still registered with the web
                // view client as a local file. Example: main.css gives href css/main.css and local
                // file jw_core/css/main.css.
                for (final String library : libraries) {
                    if (shouldInline.contains(library)) {
                        containerHtml = containerHtml.replace("</head>", "<script type=\"text/javascript\" " +
                            "src=\"" + library + "\"></script></head>");
                    } else if (library.endsWith(".css")) {
                        containerHtml = containerHtml.replace("</head>", "<link rel=\"stylesheet\" type=\"text/css\" " +
                                "href=\"css/" + library + "\" /></head>");
                    }
                    player.webViewClient.addLocalFile(jwCoreDir + "/" + (library.endsWith(".css") ? "css/" + library : library));
                }
                // After the library tags come the license key, the analytics values as JSON and
                // the jw_pings.js script, in that order, each placed just before </head>.
                final String html2 = containerHtml.replace("</head>", "<script>jwplayer.key=" + "mk.mtp(\"" + html + "\");</script></head>");
                final String html3 = html2.replace("</head>", "<script>analyticsValues=" + player.analytics.toJson().toString() + ";</script></head>");
                final String html4 = html3.replace("</head>", "<script type=\"text/javascript\" src=\"jw_pings.js\"></script></head>");

                player.webView.loadDataWithBaseURL(baseUrl, html4, "text/html", "UTF-8", "about:blank");
            }
        }

        // Cache listeners are told only after every live player's page load has been started;
        // flags carry the bits set by both tasks.
        for (WeakReference<CacheListener> cacheListener : this.cacheListeners) {
            final CacheListener listener = cacheListener.get();
            if (listener != null) {
                listener.onCacheReady(flags);
            }
        }

        this.copyTask = null;

    }

    @Override
    public final void onManifestError(final CacheStatus error) {
        // Same reporting order as onCopyFailed; ManifestFetchTask can follow this with
        // onManifestReady carrying the previous local file list.
        for (WeakReference<ListenerRegistry> registryRef : this.eventSinks) {
            ListenerRegistry eventSink = registryRef.get();
            if (eventSink != null) {
                eventSink.reportError(error.message, null);
            }
        }
        this.notifyError(error);
        this.copyTask = null;
    }

    private void notifyError(CacheStatus error) {
        for (WeakReference<CacheListener> cacheListener : this.cacheListeners) {
            final CacheListener listener = cacheListener.get();
            if (listener != null) {
                listener.onCacheError(error);
            }
        }
    }

    @Override
    public final void onPageLoaded(final WebView webView) {
        // Every ready listener is notified whenever any registered player finishes loading a page,
        // not only the one it was registered with.
        for (WeakReference<ReadyListener> readyListener : this.readyListeners) {
            final ReadyListener listener = readyListener.get();
            if (listener != null) {
                listener.onReady();
            }
        }
        this.copyTask = null;
    }

    public interface ReadyListener {

        void onReady();

    }

    /**
     * flags combine bit 1 (core copied), bit 2 (manifest fetch attempted) and bit 4 (new files
     * downloaded).
     */
    public interface CacheListener {

        void onCacheReady(final byte flags);

        void onCacheError(final CacheStatus error);

    }

}
