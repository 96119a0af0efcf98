// Stand-in for mukesh OtpView's OnOtpCompletionListener (JitPack only, not served here): hears a complete code.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
