/*
 * Shows a form for reporting a problem with one movie and sends it to the reports endpoint through
 * Retrofit. The movie name arrives encrypted in the intent, is decrypted and shown with its year,
 * and that shown text is what gets submitted. The error-type spinner sets the Download flag, and
 * the submit handler reads that flag to decide whether quality and server are shown, required and
 * sent. A successful response shows a toast and closes the screen. A failed or rejected response
 * leaves the form open for another try. Non-VIP users also get an interstitial and a banner ad.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.omarshehe.forminputkotlin.FormInputButton;
import com.omarshehe.forminputkotlin.FormInputMultiline;
import com.omarshehe.forminputkotlin.FormInputSpinner;
import com.omarshehe.forminputkotlin.FormInputText;
import com.omarshehe.forminputkotlin.interfaces.SpinnerSelectionListener;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Date;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.retrofit.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsActivity extends AppCompatActivity {

    /**
     * strMovieName holds the still-encrypted "moviename" extra, and strYear holds the raw
     * "movieyear" extra.
     */
    private String strMovieName,strYear;
    private KProgressHUD progressHUD;
    private com.google.android.gms.ads.AdView mAdView;
    private com.facebook.ads.InterstitialAd fInterstitialAd;
    private com.facebook.ads.AdView adView;
    private FormInputText FmovieName,FEmail,FQuality,FServer,FUserName;
    private FormInputMultiline FAboutError;
    private FormInputButton FreportButton;
    private FormInputSpinner FErrorChoose;
    private Date date;
    /**
     * Starts true, so if the spinner never reports a selection, the full six-field check and the
     * real quality and server values are used.
     */
    private boolean Download = true;
    private String strFMoiveName,strFAboutError,strFEmail,strFQuality,strFServer,strFUserName;
    private TypeFaceManager typeFaceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Replaces the default title with the custom bar layout, whose txtMovieTitle view is
        // filled in below.
        getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.movie_action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        typeFaceManager = new TypeFaceManager(getAssets());

        TextView mTitleTextView = findViewById(R.id.txtMovieTitle);
        mTitleTextView.setTypeface(typeFaceManager.getNotoSans());
        mTitleTextView.setTextSize(15);
        mTitleTextView.setText("Report Movie Error");

        //ads

        if (!LoginActivity.isVip){
            // The interstitial is a static field owned by NewMovieActivity, and it is shown only
            // if it has already finished loading; nothing here starts a load.
            if (NewMovieActivity.mInterstitialAd.isLoaded()) {
                NewMovieActivity.mInterstitialAd.show();
            }

            mAdView = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else{
            // VIP users get no ad request, and the banner view is removed from the layout
            // entirely.
            mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.GONE);
        }

        //data get

        FmovieName = findViewById(R.id.txtMovieName);
        FreportButton   = findViewById(R.id.btnSubmit);
        FErrorChoose    = findViewById(R.id.txtError);
        FQuality        = findViewById(R.id.txtQuality);
        FServer         = findViewById(R.id.txtServer);
        FAboutError    = findViewById(R.id.txtAboutError);
        FUserName       = findViewById(R.id.txtName);
        FEmail          = findViewById(R.id.txtEmail);


        Intent intent = getIntent();
        strMovieName = intent.getStringExtra("moviename");
        strYear = intent.getStringExtra("movieyear");
        // For a decrypted name X and year Y, the field shows "X (Y)". This composed string, not
        // the bare title, is sent as the movie name on submit.
        FmovieName.setValue(AesEncryptDecrypt.getDecryptedString(strMovieName)+" ("+strYear+")");
        // Captured once when the screen opens, so every report sent from this screen carries that
        // moment as its timestamp, not the moment of submission.
        date = new Date();

        FErrorChoose.setOnSpinnerItemSelected(new SpinnerSelectionListener() {
            @Override
            public void onSpinnerItemSelected(String s) {

                // Any choice other than exactly "Download" hides quality and server, and the
                // submit handler then neither checks nor sends them.
                if(!s.equals("Download")){
                    FQuality.setVisibility(View.GONE);
                    FServer.setVisibility(View.GONE);
                    Download = false;
                }else{
                    FQuality.setVisibility(View.VISIBLE);
                    FServer.setVisibility(View.VISIBLE);
                    Download = true;
                }
            }
        });

        // Cancellable, so the user can dismiss the spinner while the request is still running; the
        // callbacks still fire and dismiss it again.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        FreportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All six values are read on each click, including the hidden quality and server
                // fields, whose values are then ignored when Download is false.
                strFMoiveName = FmovieName.getValue();
                strFAboutError = FAboutError.getValue();
                strFEmail = FEmail.getValue();
                strFQuality = FQuality.getValue();
                strFServer = FServer.getValue();
                strFUserName = FUserName.getValue();

                if(Download){

                    // Download reports require all six fields to be non-empty; any single empty
                    // field skips the request and only shows the info toast.
                    if(!strFMoiveName.equals("") && !strFAboutError.equals("") && !strFEmail.equals("")
                            && !strFUserName.equals("") &&  !strFServer.equals("") && !strFQuality.equals("")){

                        progressHUD.show();
                        // The timestamp pattern gives a 19-character text in the form
                        // year-month-day hour:minute:second, in 24-hour time.
                        RetrofitClient.getInstance().getReportsApi().reports(strFMoiveName,strFServer,strFQuality,strFAboutError,strFUserName,strFEmail
                                ,DateTimeUtils.formatWithPattern(date, "yyyy-MM-dd HH:mm:ss"))
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // Logs every HTTP status at error level, including
                                        // successful ones.
                                        Log.e("MSUB","Reports Apt "+response.code());
                                        progressHUD.dismiss();
                                        // A non-2xx status counts as a failure even though the
                                        // call itself completed, and the form stays open.
                                        if (!response.isSuccessful()) {
                                            FancyToast.makeText(getApplication(),"Report Error , Please Try Again !",FancyToast.LENGTH_LONG, FancyToast.ERROR,false).show();
                                            return;
                                        }
                                        FancyToast.makeText(getApplication(),"Report Success !",FancyToast.LENGTH_LONG, FancyToast.SUCCESS,false).show();
                                        // The handler is bound to the looper of the callback
                                        // thread, which Retrofit makes the main thread on Android.
                                        // The screen therefore closes 700 ms after the success
                                        // toast appears.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        },700);
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        progressHUD.dismiss();
                                        FancyToast.makeText(getApplication(),"Report Error , Please Try Again !",FancyToast.LENGTH_LONG, FancyToast.ERROR,false).show();
                                    }


                                });
                    }else{
                        FancyToast.makeText(getApplication(),"Please Fill Some Information !",FancyToast.LENGTH_LONG, FancyToast.INFO,false).show();
                    }

                }else{

                    // Only four fields are checked here, because quality and server are hidden for
                    // non-download errors.
                    if(!strFMoiveName.equals("") && !strFAboutError.equals("") && !strFEmail.equals("")
                            && !strFUserName.equals("") ){

                        progressHUD.show();
                        // The literal "no" fills the server and quality parameters so the API call
                        // keeps the same shape as a download report.
                        RetrofitClient.getInstance().getReportsApi().reports(strFMoiveName,"no","no",strFAboutError,strFUserName,strFEmail
                                ,DateTimeUtils.formatWithPattern(date, "yyyy-MM-dd HH:mm:ss"))
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        progressHUD.dismiss();
                                        if (!response.isSuccessful()) {
                                            FancyToast.makeText(getApplication(),"Report Error , Please Try Again !",FancyToast.LENGTH_LONG, FancyToast.ERROR,false).show();
                                            return;
                                        }
                                        FancyToast.makeText(getApplication(),"Report Success !",FancyToast.LENGTH_LONG, FancyToast.SUCCESS,false).show();
                                        // Same 700 ms delayed finish as the download branch.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        },700);
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        progressHUD.dismiss();
                                        FancyToast.makeText(getApplication(),"Report Error , Please Try Again !",FancyToast.LENGTH_LONG, FancyToast.ERROR,false).show();
                                    }


                                });
                    }else{
                        FancyToast.makeText(getApplication(),"Please Fill Some Information !",FancyToast.LENGTH_LONG, FancyToast.INFO,false).show();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
