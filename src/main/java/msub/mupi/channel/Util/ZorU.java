/*
 * Reads the "unicode" boolean from the default shared preferences, returning true when it was
 * never saved.
 */
package msub.mupi.channel.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ZorU {

    public static boolean isUnicode(Context context){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("unicode", true);
    }
}
