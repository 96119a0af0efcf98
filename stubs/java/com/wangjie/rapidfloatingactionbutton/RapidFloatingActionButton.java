// Stand-in for RapidFloatingActionButton (com.github.wangjiegulu:RapidFloatingActionButton, not served here): a round "+" button.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

public class RapidFloatingActionButton extends AppCompatTextView {
    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The look is fixed; the library styles its button from rfab_ attributes, which are
        // ignored here.
        setText("+");
        setTextColor(Color.WHITE);
        setTextSize(28);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFFF1744);
        setBackground(bg);
        int size = RFABTextUtil.dip2px(context, 56);
        setMinWidth(size);
        setMinHeight(size);
    }
}
