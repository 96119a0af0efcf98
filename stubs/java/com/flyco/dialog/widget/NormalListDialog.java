// Stand-in for FlycoDialog's NormalListDialog (com.flyco.dialog:FlycoDialog_Lib, not served here): a list dialog of icon and text rows.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class NormalListDialog extends Dialog {
    private final ArrayList<DialogMenuItem> items;
    private String title = "";
    private boolean titleShow = true;
    private int textColor = Color.BLACK, pressColor = Color.LTGRAY;
    private float textSize = 15, cornerRadius = 3, widthScale = 0.8f;
    private OnOperItemClickL listener;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        this.items = items;
    }

    public NormalListDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalListDialog isTitleShow(boolean show) {
        titleShow = show;
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        textColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float sp) {
        textSize = sp;
        return this;
    }

    public NormalListDialog itemPressColor(int color) {
        pressColor = color;
        return this;
    }

    public NormalListDialog cornerRadius(float dp) {
        cornerRadius = dp;
        return this;
    }

    public NormalListDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pad = (int) (12 * metrics.density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerRadius * metrics.density);
        root.setBackground(bg);
        if (titleShow) {
            TextView head = new TextView(context);
            head.setText(title);
            head.setTextSize(textSize + 3);
            head.setPadding(pad, pad, pad, pad);
            root.addView(head);
        }
        ListView list = new ListView(context);
        list.setSelector(new ColorDrawable(pressColor));
        list.setAdapter(new ArrayAdapter<DialogMenuItem>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                ImageView icon = new ImageView(context);
                icon.setImageResource(items.get(position).resId);
                int size = (int) (28 * metrics.density);
                row.addView(icon, new LinearLayout.LayoutParams(size, size));
                TextView text = new TextView(context);
                text.setText(items.get(position).operName);
                text.setTextColor(textColor);
                text.setTextSize(textSize);
                text.setPadding(pad, 0, 0, 0);
                row.addView(text);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOperItemClick(parent, view, position, id);
        });
        root.addView(list);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (metrics.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
