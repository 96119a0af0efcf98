// Stand-in for FancyGifDialog (JitPack only, not served here): a dialog with a GIF (played by the served Glide), a title, a message and two buttons that close it.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class FancyGifDialog {
    public static class Builder {
        private final Activity activity;
        private final Dialog dialog;
        private final ImageView gif;
        private final TextView title, message;
        private final Button positive, negative;

        public Builder(Activity activity) {
            this.activity = activity;
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            gif = new ImageView(activity);
            gif.setAdjustViewBounds(true);
            root.addView(gif);
            title = new TextView(activity);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
            message = new TextView(activity);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, pad, 0, pad);
            root.addView(message);
            LinearLayout buttons = new LinearLayout(activity);
            negative = new Button(activity);
            positive = new Button(activity);
            LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            buttons.addView(negative, half);
            buttons.addView(positive, half);
            root.addView(buttons);
            negative.setOnClickListener(v -> dialog.dismiss());
            positive.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(root);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setMessage(String text) {
            message.setText(text);
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positive.setText(text);
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negative.setText(text);
            return this;
        }

        public Builder setPositiveBtnBackground(String color) {
            positive.setBackgroundColor(Color.parseColor(color));
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            negative.setBackgroundColor(Color.parseColor(color));
            return this;
        }

        public Builder setGifResource(int drawableRes) {
            Glide.with(activity).load(drawableRes).into(gif);
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            dialog.setCancelable(cancellable);
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            positive.setOnClickListener(v -> {
                dialog.dismiss();
                listener.OnClick();
            });
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            negative.setOnClickListener(v -> {
                dialog.dismiss();
                listener.OnClick();
            });
            return this;
        }

        // Shows the dialog, as the library's build() does.
        public Dialog build() {
            dialog.show();
            return dialog;
        }
    }
}
