// Stand-in for FancyToast (JitPack only, not served here): shows the message as a plain android.widget.Toast; the type picks no colour.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int SUCCESS = 1, INFO = 3, ERROR = 4;

    /**
     * androidIcon is ignored too.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
