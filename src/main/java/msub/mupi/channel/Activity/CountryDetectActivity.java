/*
 * Shows a full-screen entry screen, with the screen kept on and the action bar hidden, whose
 * OtpView waits for a complete code. When the listener fires, the entered code is compared with a
 * fixed string. On a match it shows a success toast, stores the boolean "isMyanmar" as true in the
 * default shared preferences, and starts SplashScreenActivity. Any other code only shows an error
 * toast and leaves the screen open for another attempt.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import es.dmoral.toasty.Toasty;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.TypeFaceProvider;

public class CountryDetectActivity extends AppCompatActivity {

    /**
     * Receives the return value of commit() when the code matches, which is true when the
     * preference write reached storage.
     */
    Boolean isValidate = true;

    TextView txtVerification,txtMyanmarOnly,txtMyanmar;
    OtpView otpView;
    Typeface ubuntu,notosans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().hide();
        txtVerification =findViewById(R.id.txtVerification);
        otpView = findViewById(R.id.otp_view);
        txtMyanmarOnly =findViewById(R.id.txtMyanmarOnly);
        txtMyanmar = findViewById(R.id.txtMyanmar);
        // Two fonts are fetched by name: ubuntu for the two labels set just below, and notosans
        // for txtMyanmar.
        ubuntu  = TypeFaceProvider.getTypeFace(CountryDetectActivity.this,"ubuntu.regular");
        notosans  = TypeFaceProvider.getTypeFace(CountryDetectActivity.this,"NotoSans");
        txtVerification.setTypeface(ubuntu);
        txtMyanmarOnly.setTypeface(ubuntu);
        txtMyanmar.setTypeface(notosans);
        // Declared final so the anonymous completion listener below can use it.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {

                // Validate locally and remember the result in preferences
                if (otp.equals("1948")){
                    Toasty.success(getApplicationContext(),"Welcome Myanmar !",Toast.LENGTH_SHORT,true ).show();
                    // commit() writes synchronously and reports success, so the flag is already
                    // stored before startActivity is called.
                    isValidate=prefs.edit().putBoolean("isMyanmar",true).commit();

                    Intent intent = new Intent(getApplicationContext(),SplashScreenActivity.class);
                    // finish() is not called here, so this activity stays on the back stack behind
                    // the splash screen.
                    startActivity(intent);
                }
                else {
                    Toasty.error(getApplicationContext(),"Validate Error !",Toast.LENGTH_SHORT,true ).show();
                }

            }
        });
    }
}
