// Stand-in for abdularis CircleImageView (JitPack only, not served here): hands on to the served de.hdodenhof CircleImageView.
package com.github.abdularis.civ;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
