// Stand-in for RapidFloatingActionButton's RFABTextUtil (com.github.wangjiegulu:RapidFloatingActionButton, not served here): dp to px.
package com.wangjie.rapidfloatingactionbutton.util;

import android.content.Context;

public final class RFABTextUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
