// Stand-in for RapidFloatingActionLayout (com.github.wangjiegulu:RapidFloatingActionButton, not served here): the frame that holds the page, the button and the opened list.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RapidFloatingActionLayout extends FrameLayout {
    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
