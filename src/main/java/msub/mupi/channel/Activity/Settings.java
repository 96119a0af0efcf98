/*
 * Shows the app's preference screen, inflated from an XML resource by a fragment that replaces the
 * activity's content, with the screen locked to portrait. Tapping the action bar's up arrow goes
 * through BackRestartApp, which offers to restart the launch flow at SplashScreenActivity or to
 * leave now. A flag cleared after five seconds lets a second tap in that window leave without the
 * dialog. The fragment reads the default shared preferences and opens an external page when the
 * facebook preference is tapped.
 */
package msub.mupi.channel.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.VersionChecker;

public class Settings extends AppCompatActivity {

    public static final String PREFS = "pushzawgyi";

    /**
     * Set on the first up-arrow tap and reset by a delayed task 5000 ms later; while it is true,
     * the next tap leaves without asking again.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replacing android.R.id.content puts the fragment in place of the window's content view,
        // so no setContentView call is needed.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                new MyPreferenceFragment()).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow asks whether to restart before leaving.
        switch (item.getItemId()) {
            case android.R.id.home:
                BackRestartApp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Example: a tap at 0 s shows the dialog and sets the flag. A second tap at 3 s calls the base
     * back handler directly. A tap at 6 s finds the flag already reset by the Handler and shows
     * the dialog again.
     */
    private void BackRestartApp() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

            doubleBackToExitPressedOnce = true;

        new android.app.AlertDialog.Builder(this)
                .setTitle("Restart App ?")
                .setMessage("if Some Settings Change!,Please Restart App!")
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Settings.super.onBackPressed();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // finish() only schedules this activity's removal, so the startActivity
                        // call below still runs and the splash screen starts the launch sequence
                        // over.
                        finish();
                        Intent intent = new Intent(Settings.this,SplashScreenActivity.class);
                        startActivity(intent);
                    }
                })
                .show();

        // The Handler is bound to the main thread's looper here, so the reset runs on the UI
        // thread, the same thread that reads the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 5000);



    }
    public static class MyPreferenceFragment extends PreferenceFragment {

        /**
         * Request code handed to the Play services error dialog; the dialog's outcome comes back
         * to the host activity's result callback under this code.
         */
        private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
        SharedPreferences.Editor editor;
        SharedPreferences sharedPreferences;
        boolean isZatCar;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // findPreference returns null when the XML has no preference keyed "facebook", so the
            // listener call below requires that key in R.xml.settings.
            Preference facebook = findPreference("facebook");
            facebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference p) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(
                            Uri.parse(VersionChecker.getFacebookPageURL(getActivity())));
                    startActivity(intent);
                    return true;
                }

            });
        }

        /**
         * Returns true only when Google Play services reports SUCCESS. Otherwise it shows the
         * resolution dialog if the user can fix the error, or finishes the host activity if not,
         * and returns false in both cases.
         */
        private boolean checkPlayServices() {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(getActivity());
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(getActivity(), result,
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    getActivity().finish();
                }
                return false;
            }
            return true;
        }

    }
}
