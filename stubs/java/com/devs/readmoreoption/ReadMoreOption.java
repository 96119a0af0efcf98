// Stand-in for ReadMoreOption (com.devs:readmoreoption, not served here): cuts a text to a length and adds a more/less label that switches between cut and full text.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {
    private final Builder options;

    private ReadMoreOption(Builder options) {
        this.options = options;
    }

    public void addReadMoreTo(TextView view, CharSequence text) {
        if (text.length() <= options.textLength) view.setText(text);
        else show(view, text, false);
    }

    private void show(TextView view, CharSequence text, boolean full) {
        SpannableStringBuilder shown = new SpannableStringBuilder(full ? text : text.subSequence(0, options.textLength));
        shown.append(full ? " " : "... ");
        int start = shown.length();
        shown.append(full ? options.lessLabel : options.moreLabel);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(view, text, !full);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(full ? options.lessLabelColor : options.moreLabelColor);
                paint.setUnderlineText(options.labelUnderLine);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(shown);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class Builder {
        private int textLength = 100, moreLabelColor = 0xFF2196F3, lessLabelColor = 0xFF2196F3;
        private String moreLabel = "read more", lessLabel = "read less";
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        public Builder textLength(int length) {
            textLength = length;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underline) {
            labelUnderLine = underline;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
