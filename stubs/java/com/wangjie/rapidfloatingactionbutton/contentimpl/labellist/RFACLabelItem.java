// Stand-in for RapidFloatingActionButton's RFACLabelItem (com.github.wangjiegulu:RapidFloatingActionButton, not served here): one labelled item.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

public class RFACLabelItem<T> {
    String label;
    int resId, normalColor, pressedColor;

    public RFACLabelItem<T> setLabel(String label) {
        this.label = label;
        return this;
    }

    public RFACLabelItem<T> setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public RFACLabelItem<T> setIconNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public RFACLabelItem<T> setIconPressedColor(int color) {
        pressedColor = color;
        return this;
    }

    // Nothing reads the wrapper back.
    public RFACLabelItem<T> setWrapper(T wrapper) {
        return this;
    }
}
