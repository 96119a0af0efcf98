/*
 * Runs the launch-time version gate as a chain of AsyncTasks. doInBackground scrapes one element
 * of the app's Play Store page for a version string. onPostExecute then either shows the update
 * dialog or starts DActivity or MainActivity after a delay, as chosen by isZarCar. If no version
 * was read, CheckApiKey fetches api4.txt from base_url and compares its first line with
 * MyApplication.apikey. A mismatch wipes both Room databases and shows a blocking dialog, and a
 * match goes on to the delayed launch.
 */
package msub.mupi.channel.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import msub.mupi.channel.Activity.DActivity;
import msub.mupi.channel.Activity.MainActivity;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.DatabaseClient;
import msub.mupi.channel.SeriesRoom.SeriesDatabaseClient;
import msub.mupi.channel.helper.MyApplication;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class VersionChecker extends AsyncTask<String, String, String> {

    String newApiKey;
    /**
     * Stays null if the request fails or the selector matches nothing, and that null is what sends
     * onPostExecute to the API-key check.
     */
    String newVersion;
    String GetVersion;
    String DL;
    private boolean isZarCar;
    public static String FACEBOOK_PAGE_ID = "examplechannelpage";
    public static String FACEBOOK_URL = "https://www.facebook.com/examplechannelpage/";
    /**
     * Static so the static helpers can reach it. Every new VersionChecker overwrites it, so the
     * most recently passed context is the one all of them use.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mConext;

    public VersionChecker(Context context, boolean isZarCar){
        mConext = context;
        this.isZarCar = isZarCar;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The selector picks one fixed position in the page markup. If the markup differs,
            // first() returns null and newVersion stays unset. The timeout is 30000 ms.
            Element versionElement = Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.channel&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
                    .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                    .first();
            if (versionElement != null) {
                newVersion = versionElement.ownText();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newVersion;
    }

    @Override
    protected void onPostExecute(String result) {
        // Reads the field instead of result, which holds the same value. "6.0" or "4.0.1" goes to
        // the next screen after 5000 ms, and any other non-null string shows the update prompt.
        if(newVersion == null)
        {
            new CheckApiKey().execute();
        }
        else if(!newVersion.equals("6.0")) {
            if (!newVersion.equals("4.0.1")) {
                AppUpdate();
            }
            else
            {
                TimerGotoMain(5000);
            }
        }else
        {
            TimerGotoMain(5000);
        }

    }

    /**
     * The prompt cannot be cancelled. The store button dismisses it and opens the listing, and the
     * later button schedules the next screen after 1000 ms, then dismisses.
     */
    private void AppUpdate(){
            final iOSDialogBuilder builder = new iOSDialogBuilder(mConext);
            builder.setTitle("Update Found!")
                    .setSubtitle("New update version " + newVersion + " is available, get the latest version in Google Playstore")
                    .setBoldPositiveLabel(false)
                    .setCancelable(false)
                    .setPositiveListener(mConext.getString(R.string.playstore), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            dialog.dismiss();
                            GoGooglePlaystore();
                        }
                    })
                    .setNegativeListener(mConext.getString(R.string.later), new iOSDialogClickListener() {
                        @Override
                        public void onClick(iOSDialog dialog) {
                            TimerGotoMain(1000);
                            dialog.dismiss();
                        }
                    })
                    .build().show();
    }

    public static void GoGooglePlaystore(){
        final String appPackageName = mConext.getPackageName();
        try {
            mConext.startActivities(new Intent[]{new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName))});
        } catch (ActivityNotFoundException anfe) {
            mConext.startActivities(new Intent[]{new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))});
        }
    }
    /**
     * Picks a link by the Facebook app's versionCode: the facewebmodal link wrapping FACEBOOK_URL
     * from 3002850 upward, the page-ID link below that, and the plain FACEBOOK_URL when the app is
     * absent.
     */
    public static String getFacebookPageURL(Context context) {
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
     * Sleeps on a new plain thread, then starts the chosen activity. Because the launch sits in
     * finally, an interrupt still triggers it. The current activity is not finished here.
     */
    private void TimerGotoMain(final int time){
        Thread timer = new Thread(){
            public void run(){
                try{
                    sleep(time);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }finally {
                    if(!isZarCar) {
                        Intent intent = new Intent(mConext, DActivity.class);
                        mConext.startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(mConext, MainActivity.class);
                        mConext.startActivity(intent);
                    }
                }
            }
        };
        timer.start();
    }

    private class CheckApiKey extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Only the first line of the file is read. An IOException is ignored, leaving
                // newApiKey with whatever value it already held.
                URL url = new URL(mConext.getString(R.string.base_url) + "api4.txt");

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()));

                newApiKey = in .readLine();
                in .close();

            } catch (IOException e) {

            }
            return newApiKey;
        }

        @Override
        protected void onPostExecute(String result) {
            // On a mismatch the wipe task starts first and the uninstall dialog is shown right
            // away, without waiting for the deletes to finish.
            if (!newApiKey.equals(MyApplication.apikey)) {
                 destoryDatabase();
                DestroyyDialog();
            } else {
                TimerGotoMain(5000);
            }
        }

    }

    /**
     * The dialog cannot be cancelled. Close dismisses it and finishes mConext cast to Activity, so
     * mConext must be an Activity at this point.
     */
    private void DestroyyDialog() {
        final iOSDialogBuilder builder = new iOSDialogBuilder(mConext);
        builder.setTitle("Please Uninstall !")
                .setSubtitle("This Version Can Not Use Anymore !")
                .setBoldPositiveLabel(false)
                .setCancelable(false)
                .setPositiveListener("Close", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                        ((Activity) mConext).finish();
                    }
                })
                .build().show();
    }

    /**
     * Room rejects queries on the main thread by default, so both deleteAll calls run in a local
     * AsyncTask's doInBackground, movies first and then series.
     */
    private void destoryDatabase() {
        class DestoryDatabase extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                DatabaseClient.getInstance(mConext).getAppDatabase()
                        .moviesRoomDao()
                        .deleteAll();
                SeriesDatabaseClient.getInstance(mConext).getAppDatabase()
                        .seriesRoomDao()
                        .deleteAll();
                return null;
            }
        }
        DestoryDatabase dd = new DestoryDatabase();
        dd.execute();
    }
}
