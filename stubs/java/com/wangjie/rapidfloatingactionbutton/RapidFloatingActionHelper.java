// Stand-in for RapidFloatingActionHelper (com.github.wangjiegulu:RapidFloatingActionButton, not served here): the button opens and closes the label list above it.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

public class RapidFloatingActionHelper {
    private final RapidFloatingActionLayout layout;
    private final RapidFloatingActionButton button;
    private final RapidFloatingActionContentLabelList content;
    private final View frame;

    public RapidFloatingActionHelper(Context context, RapidFloatingActionLayout layout, RapidFloatingActionButton button,
                                     RapidFloatingActionContentLabelList content) {
        this.layout = layout;
        this.button = button;
        this.content = content;
        frame = new View(context);
        frame.setBackgroundColor(0x99FFFFFF);
    }

    public RapidFloatingActionHelper build() {
        frame.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        frame.setOnClickListener(v -> toggleContent());
        button.setOnClickListener(v -> toggleContent());
        int index = layout.indexOfChild(button);
        layout.addView(content, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        layout.addView(frame, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * Opens and closes instantly, without the library's animation.
     */
    public void toggleContent() {
        boolean open = content.getVisibility() != View.VISIBLE;
        if (open) {
            int[] at = new int[2], of = new int[2];
            layout.getLocationInWindow(at);
            button.getLocationInWindow(of);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            params.bottomMargin = layout.getHeight() - (of[1] - at[1]);
            params.rightMargin = layout.getWidth() - (of[0] - at[0] + button.getWidth());
            content.setLayoutParams(params);
        }
        content.setVisibility(open ? View.VISIBLE : View.GONE);
        frame.setVisibility(open ? View.VISIBLE : View.GONE);
        button.setRotation(open ? 45 : 0);
    }
}
