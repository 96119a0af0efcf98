// Stand-in for FancyDialog's FancyDialogBuilder (com.geniusforapp.fancydialog, not served here): a dialog with a message and a panel of two action buttons.
package com.geniusforapp.fancydialog.builders;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.geniusforapp.fancydialog.interfaces.OnActionClickedListener;

public class FancyDialogBuilder extends Dialog {
    private final TextView subTitle;
    private final LinearLayout panel;
    private final Button positive, negative;

    public FancyDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        subTitle = new TextView(context);
        subTitle.setTextSize(15);
        subTitle.setPadding(0, 0, 0, pad);
        root.addView(subTitle);
        panel = new LinearLayout(context);
        negative = new Button(context);
        positive = new Button(context);
        panel.addView(negative);
        panel.addView(positive);
        root.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public FancyDialogBuilder withSubTitle(String text) {
        subTitle.setText(text);
        return this;
    }

    public FancyDialogBuilder withSubTitleTypeFace(int fontRes) {
        subTitle.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
        return this;
    }

    public FancyDialogBuilder withActionPositiveTypeFace(int fontRes) {
        positive.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
        return this;
    }

    public FancyDialogBuilder withActionNegativeTypeFace(int fontRes) {
        negative.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
        return this;
    }

    public FancyDialogBuilder withTextGravity(int gravity) {
        subTitle.setGravity(gravity);
        return this;
    }

    public FancyDialogBuilder withPanelGravity(int gravity) {
        panel.setGravity(gravity);
        return this;
    }

    public FancyDialogBuilder setActionPositive(String text) {
        positive.setText(text);
        return this;
    }

    public FancyDialogBuilder setActionNegative(String text) {
        negative.setText(text);
        return this;
    }

    public FancyDialogBuilder setOnActionPositiveClicked(OnActionClickedListener listener) {
        positive.setOnClickListener(v -> listener.onClick(v, this));
        return this;
    }

    public FancyDialogBuilder setOnActionNegativeClicked(OnActionClickedListener listener) {
        negative.setOnClickListener(v -> listener.onClick(v, this));
        return this;
    }
}
