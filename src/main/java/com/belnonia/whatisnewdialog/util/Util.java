package com.belnonia.whatisnewdialog.util;

import android.graphics.Color;

public class Util {

    /**
     * Method that gets a color that contrasts with the given color.
     * @param colorForeground: The color on which the return color will be used.
     * @return Black if the given color is light (inverted luminance below 0.5),
     * otherwise white.
     */
    public static int getContrastColor(int colorForeground) {
        // Weights are the Rec. 601 luma coefficients, so y runs 0 to 255; e.g. pure red gives
        // 76.2.
        double y = Color.red(colorForeground) * 0.299 + Color.green(colorForeground) * 0.587 + Color.blue(colorForeground) * 0.114;

        // Inverted luminance below 0.5 means y above 127.5; red (76.2) gets 0.70 and so white.
        return 1 - (y / 255) < 0.5 ? Color.BLACK : Color.WHITE;
    }
}
