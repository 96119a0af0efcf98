// Stand-in for FormInputs' FormInputSpinner (JitPack only, not served here): a spinner of its android:entries that reports the chosen entry.
package com.omarshehe.forminputkotlin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.omarshehe.forminputkotlin.interfaces.SpinnerSelectionListener;

public class FormInputSpinner extends AppCompatSpinner {
    public FormInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSpinnerItemSelected(SpinnerSelectionListener listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onSpinnerItemSelected(String.valueOf(parent.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
