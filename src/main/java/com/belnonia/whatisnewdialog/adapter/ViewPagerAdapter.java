/*
 * Provides ViewPager pages as plain views: each page's view comes from getItem, is added to the
 * container, and also serves as the page key, so lookup and removal use that same view.
 */
package com.belnonia.whatisnewdialog.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

abstract class ViewPagerAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem should hand back a view with no parent, since addView throws when the view is
        // already attached elsewhere.
        View v = getItem(position);
        container.addView(v);
        return v;
    }

    public abstract View getItem(int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
