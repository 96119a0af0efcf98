// Stand-in for FormInputs' FormInputButton (JitPack only, not served here): a plain button.
package com.omarshehe.forminputkotlin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FormInputButton extends AppCompatButton {
    public FormInputButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
