// Stand-in for FormInputs' SpinnerSelectionListener (JitPack only, not served here): hears the chosen spinner entry.
package com.omarshehe.forminputkotlin.interfaces;

public interface SpinnerSelectionListener {
    void onSpinnerItemSelected(String item);
}
