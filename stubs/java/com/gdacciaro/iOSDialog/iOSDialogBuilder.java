// Stand-in for iOSDialog's iOSDialogBuilder (com.gdacciaro:iosdialog, not served here): gathers what the dialog shows.
package com.gdacciaro.iOSDialog;

import android.content.Context;
import android.graphics.Typeface;

public class iOSDialogBuilder {
    final Context context;
    String title, subtitle, positiveLabel, negativeLabel;
    Typeface font;
    boolean boldPositive, cancelable = true;
    iOSDialogClickListener positiveListener, negativeListener;

    public iOSDialogBuilder(Context context) {
        this.context = context;
    }

    public iOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public iOSDialogBuilder setFont(Typeface font) {
        this.font = font;
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        boldPositive = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        positiveLabel = label;
        positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        negativeLabel = label;
        negativeListener = listener;
        return this;
    }

    public iOSDialog build() {
        return new iOSDialog(this);
    }
}
