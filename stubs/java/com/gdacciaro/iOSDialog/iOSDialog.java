// Stand-in for iOSDialog (com.gdacciaro:iosdialog, not served here): a rounded dialog with a title, a subtitle and one or two buttons side by side.
package com.gdacciaro.iOSDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class iOSDialog extends Dialog {
    private final iOSDialogBuilder b;
    private final int pad;

    iOSDialog(iOSDialogBuilder builder) {
        super(builder.context);
        b = builder;
        pad = (int) (14 * b.context.getResources().getDisplayMetrics().density);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF8F8F8);
        bg.setCornerRadius(pad);
        root.setBackground(bg);
        root.addView(text(b.title, 17, Color.BLACK, Typeface.BOLD));
        root.addView(text(b.subtitle, 13, Color.BLACK, Typeface.NORMAL));
        LinearLayout buttons = new LinearLayout(b.context);
        if (b.negativeLabel != null) addButton(buttons, b.negativeLabel, b.negativeListener, Typeface.NORMAL);
        if (b.positiveLabel != null) {
            addButton(buttons, b.positiveLabel, b.positiveListener, b.boldPositive ? Typeface.BOLD : Typeface.NORMAL);
        }
        root.addView(buttons);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView text(String s, float size, int color, int style) {
        TextView view = new TextView(b.context);
        view.setText(s);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setTypeface(b.font, style);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, 0);
        return view;
    }

    private void addButton(LinearLayout buttons, String label, iOSDialogClickListener listener, int style) {
        TextView button = text(label, 16, 0xFF007AFF, style);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> listener.onClick(this));
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
