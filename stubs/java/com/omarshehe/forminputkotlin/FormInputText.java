// Stand-in for FormInputs' FormInputText (JitPack only, not served here): a text field with getValue/setValue.
package com.omarshehe.forminputkotlin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormInputText extends AppCompatEditText {
    public FormInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getValue() {
        return getText().toString();
    }

    public void setValue(String value) {
        setText(value);
    }
}
