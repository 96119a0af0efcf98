/*
 * Returns the "18plus" default-preference flag, which counts as on until a different value is
 * saved.
 */
package msub.mupi.channel.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class eplus {
    public static boolean isOn(Context context)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("18plus", true);
    }
}
