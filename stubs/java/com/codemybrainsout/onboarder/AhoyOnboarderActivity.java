// Stand-in for the onboarder's AhoyOnboarderActivity (com.codemybrainsout.onboarding:onboarder is built on android.support, so it cannot load beside androidx): pages of cards with back/next and a finish button on the last page.
package com.codemybrainsout.onboarder;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class AhoyOnboarderActivity extends AppCompatActivity {
    private LinearLayout root;
    private ViewPager pager;
    private Button back, next, finish;
    private TextView position;
    private List<AhoyOnboarderCard> pages;
    private List<Integer> colors;
    private boolean navigation = true;
    private int pad;
    private Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pad = (int) (16 * getResources().getDisplayMetrics().density);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new Button(this);
        back.setText("<");
        back.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        position = new TextView(this);
        position.setGravity(Gravity.CENTER);
        next = new Button(this);
        next.setText(">");
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        finish = new Button(this);
        finish.setText("Finish");
        finish.setOnClickListener(v -> onFinishButtonPressed());
        bar.addView(back);
        bar.addView(position, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next);
        bar.addView(finish);
        root.addView(bar);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showPage(page);
            }
        });
        setContentView(root);
    }

    public abstract void onFinishButtonPressed();

    public void setFinishButtonTitle(String title) {
        finish.setText(title);
    }

    public void setFont(Typeface typeface) {
        font = typeface;
    }

    public void showNavigationControls(boolean show) {
        // This flag is read only when a page is shown, so a call after setOnboardPages leaves the
        // first page's buttons as they are until the page changes, whereas the library shows or
        // hides its controls at once.
        navigation = show;
    }

    public void setColorBackground(List<Integer> colorResIds) {
        colors = colorResIds;
    }

    public void setOnboardPages(List<AhoyOnboarderCard> cards) {
        pages = cards;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                View page = card(pages.get(index));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        showPage(0);
    }

    private void showPage(int page) {
        boolean last = page == pages.size() - 1;
        back.setVisibility(navigation && page > 0 ? View.VISIBLE : View.INVISIBLE);
        next.setVisibility(navigation && !last ? View.VISIBLE : View.GONE);
        finish.setVisibility(last ? View.VISIBLE : View.GONE);
        // A text count stands where the library draws a row of dot indicators.
        position.setText((page + 1) + " / " + pages.size());
        if (colors != null && page < colors.size()) root.setBackgroundColor(ContextCompat.getColor(this, colors.get(page)));
    }

    private View card(AhoyOnboarderCard card) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        if (card.backgroundColor != 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(this, card.backgroundColor));
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
        }
        ImageView icon = new ImageView(this);
        icon.setImageResource(card.iconRes);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(card.iconWidth, card.iconHeight);
        iconParams.setMargins(card.marginLeft, card.marginTop, card.marginRight, card.marginBottom);
        box.addView(icon, iconParams);
        box.addView(text(card.title, card.titleTextSize, card.titleColor, Typeface.BOLD));
        box.addView(text(card.description, card.descriptionTextSize, card.descriptionColor, Typeface.NORMAL));
        ScrollView scroll = new ScrollView(this);
        scroll.setPadding(pad, pad, pad, pad);
        scroll.addView(box);
        return scroll;
    }

    private TextView text(String value, float size, int colorRes, int style) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(size);
        view.setTypeface(font, style);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, pad / 2, 0, 0);
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(this, colorRes));
        return view;
    }
}
