// Stand-in for FancyDialog's OnActionClickedListener (com.geniusforapp.fancydialog, not served here): hears an action button.
package com.geniusforapp.fancydialog.interfaces;

import android.app.Dialog;
import android.view.View;

public interface OnActionClickedListener {
    void onClick(View view, Dialog dialog);
}
