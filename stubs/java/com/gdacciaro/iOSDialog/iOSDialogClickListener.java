// Stand-in for iOSDialog's iOSDialogClickListener (com.gdacciaro:iosdialog, not served here): hears a dialog button.
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
