// Stand-in for eqot font-awesome (JitPack only, not served here): gives the Font Awesome font (stubs/assets, Debian's fonts-font-awesome 4.7) to every TextView whose text holds an icon character.
package com.eqot.fontawesome;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontAwesome {
    private static Typeface font;

    public static void applyToAllViews(Context context, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyToAllViews(context, group.getChildAt(i));
        } else if (view instanceof TextView && hasIcon(((TextView) view).getText())) {
            if (font == null) font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            ((TextView) view).setTypeface(font);
        }
    }

    // Font Awesome 4 keeps its icons in U+F000 to U+F2FF.
    private static boolean hasIcon(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= '\uF000' && text.charAt(i) <= '\uF2FF') return true;
        }
        return false;
    }
}
