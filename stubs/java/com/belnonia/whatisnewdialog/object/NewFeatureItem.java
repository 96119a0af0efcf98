// Replacement for the what's-new dialog library's NewFeatureItem (library not available): one page's title, description and image URL.
package com.belnonia.whatisnewdialog.object;

public class NewFeatureItem {
    private String featureTitle, featureDesc, imageUrl;

    public String getFeatureTitle() {
        return featureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    public String getFeatureDesc() {
        return featureDesc;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }

    public String getImageResource() {
        return imageUrl;
    }

    public void setImageResource(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
