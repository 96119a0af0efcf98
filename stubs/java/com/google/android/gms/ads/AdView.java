// Stand-in for AdMob's banner AdView (not served): a view that stays empty, as no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No fill: the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
