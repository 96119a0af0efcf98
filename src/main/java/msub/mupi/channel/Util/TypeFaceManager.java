package msub.mupi.channel.Util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.LruCache;

/**
 * Loads font files from assets/fonts and keeps each loaded Typeface in a small LRU cache keyed by
 * file name.
 */
public class TypeFaceManager {
    private static final String NotoSans = "NotoSans.ttf";
    private static final String ZawGyi = "zawGyi.ttf";
    private static final String Hansief = "Hansief.otf";
    private static final String RobotoBold = "roboto-bold.ttf";
    private static final String GH = "GH.otf";
    private static final String Music = "music.ttf";
    private static final String Language = "language.ttf";
    private static final String Typo = "typo.ttf";
    private static final String Time = "timesbd.ttf";
    private static final String Ikaros = "Ikaros.otf";
    private static final String UbuntuBold = "Ubuntu-Bold.ttf";

    /**
     * Most typefaces held at once.
     */
    private static final int MAX_CACHE_SIZE = 3;
    /**
     * Asset manager which will be used to load the asset
     */
    private final AssetManager mAssetManager;
    /**
     * Simple cache to keep track the typeface has been loaded. This way, we
     * won't load the same typeface twice.
     * <p/>
     * Note that only the typeface file name is used as the key; the style is not included.
     */
    private final LruCache<String, Typeface> mCache;

    /**
     * Simple constructor to init the TypefaceManager
     *
     * @param assetManager asset manager to load the typeface from asset
     */
    public TypeFaceManager(AssetManager assetManager) {
        mAssetManager = assetManager;
        // The cache holds at most 3 typefaces. Using a fourth font evicts the least recently used
        // one, which is then reloaded from assets on its next request.
        mCache = new LruCache<>(MAX_CACHE_SIZE);
    }

    /**
     * Get typeface of {@value #NotoSans}. Load the file from asset folder.
     *
     * @return {@value #NotoSans} typeface
     */
    public Typeface getNotoSans() {
        return getTypeface(NotoSans);
    }

    /**
     * Get typeface of {@value #ZawGyi}. Load the file from asset folder.
     *
     * @return {@value #ZawGyi} typeface
     */
    public Typeface getZawGyi() {
        return getTypeface(ZawGyi);
    }

    /**
     * Get typeface of {@value #Hansief}. Load the file from asset folder.
     *
     * @return {@value #Hansief} typeface
     */
    public Typeface getHansief() {
        return getTypeface(Hansief);
    }

    /**
     * Get typeface of {@value #RobotoBold}. Load the file from asset folder.
     *
     * @return {@value #RobotoBold} typeface
     */
    public Typeface getRobotoBold() {
        return getTypeface(RobotoBold);
    }

    /**
     * Get typeface of {@value #GH}. Load the file from asset folder.
     *
     * @return {@value #GH} typeface
     */
    public Typeface getGH() {
        return getTypeface(GH);
    }

    /**
     * Get typeface of {@value #Music}. Load the file from asset folder.
     *
     * @return {@value #Music} typeface
     */
    public Typeface getMusic() {
        return getTypeface(Music);
    }

    /**
     * Get typeface of {@value #Language}. Load the file from asset folder.
     *
     * @return {@value #Language} typeface
     */
    public Typeface getLanguage() {
        return getTypeface(Language);
    }

    /**
     * Get typeface of {@value #Typo}. Load the file from asset folder.
     *
     * @return {@value #Typo} typeface
     */
    public Typeface getTypo() {
        return getTypeface(Typo);
    }

    /**
     * Get typeface of {@value #Time}. Load the file from asset folder.
     *
     * @return {@value #Time} typeface
     */
    public Typeface getTime() {
        return getTypeface(Time);
    }

    /**
     * Get typeface of {@value #Ikaros}. Load the file from asset folder.
     *
     * @return {@value #Ikaros} typeface
     */
    public Typeface getIkaros() {
        return getTypeface(Ikaros);
    }

    /**
     * Get typeface of {@value #UbuntuBold}. Load the file from asset folder.
     *
     * @return {@value #UbuntuBold} typeface
     */
    public Typeface getUbuntuBold() {
        return getTypeface(UbuntuBold);
    }

    /**
     * Return the desired typeface. Load the file from asset folder. If the typeface has been
     * loaded before, then return the previously loaded instance.
     *
     * @param typefaceName file name of the typeface inside the fonts asset folder
     * @return desired typeface
     */
    private Typeface getTypeface(String typefaceName) {
        // Try to retrieve the typeface from cache.
        Typeface typeface = mCache.get(typefaceName);

        // If the typeface is not in cache, then we load it from asset
        if (typeface == null) {
            // The name is put after "fonts/", so "NotoSans.ttf" loads assets/fonts/NotoSans.ttf.
            // If the file is missing, createFromAsset throws and nothing is cached.
            typeface = Typeface.createFromAsset(mAssetManager, "fonts/" + typefaceName);
            // Cache the loaded typeface to the cache
            mCache.put(typefaceName, typeface);
        }

        return typeface;
    }
}
