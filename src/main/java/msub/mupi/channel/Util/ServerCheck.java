/*
 * Reports whether the "server" default preference equals Singapore and logs the value. A value
 * that was never saved defaults to Singapore, so a fresh install returns true.
 */
package msub.mupi.channel.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class ServerCheck {
    public static boolean isSingapore(Context context)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String server = sharedPref.getString("server", "Singapore");
        Log.v("M-Sub Movie",server);
        return server.equals("Singapore");
    }
}
