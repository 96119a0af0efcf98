/*
 * Hosts a JavaScript-enabled WebView that opens a fixed news site, with a banner ad loaded through
 * the Mobile Ads SDK. MyBrowser keeps every followed link inside the same WebView, and onKeyDown
 * turns Back into history navigation, so the user steps back through pages before leaving the
 * activity. Each time the activity is created it reads the "zatcarg" preference. While that
 * preference is false, an alert asks the user to switch the option on in Settings, which the
 * options menu opens.
 */
package msub.mupi.channel.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import msub.mupi.channel.R;

public class DActivity extends AppCompatActivity {
    WebView mywebview;

    private AdView mAdView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Copy of the "zatcarg" preference read in onCreate; it is false when the key has never been
     * written.
     */
    boolean isZatCar;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.d_activity2);
        // Initialization is started with an empty callback, and the ad request below is sent
        // without waiting for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mywebview = findViewById(R.id.webView);
        mywebview.getSettings().setJavaScriptEnabled(true);

        mywebview.setWebViewClient(new MyBrowser());
        mywebview.loadUrl("https://www.mmtimes.com/");


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        isZatCar = sharedPreferences.getBoolean("zatcarg",false);

        // The Ok button does nothing beyond dismissing the dialog, so the alert appears on every
        // onCreate until the preference becomes true.
        if (!isZatCar){
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("ဇာတ်ကားများ ကြည့်ရန်")
                    .setMessage("Setting ထဲက Show ZatCar ကို On ပေးပါ")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

    }

    private class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        /**
         * Loading the URL into the same view and returning true keeps navigation inside this
         * WebView instead of passing the link to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the settings item starts an activity; any other item is still reported as handled,
        // because the method returns true.
        if (menuItem.getItemId() == R.id.settings) {
            startActivity(new Intent(this, Settings.class));
        }
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and only then reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mywebview.canGoBack()) {
            this.mywebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
