// Stand-in for MaterialFancyButton (com.rilixtech:materialfancybutton, not served here): a plain button.
package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialFancyButton extends AppCompatButton {
    public MaterialFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
