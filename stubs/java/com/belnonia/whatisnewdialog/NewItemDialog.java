// Replacement for the what's-new dialog library's NewItemDialog (library not available): a not-cancelable dialog of feature pages with a positive and a neutral button.
package com.belnonia.whatisnewdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.belnonia.whatisnewdialog.adapter.FeaturePagerAdapter;
import com.belnonia.whatisnewdialog.object.NewFeatureItem;

import java.util.ArrayList;
import java.util.List;

public class NewItemDialog {
    private static final int BACKGROUND = 0xFF3F51B5;
    private String versionName, title, positiveTitle, neutralTitle;
    private boolean cancelable = true;
    private List<NewFeatureItem> items = new ArrayList<>();
    private DialogInterface.OnClickListener positiveListener, neutralListener;

    public static NewItemDialog init(Context context) {
        return new NewItemDialog();
    }

    public NewItemDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public NewItemDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public NewItemDialog setPositiveButtonTitle(String positiveTitle) {
        this.positiveTitle = positiveTitle;
        return this;
    }

    public NewItemDialog setNeutralButtonTitle(String neutralTitle) {
        this.neutralTitle = neutralTitle;
        return this;
    }

    public NewItemDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NewItemDialog setItems(List<NewFeatureItem> items) {
        this.items = items;
        return this;
    }

    /** Palette colouring is not offered: pages keep the dialog's one background colour. */
    public NewItemDialog setUsePaletteForDescBackground(boolean usePalette) {
        return this;
    }

    /** Palette colouring is not offered: pages keep the dialog's one background colour. */
    public NewItemDialog setUsePaletteForImageBackground(boolean usePalette) {
        return this;
    }

    /** Listener of the positive button. */
    public NewItemDialog setCancelButtonListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /** Listener of the neutral button. */
    public NewItemDialog setShowLaterButtonListener(DialogInterface.OnClickListener listener) {
        this.neutralListener = listener;
        return this;
    }

    public void showDialog(AppCompatActivity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (versionName != null) {
            TextView version = new TextView(activity);
            version.setText("Version " + versionName);
            version.setPadding((int) (24 * density), 0, 0, (int) (8 * density));
            content.addView(version);
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new FeaturePagerAdapter(activity, items, BACKGROUND));
        content.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setCancelable(cancelable)
                .setPositiveButton(positiveTitle, positiveListener)
                .setNeutralButton(neutralTitle, neutralListener)
                .show();
    }
}
