/*
 * Shows the detail screen for one series entry. onCreate reads the title, year, genre, season and
 * episode numbers, image URLs, review, trailer and quality from the launching Intent and fills the
 * header views. It then fetches the episode list and the related seasons for the same id through
 * RetrofitClient, and binds each result to its own RecyclerView when it arrives. For users whose
 * LoginActivity.isVip flag is false, it also shows MainActivity's preloaded interstitial and loads
 * a banner, an interstitial and a native template ad. It keeps a visit counter in the "threeclick"
 * preferences, and a VIP expiry warning is posted two seconds after creation.
 */
package msub.mupi.channel.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.readmoreoption.ReadMoreOption;
import com.eqot.fontawesome.FontAwesome;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Adapter.EpisodeRecycleAdapter;
import msub.mupi.channel.Adapter.SerieNestRecycleAdapter;
import msub.mupi.channel.Item.EpisodeItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.Item.VerticalSeriesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.Rabbit;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.Util.VipExpireWarning;
import msub.mupi.channel.Util.ZorU;
import msub.mupi.channel.helper.ImageLoading;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds every view reference and network result as a field, so the Retrofit and ad callbacks can
 * update the screen long after onCreate has returned.
 */
public class EpisodeActivity extends AppCompatActivity {
    private TypeFaceManager typeFaceManager;
    private KProgressHUD progressHUD;
    /**
     * Read from the "loginTime" key of the SUPPORT preferences in onCreate, and 0 when that key
     * was never stored.
     */
    private int time;
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private NativeBannerAd nativeBannerAd;
    private AdView adView;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;
    private com.facebook.ads.InterstitialAd fInterstitialAd;


    /**
     * TextView & Imageview
     * Serie Information
     */

    private TextView txtSeriesTitle, txtReview, txtGenre, txtSeasonNumber, txtEpisodeNumber;
    private ImageView imgSeriesPoster, movie_back_drop;
    private TextView txtDate, txtQuality;
    /**
     * The trailer value from the Intent. ShowTrailer treats any value that contains the text
     * "null" as having no trailer.
     */
    private String strTrailer;
    private ProgressBar progressBar;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Intent extras copied once in onCreate. strID is the key sent by both the episode request and
     * the related-season request.
     */
    private String strSeriesTitle, strYear, strGenre, strDate, strEpisodeNumber, strSeasonNumber, strImage, strID,
            strReview, strCover, strQuality;

    private RecyclerView recycleSeries;


    private ImageView imgTrailer;
    /**
     * Static, so other classes can reach them. adshow replaces both with new instances on each
     * non-VIP visit, so readers always see the ones from the most recent EpisodeActivity.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd twoclick;

    private ProgressBar progress;

    /**
     * RecyclerView Episode Item
     */
    private RecyclerView mRecyclerView;
    private EpisodeRecycleAdapter adapter;
    /**
     * The empty list made in onCreate is replaced by the response body when the episode request
     * succeeds.
     */
    private ArrayList<EpisodeItem> episodeItems;
    /**
     * serieItems collects the related seasons. arrayListSeriesVertical holds the single "Related
     * Season" section that wraps them for SerieNestRecycleAdapter.
     */
    private List<SerieItem> serieItems;
    private List<VerticalSeriesItem> arrayListSeriesVertical;

    /**
     * All Ads
     */
    private TemplateView template;
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.AdView mAdView2;
    private LinearLayout native_layout;

    /*
     * Threeclick
     */
    SharedPreferences sharedPreferences;
    /**
     * The editor for the "threeclick" preferences, which adshow uses to store the visit count
     * under the key "twoclick".
     */
    SharedPreferences.Editor editor;
    /**
     * count is the incremented value that gets written. storedCount is the value read back after
     * the commit, and it decides whether the four-visit reload happens.
     */
    private int count;
    private int storedCount;
    String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.episode_activity);

        /*
         * ThreeClick Sharedpreference
         */
        sharedPreferences = getSharedPreferences("threeclick", MODE_PRIVATE);
        // Both the preferences and the editor must exist before adshow runs further down in
        // onCreate, because adshow reads and writes the counter through them.
        editor = sharedPreferences.edit();

        typeFaceManager = new TypeFaceManager(getAssets());
        View view = findViewById(R.id.series);
        FontAwesome.applyToAllViews(this, view);

        // This relies on the activity theme supplying an action bar, because getSupportActionBar
        // returns null when there is none.
        getSupportActionBar().hide();
        // The completion listener is empty, so the ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Asks for external storage read and write permissions. Both listener callbacks are empty,
        // so the outcome does not change anything on this screen.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                    }
                }).check();

        /*
         **VIP USER WARNING DIALOG
         */
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper after 2000 ms, passing LoginActivity.strEndate so that
        // VipExpireWarning can decide whether to warn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VipExpireWarning.expireWaringDialog(EpisodeActivity.this, LoginActivity.strEndate);
            }
        }, 2000);


        /**
         * Related series list and native ad containers
         */
        native_layout = findViewById(R.id.native_layout);
        recycleSeries = findViewById(R.id.recycler_series);
        recycleSeries.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleSeries.setHasFixedSize(true);
        // Turning off nested scrolling lets the list scroll together with its parent layout
        // instead of on its own.
        recycleSeries.setNestedScrollingEnabled(false);
        template = findViewById(R.id.native_view);
        // Starts hidden. Only NativeLoad makes the template and native_layout visible, once an ad
        // has loaded.
        template.setVisibility(View.GONE);
        // Hidden until a native ad loads.
        native_layout.setVisibility(View.GONE);

        // This requires MainActivity.mInterstitialAd to have been created already, since isLoaded
        // is called on it directly.
        if (!LoginActivity.isVip) {
            // Shows MainActivity's preloaded interstitial if it is ready.
            if (MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
            }
            // adshow has to come after the template lookup and the preferences setup above,
            // because it changes the template's visibility and uses editor.
            adshow();
        }
        // Built here but not shown. It is handed to EpisodeRecycleAdapter in ReadJson.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        /**
         * Share Preference | Date Time
         */
        sharedPrefs = getSharedPreferences("SUPPORT", MODE_PRIVATE);
        time = sharedPrefs.getInt("loginTime", 0);
        prefsEditor = sharedPrefs.edit();

        Intent intent = getIntent();
        strSeriesTitle = intent.getStringExtra("title");
        strYear = intent.getStringExtra("year");
        strGenre = intent.getStringExtra("seriesgenres");
        strEpisodeNumber = intent.getStringExtra("episodenumber");
        strSeasonNumber = intent.getStringExtra("seasonnumber");
        strImage = intent.getStringExtra("image");
        strDate = intent.getStringExtra("date");
        strID = intent.getStringExtra("id");
        strReview = intent.getStringExtra("review");
        strCover = intent.getStringExtra("cover");
        strTrailer = intent.getStringExtra("trailer");
        strQuality = intent.getStringExtra("quality");


        /**
         * ProgressBar
         */
        progressBar = findViewById(R.id.progressBar);
        progress = findViewById(R.id.loading);

        movie_back_drop = findViewById(R.id.movie_backdrop);
        txtSeriesTitle = findViewById(R.id.txtSeriesTitle);
        txtReview = findViewById(R.id.txtReview);
        txtGenre = findViewById(R.id.txtGenre);
        txtEpisodeNumber = findViewById(R.id.txtEpisodeNumber);
        txtSeasonNumber = findViewById(R.id.txtSeasonNumber);

        imgSeriesPoster = findViewById(R.id.imgSeriesPoster);
        imgTrailer = findViewById(R.id.imgTrailer);

        txtQuality = findViewById(R.id.txtQuality);
        txtDate = findViewById(R.id.txtDate);
        txtDate.setTypeface(typeFaceManager.getRobotoBold());

        // Decrypts the title with AesEncryptDecrypt and adds the year in parentheses, so year
        // "2020" gives "<title> (2020)".
        txtSeriesTitle.setText(AesEncryptDecrypt.getDecryptedString(strSeriesTitle) + " (" + strYear + ")");
        txtSeriesTitle.setTypeface(typeFaceManager.getTime());

        txtQuality.setText(strQuality);
        // ZorU.isUnicode picks the font and encoding. Unicode devices get NotoSans with the review
        // unchanged, and other devices get the ZawGyi font with the text converted by
        // Rabbit.uni2zg.
        if (ZorU.isUnicode(this)) {
            txtReview.setTypeface(typeFaceManager.getNotoSans());
            txtReview.setText(strReview);

        } else {
            txtReview.setTypeface(typeFaceManager.getZawGyi());
            txtReview.setText(Rabbit.uni2zg(strReview));
        }

        txtGenre.setText(strGenre);
        txtDate.setText(strDate);


        txtEpisodeNumber.setText(" (Episode " + strEpisodeNumber + ")");
        // strSeasonNumber must not be null here. "0" means Complete and "99" means Ongoing; any
        // other value, such as "3", shows "Season 3".
        if (strSeasonNumber.equals("0")) {
            txtSeasonNumber.setText("Complete");
        } else if (strSeasonNumber.equals("99")) {
            txtSeasonNumber.setText("Ongoing");
        } else {
            txtSeasonNumber.setText("Season " + strSeasonNumber);
        }

        Picasso picasso = Picasso.get();
        picasso.load(strImage).fit().into(imgSeriesPoster);
        // The cover image gets an ImageLoading callback built with progressBar, while the poster
        // load has no callback.
        picasso.load(strCover).fit().into(movie_back_drop, new ImageLoading(progressBar));


        /**
         * ReadMoreOption
         */
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(this)
                .textLength(200)
                .moreLabel("READ MORE")
                .lessLabel("LESS")
                .moreLabelColor(Color.parseColor("#ff1744"))
                .lessLabelColor(Color.parseColor("#ff1744"))
                .labelUnderLine(false)
                .build();
        // Takes the review from the view after any Zawgyi conversion, so the collapsed text
        // matches what is displayed, and adds a trailing newline.
        readMoreOption.addReadMoreTo(txtReview, txtReview.getText().toString() + "\n");


        /**
         * RECYCLER VIEW EPISODES
         */
        mRecyclerView = findViewById(R.id.recycler_view);
        // Looks up the same R.id.loading view that was already assigned to progress earlier.
        progress = findViewById(R.id.loading);

        episodeItems = new ArrayList<>();
        serieItems = new ArrayList<>();
        arrayListSeriesVertical = new ArrayList<>();

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(EpisodeActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The spinner stays visible until a ReadJson callback hides it.
        progress.setVisibility(View.VISIBLE);
        // ShowTrailer only attaches a click listener. ReadJson and RelatedSeason each queue an
        // asynchronous request, and their callbacks may finish in either order.
        ShowTrailer();
        ReadJson();
        RelatedSeason();


    }


    /**
     * The click handler reads strTrailer only when the user taps, so it uses whatever value
     * onCreate loaded.
     */
    private void ShowTrailer() {
        imgTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any trailer value containing "null", including the literal string "null", opens
                // the "Unavailable Trailer" dialog instead of YoutubeTrailerActivity.
                if (!strTrailer.contains("null")) {
                    Intent intent = new Intent(EpisodeActivity.this, YoutubeTrailerActivity.class);
                    intent.putExtra("trailer", strTrailer);
                    startActivity(intent);
                } else {
                    MyDialog.show(EpisodeActivity.this, "Sorry!", "Unavailable Trailer :(");
                }
            }
        });
    }


    /**
     * In the VIP branch it only hides the native template and the second banner. In the other
     * branch it loads the banner, the interstitials and the native ad, and updates the visit
     * counter.
     */
    public void adshow() {
        if (LoginActivity.isVip) {
            /**
             * VIP: hide the ads
             */
            template.setVisibility(View.INVISIBLE);
            mAdView2 = findViewById(R.id.adView2);
            mAdView2.setVisibility(View.GONE);

        } else {
            /**
             * MOBILE ADS
             * Banner
             */
            template.setVisibility(View.INVISIBLE);
            mAdView2 = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);


            /**
             * INTERSTITIAL
             * TWOCLICK
             */

            mInterstitialAd = new InterstitialAd(this);
            twoclick = new InterstitialAd(this);
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
            mInterstitialAd.loadAd(interstitialRequest);

            /*
             * Threeclick
             * Native
             */
            NativeLoad();
            // The counter is read, incremented and committed synchronously, then read back. For
            // example, a stored value of 3 becomes 4, and storedCount 4 triggers the reload.
            count = sharedPreferences.getInt("twoclick", 0);
            count++;
            editor.putInt("twoclick", count).commit();
            storedCount = sharedPreferences.getInt("twoclick", 0);
            // When the count reaches 4, MainActivity's interstitial gets a new request and the
            // counter is reset to 0, so the reload happens on every fourth non-VIP visit.
            if (storedCount == 4) {
                MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                editor.putInt("twoclick", 0).commit();
            }
            Log.d("MSUB", "Test " + storedCount);
            // When the interstitial is closed, a fresh request is loaded so that another ad is
            // ready for the next show.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            });
        }
    }


    /**
     * BACK PRESS
     */

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes this activity.
        super.onBackPressed();

    }

    /**
     * Builds a dialog whose title and subtitle are picked by text encoding. The title set first is
     * overwritten in both branches below.
     */
    private void ForSupport() {
        iOSDialogBuilder builder = new iOSDialogBuilder(this);
        builder.setTitle("\u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u101c\u1031\u1038\u101d\u1004\u103a\u1015\u102b\u101b\u1005\u1031 :P");
        if (ZorU.isUnicode(this)) {
            builder.setTitle("\u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u101c\u1031\u1038\u101d\u1004\u103a\u1015\u102b\u101b\u1005\u1031 :P");
            builder.setSubtitle("M-Sub Movie \u1006\u1000\u103a\u101c\u1000\u103a\u101b\u1015\u103a\u1010\u100a\u103a\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u101c\u1031\u1038\u1000\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b\u1021\u102f\u1036\u1038 :)");
            builder.setFont(typeFaceManager.getNotoSans());
        } else {
            builder.setTitle(Rabbit.uni2zg("\u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u101c\u1031\u1038\u101d\u1004\u103a\u1015\u102b\u101b\u1005\u1031 :P"));
            builder.setSubtitle(Rabbit.uni2zg("M-Sub Movie \u1006\u1000\u103a\u101c\u1000\u103a\u101b\u1015\u103a\u1010\u100a\u103a\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u101c\u1031\u1038\u1000\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b\u1021\u102f\u1036\u1038 :)"));
            builder.setFont(typeFaceManager.getZawGyi());
        }


        // The button with the R.string.later label stores "NO THANKS" as true in the SUPPORT
        // preferences using apply, which writes asynchronously, and then closes the dialog.
        builder.setPositiveListener(getString(R.string.later), new iOSDialogClickListener() {
            @Override
            public void onClick(iOSDialog dialog) {
                SharedPreferences sharedPrefs = getSharedPreferences("SUPPORT", MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                prefsEditor.putBoolean("NO THANKS", true);
                prefsEditor.apply();
                dialog.dismiss();
            }
        });
        // The button with the R.string.yes label only dismisses the dialog and records nothing.
        builder.setNegativeListener(getString(R.string.yes), new iOSDialogClickListener() {
            @Override
            public void onClick(iOSDialog dialog) {
                dialog.dismiss();
            }
        });

        builder.setBoldPositiveLabel(true);
        builder.setCancelable(true);
        iOSDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * READ JSON | RECYCLER VIEW
     * EPISODE ITEM
     */
    private void ReadJson() {
        // Requests the episodes for strID. Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch views directly.
        RetrofitClient.getInstance().getEpisodesApi().getEpisodes(strID).enqueue(new Callback<ArrayList<EpisodeItem>>() {
            @Override
            public void onResponse(Call<ArrayList<EpisodeItem>> call, Response<ArrayList<EpisodeItem>> response) {
                progress.setVisibility(View.GONE);
                // The loading spinner is hidden on every outcome; an HTTP error has no list.
                if (!response.isSuccessful()) {
                    MyDialog.show(EpisodeActivity.this, "Internet Connection Error !", "Please Try Again");
                    return;
                }
                episodeItems = response.body();
                // A new adapter is built from the response list and given the progress HUD.
                adapter = new EpisodeRecycleAdapter(EpisodeActivity.this, episodeItems, progressHUD);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setHasFixedSize(true);

            }

            @Override
            public void onFailure(Call<ArrayList<EpisodeItem>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                MyDialog.show(EpisodeActivity.this, "Internet Connection Error !", "Please Try Again");
            }
        });
    }


    SerieNestRecycleAdapter serieNestRecycleAdapter;
    VerticalSeriesItem verticalSeriesItem;

    /**
     * Items are appended to serieItems, which starts empty in onCreate, so one call shows exactly
     * one response's seasons.
     */
    private void RelatedSeason() {
        RetrofitClient.getInstance().getSeasonApi().getSeason(strID).enqueue(new Callback<ArrayList<SerieItem>>() {
            @Override
            public void onResponse(Call<ArrayList<SerieItem>> call, Response<ArrayList<SerieItem>> response) {
                // Only a successful response builds the list.
                if (response.isSuccessful()) {

                    // Copies each returned season into serieItems, the list that the section
                    // object refers to.
                    for (int i = 0; i < response.body().size(); i++) {
                        serieItems.add(response.body().get(i));
                    }
                    verticalSeriesItem = new VerticalSeriesItem();
                    verticalSeriesItem.setTitle("Related Season");
                    // The section is added to the list before setArrayList is called. Because the
                    // same object is referenced, the adapter still sees the seasons.
                    arrayListSeriesVertical.add(verticalSeriesItem);
                    verticalSeriesItem.setArrayList(serieItems);

                    serieNestRecycleAdapter = new SerieNestRecycleAdapter(EpisodeActivity.this, arrayListSeriesVertical);
                    recycleSeries.setAdapter(serieNestRecycleAdapter);
                    // The adapter is attached even when the list is empty. An empty result then
                    // hides the whole related-season list.
                    if (serieItems.size() == 0) {
                        recycleSeries.setVisibility(View.GONE);

                    }

                }


            }

            // A failed request leaves the related-season list without an adapter and shows no
            // message.
            @Override
            public void onFailure(Call<ArrayList<SerieItem>> call, Throwable t) {


            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Loads one native ad through AdLoader, and the template shows it only if the user is not VIP.
     */
    private void NativeLoad() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // isVip is checked again when the ad arrives. For a VIP user the ad is
                        // bound to the template but both views are hidden.
                        if (LoginActivity.isVip) {
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                            template.setVisibility(View.GONE);
                            native_layout.setVisibility(View.GONE);
                        } else {
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                            template.setVisibility(View.VISIBLE);
                            native_layout.setVisibility(View.VISIBLE);
                        }

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // When the native ad fails, the template and its native_layout are hidden.
                        template.setVisibility(View.GONE);
                        native_layout.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        // Sends a single request, so only the first successful ad or failure decides what the
        // template shows.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds a Facebook native banner ad into the native_view2 container, using the
     * facebook_native_banner layout.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_view2);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, nativeAdLayout, false);
        // Each call adds another inflated view to the container, because nothing is removed from
        // nativeAdLayout first.
        nativeAdLayout.addView(nativeAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The AdChoices container is cleared first, so the options view sits alone at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable, and the icon
        // is passed as the ad's media view.
        nativeBannerAd.registerViewForInteraction(nativeAdView,
                nativeAdIconView, clickableViews);
    }

}
