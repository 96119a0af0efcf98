// Stand-in for the onboarder's AhoyOnboarderCard (com.codemybrainsout.onboarding:onboarder is built on android.support, so it cannot load beside androidx): one page's title, description, icon and looks.
package com.codemybrainsout.onboarder;

import android.view.ViewGroup;

public class AhoyOnboarderCard {
    final String title, description;
    final int iconRes;
    int backgroundColor, titleColor, descriptionColor;
    float titleTextSize = 18, descriptionTextSize = 14;
    int iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    int marginTop, marginLeft, marginRight, marginBottom;

    public AhoyOnboarderCard(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public void setBackgroundColor(int colorRes) {
        backgroundColor = colorRes;
    }

    public void setTitleColor(int colorRes) {
        titleColor = colorRes;
    }

    public void setDescriptionColor(int colorRes) {
        descriptionColor = colorRes;
    }

    public void setTitleTextSize(float sp) {
        titleTextSize = sp;
    }

    public void setDescriptionTextSize(float sp) {
        descriptionTextSize = sp;
    }

    /** Icon size and margins in pixels. */
    public void setIconLayoutParams(int width, int height, int marginTop, int marginLeft, int marginRight, int marginBottom) {
        iconWidth = width;
        iconHeight = height;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }
}
