// Stand-in for Google's native-ads NativeTemplateStyle (not served): the default style, with nothing to hold.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
