// Stand-in for AndroidBootstrap's BootstrapButton (com.beardedhen:androidbootstrap, not served here): a button filled with its brand colour.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

public class BootstrapButton extends AppCompatButton {
    public BootstrapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBootstrapBrand(DefaultBootstrapBrand brand) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(brand.getColor());
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setTextColor(Color.WHITE);
    }
}
