// Replacement for the what's-new dialog library's page adapter (library not available): one page per feature (image, title, description) on a coloured background.
package com.belnonia.whatisnewdialog.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonia.whatisnewdialog.object.NewFeatureItem;
import com.belnonia.whatisnewdialog.util.Util;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeaturePagerAdapter extends ViewPagerAdapter {
    private final Context context;
    private final List<NewFeatureItem> items;
    private final int background;

    public FeaturePagerAdapter(Context context, List<NewFeatureItem> items, int background) {
        this.context = context;
        this.items = items;
        this.background = background;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getItem(int position) {
        NewFeatureItem item = items.get(position);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);
        page.setBackgroundColor(background);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        page.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 10));
        Glide.with(context).load(item.getImageResource()).into(image);

        TextView title = new TextView(context);
        title.setText(item.getFeatureTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        TextView desc = new TextView(context);
        desc.setText(item.getFeatureDesc());
        for (TextView text : new TextView[]{title, desc}) {
            text.setTextColor(Util.getContrastColor(background));
            text.setPadding(0, pad / 2, 0, 0);
            page.addView(text);
        }
        return page;
    }
}
