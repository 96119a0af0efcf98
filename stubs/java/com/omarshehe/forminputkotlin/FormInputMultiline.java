// Stand-in for FormInputs' FormInputMultiline (JitPack only, not served here): a multi-line text field.
package com.omarshehe.forminputkotlin;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

public class FormInputMultiline extends FormInputText {
    public FormInputMultiline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setMinLines(3);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
