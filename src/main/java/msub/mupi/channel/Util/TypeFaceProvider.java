package msub.mupi.channel.Util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads assets/fonts/&lt;name&gt;.ttf once per process and hands out the same Typeface after that.
 */
public class TypeFaceProvider {

    private static final Hashtable<String, Typeface> sTypeFaces = new Hashtable<>();

    public static Typeface getTypeFace(Context context, String fileName) {
        // Keyed by the bare name, e.g. "title" loads fonts/title.ttf. Entries stay for the life of
        // the process.
        Typeface typeface = sTypeFaces.get(fileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName + ".ttf");
            sTypeFaces.put(fileName, typeface);
        }
        return typeface;
    }
}
