/*
 * Starts an interstitial ad load and styles the labels, then chooses a path from the stored
 * isMyanmar flag. Without the flag, CountryCheck asks the server for the country and stores the
 * flag for a listed set of countries before moving on. With the flag, a television-mode device
 * first sees a notice dialog. checkForceUpdate fetches the update list and compares its first
 * entry with the hard-coded version "6.0", then either waits and opens the next screen or shows an
 * optional or mandatory update dialog. Network failures at each request end in
 * MyDialog.ForceClose, and results are kept in public static fields.
 */
package msub.mupi.channel.Activity;

import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.belnonia.whatisnewdialog.NewItemDialog;
import com.belnonia.whatisnewdialog.object.NewFeatureItem;

import java.util.ArrayList;

import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Item.CountryItem;
import msub.mupi.channel.Item.ForceUpdateItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.DatabaseClient;
import msub.mupi.channel.SeriesRoom.SeriesDatabaseClient;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.NetWorkCheck;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch screen. It loads an interstitial, then either shows the
 * region check or the force-update check, and finally routes to onboarding or login.
 */
public class SplashScreenActivity extends AppCompatActivity {
    private TextView txtAppName, txtVersion;
    private TypeFaceManager typeFaceManager;
    public String latestVersion;

    /**
     * Used by getFacebookPageURL to build the app link and the web fallback.
     */
    public static String FACEBOOK_PAGE_ID = "examplechannel";
    public static String FACEBOOK_URL = "https://www.facebook.com/examplechannel/";

    /**
     * Holds the server's update list. checkForceUpdate, AppUpdate and both dialogs read only
     * element 0, so the list must hold at least one entry before any of them runs.
     */
    public static ArrayList<ForceUpdateItem> forceUpdateItems;

    private CountryItem countryItem;

    public static String urlMovie, urlSeries;
    /**
     * Activity-private preferences from getPreferences, kept apart from the default preferences
     * below; they hold the first-launch key.
     */
    public static SharedPreferences mSharedPreferences;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor mEditor;
    private static final String IS_APP_FIRST_TIME_LAUNCH = "is_app_first_time_launch";

    SharedPreferences prefs;
    public static boolean vipWarning = true;
    /**
     * Both are read once in onCreate. isSecondTime decides the destination in TimerGotoMain, and
     * CountryCheck overwrites isValidate with the result of its commit.
     */
    Boolean isValidate;
    Boolean isSecondTime;

    /**
     * Created and loaded here.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // The completion listener is empty, so the interstitial load below starts without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
        mInterstitialAd.loadAd(adRequest);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().hide();
        txtAppName = findViewById(R.id.txtAppName);
        txtVersion = findViewById(R.id.txtVersion);
        typeFaceManager = new TypeFaceManager(getAssets());
        txtAppName.setTypeface(typeFaceManager.getRobotoBold());
        txtVersion.setTypeface(typeFaceManager.getRobotoBold());
        // Keep this literal equal to the one checkForceUpdate compares against; a server entry of
        // "6.0" is treated as the current version.
        txtVersion.setText("6.0");

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // getPreferences(MODE_PRIVATE) gives a file tied to this activity class, separate from the
        // default preferences fetched on the lines around it.
        mSharedPreferences = getPreferences(MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();


        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // isMyanmar is written only by CountryCheck after a matching country. Once it is stored,
        // later launches skip the country request.
        isValidate = prefs.getBoolean("isMyanmar", false);
        isSecondTime = prefs.getBoolean("isSecondTime", false);
        if (isValidate) {
            int uiMode = ((UiModeManager)
                    getSystemService(UI_MODE_SERVICE)).getCurrentModeType();
            if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
                new AlertDialog.Builder(SplashScreenActivity.this)
                        .setTitle("This App Only For Android Phones & Tablets !")
                        .setMessage("if you went our tv app , please check our facebook page !")
                        .setNegativeButton("No Problem", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing "No Problem" resumes the normal launch path; the other
                                // button opens the page without calling checkForceUpdate.
                                checkForceUpdate();
                            }
                        })
                        .setPositiveButton("Show Me Tv App", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                                facebookIntent.setData(Uri.parse(getFacebookPageURL(SplashScreenActivity.this)));
                                startActivity(facebookIntent);
                            }
                        })
                        .show();


            } else {
                checkForceUpdate();

            }


        } else {
            CountryCheck();

        }

    }

    //method to get the right URL to use in the intent
    public String getFacebookPageURL(Context context) {
        // Asks PackageManager for the installed Facebook app's version code. At or above the
        // threshold it returns a facewebmodal link wrapping FACEBOOK_URL, and below it a page link
        // built from FACEBOOK_PAGE_ID. When the package is absent, NameNotFoundException yields
        // the plain web URL.
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


    /**
     * The default of true makes a missing key count as a first launch. The first call writes false
     * and returns true, and every later call returns false.
     */
    private boolean isAppFirstTimeLaunch() {
        if (mSharedPreferences.getBoolean(IS_APP_FIRST_TIME_LAUNCH, true)) {
            mEditor.putBoolean(IS_APP_FIRST_TIME_LAUNCH, false);
            mEditor.commit();
            mEditor.apply();
            return true;
        }
        return false;
    }

    /**
     * Sleeps for time milliseconds on a plain background thread, then starts the next activity
     * from that thread. Because the launch is in finally, an interrupt still navigates.
     * isSecondTime false, the default when the key is absent, opens MyOnBoardActivity; true opens
     * LoginActivity.
     */
    private void TimerGotoMain(final int time) {
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (isSecondTime == false) {
                        Intent intent = new Intent(getApplicationContext(), MyOnBoardActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
        timer.start();
    }
    /**
     * Example: the first entry has version "6.1", show "1" and force "0". The version differs and
     * show is not "0", so AppUpdate runs and UpdateNotForceDialog appears. An entry of version
     * "6.0" goes to the 2000 ms timer whatever show says, and any version with show "0" does the
     * same.
     */
    private void checkForceUpdate() {
        if (NetWorkCheck.isInternetAvailable(SplashScreenActivity.this)) {
            RetrofitClient.getInstance().getForceUpdateApi().getForceUpdate().enqueue(new Callback<ArrayList<ForceUpdateItem>>() {
                @Override
                public void onResponse(Call<ArrayList<ForceUpdateItem>> call, Response<ArrayList<ForceUpdateItem>> response) {
                    if (response.isSuccessful()) {
                        forceUpdateItems = response.body();
                        // Assumes a non-null body with at least one entry; entry 0 is the only one
                        // read.
                        Log.d("MSUB",forceUpdateItems.get(0).version + " Version");
                        if (forceUpdateItems.get(0).version.equals("6.0")) {
                            TimerGotoMain(2000);
                        } else {
                            if (forceUpdateItems.get(0).show.equals("0")) {
                                TimerGotoMain(2000);
                            } else {
                                AppUpdate();
                            }
                        }

                    } else {
                        // A non-2xx response, a transport failure and a missing connection all end
                        // in the same ForceClose message.
                        MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<ForceUpdateItem>> call, Throwable t) {
                    MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
                }
            });

        } else {
            MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
        }
    }

    /**
     * Runs four deleteAll calls in an AsyncTask off the main thread, emptying the movie, series,
     * recent and favourite Room databases in that order.
     */
    private void destoryDatabase() {
        class DestoryDatabase extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                // clear all local databases
                DatabaseClient.getInstance(SplashScreenActivity.this).getAppDatabase()
                        .moviesRoomDao().deleteAll();
                SeriesDatabaseClient.getInstance(SplashScreenActivity.this).getAppDatabase()
                        .seriesRoomDao().deleteAll();
                RecentDatabaseClient.getInstance(SplashScreenActivity.this).getAppDatabase()
                        .recentRoomDao().deleteAll();
                FavDatabaseClient.getInstance(SplashScreenActivity.this).getFavAppDatabase()
                        .favRoomDao().deleteAll();
                return null;
            }
        }

        DestoryDatabase st = new DestoryDatabase();
        st.execute();


    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
     * to the Play Store web page for the same package name.
     */
    private void GoGooglePlaystore() {
        String packageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivities(new Intent[]{intent});
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivities(new Intent[]{intent});
        }
    }

    private void AppUpdate() {
        // Only the exact string "0" gives the optional dialog; any other value of force, including
        // an unexpected one, shows the mandatory one.
        if (forceUpdateItems.get(0).force.equals("0")) {
            UpdateNotForceDialog();
        } else {
            UpdateForceDialog();
        }
    }

    /**
     * The listener set with setCancelButtonListener opens the download link. The one set with
     * setShowLaterButtonListener moves to the next screen after 1000 ms. setCancelable(false)
     * keeps the dialog from being dismissed without a choice.
     */
    private void UpdateNotForceDialog() {

        ArrayList<NewFeatureItem> items = new ArrayList<>();
        NewFeatureItem item = new NewFeatureItem();
        item.setFeatureDesc(forceUpdateItems.get(0).status);
        item.setFeatureTitle("What's new ");
        item.setImageResource("https://files.example/update/update.gif");
        items.add(item);
        NewItemDialog.init(SplashScreenActivity.this)
                .setVersionName(forceUpdateItems.get(0).version)
                .setDialogTitle("New Features of " + forceUpdateItems.get(0).version + " Version !")
                .setPositiveButtonTitle("Install")
                .setNeutralButtonTitle("Show Me Later")
                .setCancelable(false)
                .setItems(items)
                .setUsePaletteForDescBackground(false)
                .setUsePaletteForImageBackground(false)
                .setCancelButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Links containing play.google.com go through GoGooglePlaystore, which
                        // builds the store URL from this app's own package name rather than from
                        // the link. Any other link is opened as given by whatever app handles it.
                        if (forceUpdateItems.get(0).downloadlink.contains("play.google.com")) {
                            GoGooglePlaystore();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateItems.get(0).downloadlink));
                            startActivity(intent);
                        }

                    }
                }).setShowLaterButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TimerGotoMain(1000);
            }
        })
                .showDialog(SplashScreenActivity.this);
    }
    /**
     * Same dialog as the optional one, but its neutral "Exit" button finishes the activity, so
     * neither button continues into the app.
     */
    private void UpdateForceDialog() {

        ArrayList<NewFeatureItem> items = new ArrayList<>();
        NewFeatureItem item = new NewFeatureItem();
        item.setFeatureDesc(forceUpdateItems.get(0).status);
        item.setFeatureTitle("What's new ");
        item.setImageResource("https://files.example/update/update.gif");
        items.add(item);
        NewItemDialog.init(SplashScreenActivity.this)
                .setVersionName(forceUpdateItems.get(0).version)
                .setDialogTitle("New Features of " + forceUpdateItems.get(0).version + " Version !")
                .setPositiveButtonTitle("Install")
                .setNeutralButtonTitle("Exit")
                .setCancelable(false)
                .setItems(items)
                .setUsePaletteForDescBackground(false)
                .setUsePaletteForImageBackground(false)
                .setCancelButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (forceUpdateItems.get(0).downloadlink.contains("play.google.com")) {
                            GoGooglePlaystore();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateItems.get(0).downloadlink));
                            startActivity(intent);
                        }

                    }
                }).setShowLaterButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        })
                .showDialog(SplashScreenActivity.this);
    }


    /**
     * Fetches the country name from the server and compares it exactly and case-sensitively with
     * six names. A match stores isMyanmar as true and continues to checkForceUpdate. Any other
     * name opens CountryDetectActivity without storing anything, so the next launch asks again.
     */
    private void CountryCheck() {
        if (NetWorkCheck.isInternetAvailable(SplashScreenActivity.this)) {
            RetrofitClient.getInstance().getCountryApi().getCountry().enqueue(new Callback<CountryItem>() {
                @Override
                public void onResponse(Call<CountryItem> call, Response<CountryItem> response) {
                    if (response.isSuccessful()) {
                        countryItem = response.body();
                        if (countryItem.countryname.equals("Myanmar") || countryItem.countryname.equals("Japan")
                                || countryItem.countryname.equals("Thailand") || countryItem.countryname.equals("Malaysia")
                                || countryItem.countryname.equals("Laos") || countryItem.countryname.equals("Cambodia")) {

                            // commit() writes synchronously and returns whether the write
                            // succeeded; isValidate takes that result.
                            isValidate = prefs.edit()
                                    .putBoolean("isMyanmar", true)
                                    .commit();
                            checkForceUpdate();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), CountryDetectActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
                    }
                }

                @Override
                public void onFailure(Call<CountryItem> call, Throwable t) {
                    MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
                }
            });

        } else {
            MyDialog.ForceClose(SplashScreenActivity.this, "Internet Error!", "Please Try Again . . ");
        }
    }
}
