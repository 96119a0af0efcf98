// Stand-in for FancyGifDialog's FancyGifDialogListener (JitPack only, not served here): hears a dialog button.
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
