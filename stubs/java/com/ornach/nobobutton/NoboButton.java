// Stand-in for NoboButton (JitPack only, not served here): a clickable box around a text (android:text, android:textColor) whose getText() is a String.
package com.ornach.nobobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoboButton extends LinearLayout {
    private final TextView text;

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        text = new TextView(context);
        // Only these two platform attributes are read; the library's own nb_ text and colour
        // attributes are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        ColorStateList color = a.getColorStateList(0);
        if (color != null) text.setTextColor(color);
        text.setText(a.getText(1));
        a.recycle();
        addView(text);
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setText(String value) {
        text.setText(value);
    }
}
