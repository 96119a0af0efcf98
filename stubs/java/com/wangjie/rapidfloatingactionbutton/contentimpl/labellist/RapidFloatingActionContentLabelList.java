// Stand-in for RapidFloatingActionButton's label list content (com.github.wangjiegulu:RapidFloatingActionButton, not served here): rows of label and round icon that report clicks by position.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.List;

public class RapidFloatingActionContentLabelList extends LinearLayout {
    public interface OnRapidFloatingActionContentLabelListListener {
        void onRFACItemLabelClick(int position, RFACLabelItem item);

        void onRFACItemIconClick(int position, RFACLabelItem item);
    }

    private OnRapidFloatingActionContentLabelListListener listener;
    private List<RFACLabelItem> items = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private int shadowRadius, shadowColor, shadowDy;

    public RapidFloatingActionContentLabelList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    public void setOnRapidFloatingActionContentLabelListListener(OnRapidFloatingActionContentLabelListListener listener) {
        this.listener = listener;
    }

    public RapidFloatingActionContentLabelList setItems(List<RFACLabelItem> items) {
        this.items = items;
        removeAllViews();
        icons.clear();
        int pad = RFABTextUtil.dip2px(getContext(), 8);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final RFACLabelItem item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            TextView label = new TextView(getContext());
            label.setText(item.label);
            label.setTextColor(Color.DKGRAY);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(pad / 2f);
            label.setBackground(bg);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onRFACItemLabelClick(position, item);
            });
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.resId);
            icon.setOnClickListener(v -> {
                if (listener != null) listener.onRFACItemIconClick(position, item);
            });
            row.addView(label);
            row.addView(icon);
            addView(row);
            icons.add(icon);
        }
        paintIcons();
        return this;
    }

    public RapidFloatingActionContentLabelList setIconShadowRadius(int px) {
        shadowRadius = px;
        paintIcons();
        return this;
    }

    public RapidFloatingActionContentLabelList setIconShadowColor(int color) {
        shadowColor = color;
        paintIcons();
        return this;
    }

    public RapidFloatingActionContentLabelList setIconShadowDy(int px) {
        shadowDy = px;
        paintIcons();
        return this;
    }

    // Each icon sits on a circle of its colour (pressed colour while pressed) over a shadow circle moved down by dy.
    private void paintIcons() {
        int size = RFABTextUtil.dip2px(getContext(), 40), pad = RFABTextUtil.dip2px(getContext(), 10);
        for (int i = 0; i < icons.size(); i++) {
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, circle(items.get(i).pressedColor));
            bg.addState(new int[0], circle(items.get(i).normalColor));
            ImageView icon = icons.get(i);
            icon.setBackground(bg);
            icon.setPadding(shadowRadius + pad, shadowRadius + pad, shadowRadius + pad, shadowRadius + shadowDy + pad);
            icon.setLayoutParams(new LayoutParams(size + 2 * shadowRadius, size + 2 * shadowRadius + shadowDy));
        }
    }

    private Drawable circle(int color) {
        LayerDrawable layers = new LayerDrawable(new Drawable[]{oval(shadowColor), oval(color)});
        layers.setLayerInset(0, shadowRadius, shadowRadius + shadowDy, shadowRadius, shadowRadius);
        layers.setLayerInset(1, shadowRadius, shadowRadius, shadowRadius, shadowRadius + shadowDy);
        return layers;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }
}
