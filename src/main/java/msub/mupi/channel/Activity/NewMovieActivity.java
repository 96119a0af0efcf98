/*
 * Shows the detail screen for one movie, whose fields all arrive as Intent extras, and lets the
 * user stream it, download it, mark it as a favorite, report it or open VIP options. onCreate
 * binds the views and refreshes the two stream URLs from the server. It then fills in text and
 * images, asks the server for related titles by genre prefix, and builds a floating action menu
 * whose item positions drive the two RFAC click callbacks. A download goes through two list
 * dialogs, quality then server, and ends in DownloadCheck, which either counts the download
 * directly or first confirms VIP membership through CheckVip. Favorite and recent state come from
 * two databases read on background threads into the volatile flags FavOn and RecentOn, and ads
 * load only when LoginActivity.isVip is false.
 */
package msub.mupi.channel.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.readmoreoption.ReadMoreOption;
import com.eqot.fontawesome.FontAwesome;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;
import com.github.thunder413.datetimeutils.DateTimeUtils;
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import msub.mupi.channel.Adapter.MovieNestRecycleAdapter;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoom;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.VerticalItem;
import msub.mupi.channel.Item.VipUserItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.MoviesRoom;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.Rabbit;
import msub.mupi.channel.Util.VipExpireWarning;
import msub.mupi.channel.Util.ZorU;
import msub.mupi.channel.helper.ImageLoading;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.recent.RecentRoom;
import msub.mupi.channel.retrofit.RetroCounter;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the floating action menu, so the same five-position switch appears
 * in both the label callback and the icon callback.
 */
public class NewMovieActivity extends AppCompatActivity implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    //Movie Activity
    boolean isStreamAble, isDownloadAble;
    /**
     * Values are kept as the Intent delivered them, except strVdownload2, which holds the
     * decrypted text. strMovieTitle stays encrypted and is decrypted only for the title view, so
     * every save, report, delete and counter call receives the encrypted text.
     */
    private String strID, strImage, strMovieTitle, strYear, strQuality, strGenre, strChannel, strLanguage, strFilesize, strDownloadCount,
            strViewCount, strStream, strReview, strDl1, strDl2, strDl3, strDate, strTrailer, strCover, strsdSize, strFhdSize, strsddl1,
            strsddl2, strsddl3, strFhdDl1, strFhdDl2, strFhdDl3, strStreamSD, strVStream, strVdownload, Downloadurl, Watchurl, strVdownload2, strImdb;
    private TextView txtMovieTitle, txtQuality, txtViewCount, txtDownload, txtLanguage, txtDate, txtReview, txtGenere;
    private ProgressBar progressBar;
    private ImageView movie_backdrop, btnTrailer, imgMoviePoster;
    private MaterialFancyButton btnDownload;

    /**
     * Written by the background threads in CheckDB, CheckRecentDB and RemoveFav and read on the UI
     * thread, which is why they are volatile. FavOn decides whether the favorite item adds or
     * removes; RecentOn limits saveRecent to one insert per screen.
     */
    private volatile boolean RecentOn,FavOn;
    /**
     * Menu entries in the order onCreate adds them; their positions 0 to 4 are the values the
     * switch in both RFAC callbacks matches on.
     */
    List<RFACLabelItem> items;
    SharedPreferences.Editor editor;

    /**
     * Replaced wholesale by the response body when the related-titles request succeeds.
     */
    private ArrayList<MoviesItem> YouMayAlsoLike;
    private RecyclerView recyclerView;
    private MovieNestRecycleAdapter movieNestRecycleAdapter;
    private RapidFloatingActionButton rfaButton;
    private RapidFloatingActionHelper rfabHelper;
    private RapidFloatingActionLayout rfaLayout;
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.AdView mAdView2;
    /**
     * Static and public, so other code can reach it. It is assigned only in the non-VIP branch of
     * adshow, and every call in this screen that shows it first checks that LoginActivity.isVip is
     * false.
     */
    public static InterstitialAd mInterstitialAd;
    public static InterstitialAd twoclick;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * count and storedCount carry the visit counter that adshow keeps under the key "twoclick".
     */
    private int count = 0, storedCount, time;
    private com.facebook.ads.InterstitialAd fInterstitialAd;
    private KProgressHUD progressHUD;
    private LinearLayout native_layout;
    private TemplateView template;
    private TypeFaceManager typeFaceManager;
    private TextView txtImdb, imdb, txtImdbMax;
    private MaterialRatingBar imdbBar;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout nativeAdView;
    private AdView adView;
    private boolean isVip;

    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    ArrayList<MoviesItem> FavMovieList;
    SharedPreferences sharedPreferences;

    /**
     * Encrypted form of the vdownload2 extra; both database rows store this, while strVdownload2
     * holds the decrypted text used in the download list.
     */
    private String noDecryptstrVdownload2;
    SharedPreferences prefs;

    VerticalItem verticalItem;
    /**
     * Sections handed to MovieNestRecycleAdapter; PeopleUMayLike adds one titled section each time
     * its request succeeds.
     */
    ArrayList<VerticalItem> arrayListVertical = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_movie_activity);

        // The private prefs file "threeclick" holds the "twoclick" visit counter that adshow
        // increments; editor is reused for every write to that file.
        sharedPreferences = getSharedPreferences("threeclick", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        typeFaceManager = new TypeFaceManager(getAssets());
        ViewGroup root = findViewById(R.id.movie);
        FontAwesome.applyToAllViews(this, root);
        getSupportActionBar().hide();
        // Starts the Mobile Ads SDK before the ad requests below; the completion callback is
        // empty, so nothing waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests storage read and write permission at launch; both callbacks are empty, so the
        // screen carries on the same way whatever the user answers.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }

        }).check();

        // Shows the VIP expiry warning two seconds after creation on the main thread, using the
        // end date LoginActivity holds when the runnable fires rather than the date at onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                String result = LoginActivity.strEndate;
                VipExpireWarning.expireWaringDialog(NewMovieActivity.this, result);

            }
        }, 2000);

        // Both native ad containers start hidden; NativeLoad shows them only for a non-VIP user
        // once an ad arrives.
        template = findViewById(R.id.native_view);
        template.setVisibility(View.GONE);
        native_layout = findViewById(R.id.native_layout);
        native_layout.setVisibility(View.GONE);

        // A non-VIP user sees MainActivity's interstitial on entry, but only if it already
        // finished loading; nothing here waits for a load.
        if (!LoginActivity.isVip) {
            if (MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
            }
        }

        // Must run after template is bound, because adshow sets the template's visibility.
        adshow();


        // One spinner shared by every network step on this screen: the stream refresh, CheckVip,
        // and the RetroCounter calls that receive it as an argument.
        progressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The default preferences hold two feature switches. If the keys "kyi" and "swe" are
        // absent, both default to false, which hides the stream menu button and the download
        // button.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        isStreamAble = prefs.getBoolean("kyi",false);
        isDownloadAble = prefs.getBoolean("swe",false);

        typeFaceManager = new TypeFaceManager(getAssets());
        imgMoviePoster = findViewById(R.id.imgSeriesPoster);
        rfaLayout = findViewById(R.id.rfab_layout);
        rfaButton = findViewById(R.id.rfab_button);
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical list with nested scrolling turned off; it stays empty until PeopleUMayLike sets
        // an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        txtMovieTitle = findViewById(R.id.txtSeriesTitle);
        txtQuality = findViewById(R.id.txtQuality);
        txtViewCount = findViewById(R.id.txtViewCount);
        txtDownload = findViewById(R.id.txtDownload);
        txtLanguage = findViewById(R.id.txtlanguage);
        txtReview = findViewById(R.id.txtReview);
        btnTrailer = findViewById(R.id.imgTrailer);
        btnDownload = findViewById(R.id.btndownload);
        txtGenere = findViewById(R.id.txtGenre);
        movie_backdrop = findViewById(R.id.movie_backdrop);
        progressBar = findViewById(R.id.progress);
        imdbBar = findViewById(R.id.imdbBar);
        txtImdb = findViewById(R.id.txtImdbTxt);
        imdb = findViewById(R.id.txtImdb);
        txtImdbMax = findViewById(R.id.txtImdbMax);



        // Every movie field comes from the Intent. A missing extra becomes Java null, while
        // several later checks treat the literal string "null" as the marker of an absent value.
        Intent intent = getIntent();
        strID = intent.getStringExtra("id");
        strImage = intent.getStringExtra("image");
        strMovieTitle = intent.getStringExtra("title");
        strYear = intent.getStringExtra("year");
        strQuality = intent.getStringExtra("quality");
        strGenre = intent.getStringExtra("genre");
        strLanguage = intent.getStringExtra("language");
        strChannel = intent.getStringExtra("channel");
        strFilesize = intent.getStringExtra("filesize");
        strDownloadCount = intent.getStringExtra("downloadcount");
        strViewCount = intent.getStringExtra("viewcount");
        strStream = intent.getStringExtra("stream");
        strReview = intent.getStringExtra("review");
        strDl1 = intent.getStringExtra("dl1");
        strDl2 = intent.getStringExtra("dl2");
        strDl3 = intent.getStringExtra("dl3");
        strDate = intent.getStringExtra("date");
        strTrailer = intent.getStringExtra("trailer");
        strCover = intent.getStringExtra("cover");
        strStreamSD = intent.getStringExtra("streamsd");
        strsddl1 = intent.getStringExtra("sddl1");
        strsddl2 = intent.getStringExtra("sddl2");
        strsddl3 = intent.getStringExtra("sddl3");
        strsdSize = intent.getStringExtra("sdfilesize");
        strFhdSize = intent.getStringExtra("fhddfilesize");
        strFhdDl1 = intent.getStringExtra("fhddl1");
        strFhdDl2 = intent.getStringExtra("fhddl2");
        strFhdDl3 = intent.getStringExtra("fhddl3");
        strImdb = intent.getStringExtra("imdb");
        strVdownload = intent.getStringExtra("vdownload");
        strVStream = intent.getStringExtra("vstream");
        // vdownload2 arrives encrypted; the decrypted copy feeds the download list and the
        // encrypted one is kept for the database rows.
        noDecryptstrVdownload2 = intent.getStringExtra("vdownload2");
        strVdownload2 = AesEncryptDecrypt.getDecryptedString(noDecryptstrVdownload2);

        // INVISIBLE rather than GONE, so a hidden button still keeps its space in the layout.
        if (isDownloadAble){
            btnDownload.setVisibility(View.VISIBLE);
        }else
            btnDownload.setVisibility(View.INVISIBLE);
        if (isStreamAble){
            rfaButton.setVisibility(View.VISIBLE);
        }else rfaButton.setVisibility(View.INVISIBLE);


        // Fetches the current stream URLs by id and overwrites strStream and strVStream from the
        // Intent. Until the response arrives, the menu items use the Intent values. On an error
        // response or a failure only a dialog appears, and the Intent values remain.
        Call<MoviesItem> call = RetrofitClient.getInstance().getStreamApi().getStream(strID);
        progressHUD.show();
        call.enqueue(new Callback<MoviesItem>() {
            @Override
            public void onResponse(Call<MoviesItem> call, Response<MoviesItem> response) {
                if (response.isSuccessful()) {
                    strStream = response.body().getStream();
                    strVStream = response.body().getVstream();
                    progressHUD.dismiss();
                } else {
                    progressHUD.dismiss();
                    MyDialog.show(NewMovieActivity.this, "Error!", "Please Try Again !");
                }
            }

            @Override
            public void onFailure(Call<MoviesItem> call, Throwable t) {
                progressHUD.dismiss();
                MyDialog.show(NewMovieActivity.this, "Error!", t.getMessage());
            }
        });


        YouMayAlsoLike = new ArrayList<>();
        // Only the displayed title is decrypted, and the year is appended in parentheses. For
        // example, a title that decrypts to Heat with year 1995 shows as "Heat (1995)".
        txtMovieTitle.setText(AesEncryptDecrypt.getDecryptedString(strMovieTitle) + " (" + strYear + ")");
        txtQuality.setText(strQuality);
        // Capitalizes the first letter and lowercases the rest, so "ENGLISH" or "english" both
        // show as "English". strLanguage needs at least one character, or the substring call
        // throws.
        txtLanguage.setText(strLanguage.substring(0, 1).toUpperCase() + strLanguage.substring(1).toLowerCase());
        txtDownload.setText(strDownloadCount);
        txtViewCount.setText(strViewCount);
        txtGenere.setText(strGenre);
        Picasso picasso = Picasso.get();
        // The poster loads without a callback, while the backdrop load passes progressBar to
        // ImageLoading.
        picasso.load(strImage).fit().into(imgMoviePoster);
        picasso.load(strCover).fit().into(movie_backdrop, new ImageLoading(progressBar));
        // The IMDb score is halved for the rating bar, so "7.4" sets a rating of 3.7. The value
        // must parse as a float. When there is no score, all four IMDb views are hidden.
        if (strImdb != null) {
            imdbBar.setRating(Float.parseFloat(strImdb) / 2);
            txtImdb.setText(" " + strImdb);
        } else {
            imdbBar.setVisibility(View.GONE);
            txtImdb.setVisibility(View.GONE);
            imdb.setVisibility(View.GONE);
            txtImdbMax.setVisibility(View.GONE);
        }

        // When ZorU.isUnicode is true, the review is shown as given with the NotoSans face.
        // Otherwise it is passed through Rabbit.uni2zg and shown with the ZawGyi face.
        if (ZorU.isUnicode(this)) {
            txtReview.setTypeface(typeFaceManager.getNotoSans());
            txtReview.setText(strReview);
        } else {
            txtReview.setTypeface(typeFaceManager.getZawGyi());
            txtReview.setText(Rabbit.uni2zg(strReview));
        }

        // The content reports menu clicks back to this activity through onRFACItemLabelClick and
        // onRFACItemIconClick.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        items = new ArrayList<>();
        FavMovieList = new ArrayList<>();
        //Favorite Database
        CheckDB();
        //RecentDb
        CheckRecentDB();

        // Starts the related-titles request; it reads strGenre, so it must run after the Intent
        // extraction above.
        PeopleUMayLike();

        // Position 0: toggles the favorite state.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Add Or Remove Favorite")
                .setResId(R.drawable.fav)
                .setIconNormalColor(Color.RED)
                .setIconPressedColor(Color.BLACK)
                .setWrapper(0)
        );
        // Position 1: VIP stream, allowed only after CheckVip confirms membership.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Watch Vip Stream")
                .setResId(R.drawable.sub)
                .setIconNormalColor(Color.parseColor("#f4cd2a"))
                .setIconPressedColor(Color.BLACK)
                .setWrapper(0)
        );

        // Position 2: regular stream through VideoWatch.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Watch Stream")
                .setResId(R.drawable.watch)
                .setIconNormalColor(Color.parseColor("#096520"))
                .setIconPressedColor(Color.BLACK)
                .setWrapper(0)
        );
        // Position 3 is one of two entries chosen by VIP status. Either way exactly one is added,
        // so the menu always has five items and position 4 is always the report entry.
        if (LoginActivity.isVip) {
            items.add(new RFACLabelItem<Integer>()
                    .setLabel("Check Vip Info")
                    .setResId(R.drawable.user)
                    .setIconNormalColor(Color.parseColor("#303F9F"))
                    .setIconPressedColor(Color.BLACK)
                    .setWrapper(0)
            );
        } else {
            items.add(new RFACLabelItem<Integer>()
                    .setLabel("Vip Subscribe")
                    .setResId(R.drawable.vipsubscribe)
                    .setIconNormalColor(Color.parseColor("#7B1FA2"))
                    .setIconPressedColor(Color.BLACK)
                    .setWrapper(0)
            );
        }

        // Position 4: opens the report screen.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Report Broken Movie")
                .setResId(android.R.drawable.ic_dialog_alert)
                .setIconNormalColor(Color.parseColor("#455A64"))
                .setIconPressedColor(Color.BLACK)
                .setWrapper(0)
        );

        rfaContent
                .setItems(items)
                .setIconShadowRadius(RFABTextUtil.dip2px(this, 5))
                .setIconShadowColor(0xff888888)
                .setIconShadowDy(RFABTextUtil.dip2px(this, 5))
        ;
        // build links the layout, the button and the content; rfabHelper is kept so each click
        // handler can close the menu afterwards.
        rfabHelper = new RapidFloatingActionHelper(
                this,
                rfaLayout,
                rfaButton,
                rfaContent
        ).build();

        // Folds the review behind READ MORE after 200 characters. It must run after the review
        // text is set, because it reads the current text and appends a newline.
        new ReadMoreOption.Builder(this)
                .textLength(200)
                .moreLabel("READ MORE")
                .lessLabel("LESS")
                .moreLabelColor(Color.parseColor("#ff1744"))
                .lessLabelColor(Color.parseColor("#ff1744"))
                .labelUnderLine(false)
                .build().addReadMoreTo(txtReview, txtReview.getText().toString() + "\n");

        btnTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strTrailer.contains("null");
            }
        });

        // Quality rows and QualityCase are parallel lists, and row i opens case
        // QualityCase.get(i). Example: with no SD link but an FHD link, the rows are HD then FHD
        // and QualityCase is [0, 2], so tapping row 1 picks case 2. Both lists are built once,
        // from the extras present at creation.
        ArrayList<DialogMenuItem> Quality = new ArrayList<>();
        ArrayList<Integer> QualityCase = new ArrayList<>(); // the case below of each row shown
        Quality.add(new DialogMenuItem("HD Size - " + strFilesize, R.mipmap.ic_hd));
        QualityCase.add(0);
        // The SD and FHD rows appear only when their first link extra is non-null; HD is always
        // row 0.
        if (strsddl1 != null) { Quality.add(new DialogMenuItem("480p (Small) - " + strsdSize, R.mipmap.ic_sd)); QualityCase.add(1); }
        if (strFhdDl1 != null) { Quality.add(new DialogMenuItem("FHD - " + strFhdSize, R.mipmap.ic_dts)); QualityCase.add(2); }

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap from the same Quality list.
                final NormalListDialog qualityDialog = new NormalListDialog(NewMovieActivity.this, Quality);
                qualityDialog.title("")
                        .isTitleShow(false)
                        .itemTextColor(Color.parseColor("#303030"))
                        .itemTextSize(13)
                        .cornerRadius(2)
                        .widthScale(0.75f)
                        .show();

                qualityDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // HD also passes the two VIP links. SD and FHD pass null for both, so the
                        // VIP overloads of CloudCheck add no rows for them.
                        switch (QualityCase.get(position)) {
                            case 0:
                                showDownloadServers(strDl1, strDl2, strDl3,strVdownload,strVdownload2);
                                break;
                            case 1:
                                showDownloadServers(strsddl1, strsddl2, strsddl3, null, null);
                                break;
                            case 2:
                                showDownloadServers(strFhdDl1, strFhdDl2, strFhdDl3, null, null);
                                break;
                        }
                        qualityDialog.dismiss();
                    }
                });
            }
        });


        // A trailer string containing "null" counts as missing. The bottom banner is hidden before
        // the trailer screen starts, and onResume shows it again for non-VIP users.
        btnTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strTrailer.contains("null")){
                    Intent YouVideo = new Intent(NewMovieActivity.this, YoutubeTrailerActivity.class);
                    YouVideo.putExtra("trailer", strTrailer);
                    mAdView2.setVisibility(View.INVISIBLE);
                    startActivity(YouVideo);
                }else MyDialog.show(NewMovieActivity.this, "Sorry!", "Unavailable Trailer :(");
            }
        });
    }

    /**
     * VIP users get the bottom banner removed and no ad requests. Everyone else loads the banner,
     * a fresh interstitial and a native ad, and bumps a visit counter that reloads MainActivity's
     * interstitial on every fourth visit.
     */
    public void adshow() {
        if (LoginActivity.isVip) {
            template.setVisibility(View.INVISIBLE);

            mAdView2 = findViewById(R.id.adView2);
            mAdView2.setVisibility(View.GONE);

        } else {
            template.setVisibility(View.INVISIBLE);

            mAdView2 = findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);

            // Both static interstitials are replaced with new instances on each non-VIP visit;
            // only mInterstitialAd gets an ad unit and a load request here.
            mInterstitialAd = new InterstitialAd(this);
            twoclick = new InterstitialAd(this);

            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
            mInterstitialAd.loadAd(adRequest1);

            NativeLoad();

            // Read, increment, commit, read back. commit writes synchronously, so the read-back
            // sees the new value. The count runs 1, 2, 3, 4; at 4, MainActivity.mInterstitialAd
            // gets a new request and the counter returns to 0, so the cycle repeats every four
            // non-VIP visits.
            count = sharedPreferences.getInt("twoclick", 0);
            count++;
            editor.putInt("twoclick", count).commit();
            storedCount = sharedPreferences.getInt("twoclick", 0);
            if (storedCount == 4) {
                AdRequest adRequest = new AdRequest.Builder().build();
                MainActivity.mInterstitialAd.loadAd(adRequest);
                editor.putInt("twoclick", 0).commit();
            }

            // Each close requests another ad, so a later show call from DownloadCheck or the
            // stream item can find one loaded.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            });
        }
    }

    /**
     * Asks for confirmation. On Yes, it shows the spinner, records the title in the recent list at
     * most once per screen, and passes the stream URL to RetroCounter.insert with "view" and a
     * null download link, handing over the spinner.
     */
    private void VideoWatch(final String streamUrl) {
        new AlertDialog.Builder(NewMovieActivity.this)
                .setTitle("Watch Stream Movie !")
                .setMessage("Are You Sure ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        progressHUD.show();
                        // RecentOn comes from CheckRecentDB. If that thread has not finished, it
                        // is still false; after the first save on this screen it is true, and
                        // later confirmations skip the insert.
                        if (!RecentOn){
                            saveRecent();
                            RecentOn= true;
                        }
                        RetroCounter.insert(NewMovieActivity.this,"view",strID,null,streamUrl,strMovieTitle,progressHUD);
                    }
                }).show();
    }

    /**
     * Builds parallel lists of rows and links in a fixed order: link 1, 2, 3, VIP direct, then VIP
     * ADM, skipping absent ones. It then opens the chosen link through DownloadCheck. Rows and
     * links must stay index-aligned, because the click handler uses the row position to pick the
     * link.
     */
    private void showDownloadServers(final String DownloadLink1, final String DownloadLink2, final String DownloadLink3, final String Vdownload, final String Vdownload2) {
        ArrayList<DialogMenuItem> MovieSourceServer = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>(); // the link of each row shown
        //Add Server Source
        CloudCheck(MovieSourceServer, links, DownloadLink1);
        CloudCheck(MovieSourceServer, links, DownloadLink2);
        CloudCheck(MovieSourceServer, links, DownloadLink3);
        // Overloads are chosen by argument count: four arguments for the VIP direct link, five for
        // the VIP ADM link.
        CloudCheck(MovieSourceServer, links, null, Vdownload);
        CloudCheck(MovieSourceServer, links, null, null, Vdownload2);

        final NormalListDialog serverDialog = new NormalListDialog(this, MovieSourceServer);
        serverDialog.title("")
                .isTitleShow(false)
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(12)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();
        serverDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes links directly, which relies on every CloudCheck
                // overload adding a row and a link together.
                DownloadCheck(links.get(position));
                serverDialog.dismiss();
            }
        });
    }

    /**
     * Adds a link and a labelled row together for any value except the literal "null". Since
     * "null" contains none of the tested substrings, it adds neither. downloadLink must not be
     * Java null.
     */
    private void CloudCheck(ArrayList<DialogMenuItem> movieSourceServer, ArrayList<String> links, String downloadLink) {
        if (!downloadLink.equals("null")) links.add(downloadLink); // every branch below adds a row then
        // Tests run in order and the first match wins. "server.mfile.cloud" is tested before
        // "mfile.cloud", which it contains. A link containing "save" or "direct" gets the direct
        // label even if it also matches a later host.
        if (downloadLink.contains("megaup"))
            movieSourceServer.add(new DialogMenuItem("Megaup Server", R.mipmap.mega));
        else if (downloadLink.contains("drive.google.com"))
            movieSourceServer.add(new DialogMenuItem("Google Drive Server", R.mipmap.drive));
        else if (downloadLink.contains("save") || downloadLink.contains("direct"))
            movieSourceServer.add(new DialogMenuItem("M-Sub Server (Direct Download)", R.mipmap.msub));
        else if (downloadLink.contains("storage.msubmovie.com"))
            movieSourceServer.add(new DialogMenuItem("Storage M-Sub Server", R.mipmap.msub));
        else if (downloadLink.contains("server.mfile.cloud"))
            movieSourceServer.add(new DialogMenuItem("Server MFile (Direct Download)", R.mipmap.msub));
        else if (downloadLink.contains("mfile.cloud"))
            movieSourceServer.add(new DialogMenuItem("M File Server", R.mipmap.msub));
        else if (downloadLink.contains("microsoft"))
            movieSourceServer.add(new DialogMenuItem("One Drive Server", R.mipmap.onedrive));
        else if (downloadLink.contains("teracloud"))
            movieSourceServer.add(new DialogMenuItem("TeraCloud Server", R.mipmap.tera));
        else if (!downloadLink.equals("null"))
            movieSourceServer.add(new DialogMenuItem("Other Server", R.mipmap.msub));
    }

    /**
     * Adds the VIP direct row and its link only when trim1 is non-null; trim is not read.
     */
    private void CloudCheck(ArrayList<DialogMenuItem> movieSourceServer, ArrayList<String> links, String trim, String trim1) {

        if (trim1 != null) {
            movieSourceServer.add(new DialogMenuItem("Vip Direct Download Server", R.mipmap.vip));
            links.add(trim1);
        }

    }

    /**
     * Adds the VIP ADM row and its link only for a non-null trim2 that does not contain ".m3u8";
     * trim and trim1 are not read.
     */
    private void CloudCheck(ArrayList<DialogMenuItem> movieSourceServer, ArrayList<String> links, String trim, String trim1, String trim2) {
        if (trim2 != null) {
            if (!trim2.contains(".m3u8")) {
                movieSourceServer.add(new DialogMenuItem("Vip ADM Server", R.mipmap.vip));
                links.add(trim2);
            }
        }
    }

    /**
     * A non-VIP user first sees the interstitial if one is loaded, then confirms. A link
     * containing "vip", or one not starting with "http", goes through CheckVip with the account
     * id. Any other http link is counted and opened directly through RetroCounter.insert with
     * "download".
     */
    private void DownloadCheck(final String DownloadLink) {

        if (!LoginActivity.isVip) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        new AlertDialog.Builder(NewMovieActivity.this)
                .setTitle("Download Movie !")
                .setMessage("Are You Sure ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (DownloadLink.contains("vip")) {
                            // isLoggedIn is true when there is no Facebook access token, so
                            // !isLoggedIn selects the Facebook profile id. Otherwise a signed-in
                            // Google account's id is used, and with neither the user is asked to
                            // log in. The same choice repeats below and in both menu callbacks.
                            boolean isLoggedIn = AccessToken.getCurrentAccessToken() == null;
                            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(NewMovieActivity.this);
                            if (!isLoggedIn){
                                CheckVip(Profile.getCurrentProfile().getId(),null,DownloadLink);
                            }else if (account != null){
                                CheckVip(account.getId(),null,DownloadLink);
                            }else MyDialog.NotLogin(NewMovieActivity.this,"Need Login !","Please Login First . . .");
                        } else if (DownloadLink.startsWith("http")) {
                            progressHUD.show();
                            RetroCounter.insert(NewMovieActivity.this,"download",strID,DownloadLink,null,strMovieTitle,progressHUD);
                        }
                        else {
                            boolean isLoggedIn = AccessToken.getCurrentAccessToken() == null;
                            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(NewMovieActivity.this);
                            if (!isLoggedIn){
                                CheckVip(Profile.getCurrentProfile().getId(),null,DownloadLink);
                            }else if (account != null){
                                CheckVip(account.getId(),null,DownloadLink);
                            }else MyDialog.NotLogin(NewMovieActivity.this,"Need Login !","Please Login First . . .");
                        }
                    }
                }).show();
    }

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

        builder.setBoldPositiveLabel(true);
        builder.setCancelable(true);
        builder.setPositiveListener(getString(R.string.later), new iOSDialogClickListener() {
            @Override
            public void onClick(iOSDialog dialog) {
                SharedPreferences.Editor supportEditor = getSharedPreferences("SUPPORT", MODE_PRIVATE).edit();
                supportEditor.putBoolean("NO THANKS", true);
                supportEditor.apply();
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.yes), new iOSDialogClickListener() {
            @Override
            public void onClick(iOSDialog dialog) {
                dialog.dismiss();
            }
        });

        builder.build().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Positions match the order items were added in onCreate: 0 favorite, 1 VIP stream, 2 stream,
     * 3 VIP info or subscribe, 4 report. The menu closes after any choice.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        switch (position) {
            case 0:
                // FavOn picks remove or add. RemoveFav clears it at once, and it is set true right
                // after saveFav is queued, so a quick second tap flips the action before the
                // database write finishes.
                if (FavOn){
                    RemoveFav();
                    FancyToast.makeText(getApplication(), "Remove Favorite Movies List", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                }else {
                    saveFav();
                    FavOn= true;
                }
                break;

            case 1:
                // Same login choice as in DownloadCheck. The VIP stream URL is passed so CheckVip
                // plays it once membership is confirmed.
                boolean isLoggedIn = AccessToken.getCurrentAccessToken() == null;
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(NewMovieActivity.this);
                if (!isLoggedIn){
                    CheckVip(Profile.getCurrentProfile().getId(),strVStream,null);
                }else if (account != null){
                    CheckVip(account.getId(),strVStream,null);
                }else MyDialog.NotLogin(NewMovieActivity.this,"Need Login !","Please Login First . . .");
                break;
            case 2:
                if (!LoginActivity.isVip){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                VideoWatch(strStream);
                break;

            case 3:
                if (LoginActivity.isVip) {
                    Intent intent=new Intent(NewMovieActivity.this, VipExtensionActivity.class);
                    startActivity(intent);
                } else {
                    MainActivity.SubScribe(this);
                }
                break;
            case 4:
                Report();
                break;
        }
        rfabHelper.toggleContent();
    }

    /**
     * Runs the same actions as onRFACItemLabelClick for taps on an item's icon instead of its
     * label; both must be changed together.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        switch (position) {
            case 0:
                if (FavOn){
                    RemoveFav();
                    FancyToast.makeText(getApplication(), "Remove Favorite Movies List", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                }else {
                    saveFav();
                    FavOn= true;
                }
                break;

            case 1:
                boolean isLoggedIn = AccessToken.getCurrentAccessToken() == null;
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(NewMovieActivity.this);
                if (!isLoggedIn){
                    CheckVip(Profile.getCurrentProfile().getId(),strVStream,null);
                }else if (account != null){
                    CheckVip(account.getId(),strVStream,null);
                }else MyDialog.NotLogin(NewMovieActivity.this,"Need Login !","Please Login First . . .");
                break;
            case 2:
                if (!LoginActivity.isVip){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                VideoWatch(strStream);
                break;

            case 3:
                if (LoginActivity.isVip) {
                    Intent intent=new Intent(NewMovieActivity.this, VipExtensionActivity.class);
                    startActivity(intent);
                } else {
                    MainActivity.SubScribe(this);
                }
                break;
            case 4:
                Report();
                break;
        }
        rfabHelper.toggleContent();
    }

    /**
     * Sends the encrypted title and the year to ReportsActivity as "moviename" and "movieyear".
     */
    private void Report() {
        Intent intent = new Intent(NewMovieActivity.this, ReportsActivity.class);
        intent.putExtra("moviename", strMovieTitle);
        intent.putExtra("movieyear", strYear);
        startActivity(intent);
    }

    /**
     * Inserts a favorite row on an AsyncTask and shows a toast on the main thread when the task
     * completes. stream and vstream are saved as the literal "recent", vdownload2 is saved
     * encrypted, and showdate records the current time as yyyy-MM-dd HH:mm:ss.
     */
    private void saveFav() {
        class SaveFav extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                Date datenow = new Date();
                FavRoom favRoom = new FavRoom();
                favRoom.setId(strID);
                favRoom.setTitle(strMovieTitle);
                favRoom.setCount(strDownloadCount);
                favRoom.setCover(strCover);
                favRoom.setDate(strDate);
                favRoom.setDl1(strDl1);
                favRoom.setDl2(strDl2);
                favRoom.setDl3(strDl3);
                favRoom.setFhddl1(strFhdDl1);
                favRoom.setFhddl2(strFhdDl2);
                favRoom.setFhddl3(strFhdDl3);
                favRoom.setFhdfilesize(strFhdSize);
                favRoom.setFilesize(strFilesize);
                favRoom.setQuality(strQuality);
                favRoom.setYear(strYear);
                favRoom.setSdfilesize(strsdSize);
                favRoom.setSddl1(strsddl1);
                favRoom.setSddl2(strsddl2);
                favRoom.setSddl3(strsddl3);
                favRoom.setGenres(strGenre);
                favRoom.setReview(strReview);
                favRoom.setGetview(strViewCount);
                favRoom.setTrailer(strTrailer);
                favRoom.setStream("recent");
                favRoom.setLanguage(strLanguage);
                favRoom.setPhoto(strImage);
                favRoom.setImdb(strImdb);
                favRoom.setShowdate(DateTimeUtils.formatWithPattern(datenow, "yyyy-MM-dd HH:mm:ss"));
                favRoom.setVdownload(strVdownload);
                favRoom.setVstream("recent");
                // The encrypted form is stored, matching the value the Intent delivered.
                favRoom.setVdownload2(noDecryptstrVdownload2);
                //Favorite Db for Room Manager
                FavDatabaseClient.getInstance(getApplicationContext()).getFavAppDatabase()
                        .favRoomDao()
                        .insert(favRoom);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                FancyToast.makeText(getApplication(), "Added Favorite Movies List", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
            }
        }
        SaveFav savefav = new SaveFav();
        savefav.execute();
    }

    /**
     * Looks up strID on a new thread and sets FavOn according to whether a row exists. The result
     * arrives later, so FavOn reads false if the menu is used before the lookup ends.
     */
    public void CheckDB() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FavDatabaseClient.getInstance(getApplication()).getFavAppDatabase().favRoomDao().getID(strID) != null){
                    FavOn = true;
                }else  FavOn = false;
            }
        });
        thread.start();
    }
    /**
     * Same pattern as CheckDB for the recent database, setting RecentOn.
     */
    public void CheckRecentDB() {
        Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                RecentRoom recentRoom = RecentDatabaseClient.getInstance(getApplication()).getAppDatabase().recentRoomDao().getID(strID);
                if (recentRoom != null){
                    RecentOn = true;
                }else  RecentOn = false;
            }
        });
        thread1.start();
    }
    /**
     * Clears FavOn immediately, then deletes on a background thread, matching by the stored
     * encrypted title rather than by id.
     */
    public void RemoveFav() {
        FavOn = false;
        Thread thread2 = new Thread(new Runnable() {
            @Override
            public void run() {
                FavDatabaseClient.getInstance(getApplication()).getFavAppDatabase().favRoomDao().deleteByTitle(strMovieTitle);
            }
        });
        thread2.start();
    }
    /**
     * Mirrors saveFav for the recent database, with the same field mapping and the same "recent"
     * literals, but shows no toast.
     */
    private void saveRecent() {
        class SaveRecent extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                Date datenow = new Date();
                RecentRoom recentRoom = new RecentRoom();
                recentRoom.setId(strID);
                recentRoom.setTitle(strMovieTitle);
                recentRoom.setCount(strDownloadCount);
                recentRoom.setCover(strCover);
                recentRoom.setDate(strDate);
                recentRoom.setDl1(strDl1);
                recentRoom.setDl2(strDl2);
                recentRoom.setDl3(strDl3);
                recentRoom.setFhddl1(strFhdDl1);
                recentRoom.setFhddl2(strFhdDl2);
                recentRoom.setFhddl3(strFhdDl3);
                recentRoom.setFhdfilesize(strFhdSize);
                recentRoom.setFilesize(strFilesize);
                recentRoom.setQuality(strQuality);
                recentRoom.setYear(strYear);
                recentRoom.setSdfilesize(strsdSize);
                recentRoom.setSddl1(strsddl1);
                recentRoom.setSddl2(strsddl2);
                recentRoom.setSddl3(strsddl3);
                recentRoom.setGenres(strGenre);
                recentRoom.setReview(strReview);
                recentRoom.setGetview(strViewCount);
                recentRoom.setTrailer(strTrailer);
                recentRoom.setStream("recent");
                recentRoom.setLanguage(strLanguage);
                recentRoom.setPhoto(strImage);
                recentRoom.setImdb(strImdb);
                recentRoom.setShowdate(DateTimeUtils.formatWithPattern(datenow,"yyyy-MM-dd HH:mm:ss"));
                recentRoom.setVdownload(strVdownload);
                recentRoom.setVstream("recent");
                recentRoom.setVdownload2(noDecryptstrVdownload2);
                //Recent Db for Room Manager
                RecentDatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                        .recentRoomDao()
                        .insert(recentRoom);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        SaveRecent recent = new SaveRecent();
        recent.execute();
    }

    /**
     * Queries related titles with a short genre prefix. A genre longer than four characters keeps
     * its first four, so "Action, Drama" sends "Acti"; four or fewer keeps two, so "War" sends
     * "Wa". strGenre needs at least two characters. On success the result becomes one titled
     * section with a new adapter; a failure leaves the list empty.
     */
    private void PeopleUMayLike() {
        int genlength = strGenre.length();
        String genrePrefix;
        if (genlength > 4) {
            genrePrefix = strGenre.substring(0, 4);
        } else {
            genrePrefix = strGenre.substring(0, 2);
        }
        Call<ArrayList<MoviesItem>> call = RetrofitClient.getInstance().getRelatedMoviesApi().getRelatedMovies(genrePrefix);
        call.enqueue(new Callback<ArrayList<MoviesItem>>() {
            @Override
            public void onResponse(Call<ArrayList<MoviesItem>> call, Response<ArrayList<MoviesItem>> response) {
                if (response.isSuccessful()) {
                    YouMayAlsoLike = response.body();
                    verticalItem = new VerticalItem();
                    verticalItem.setTitle("You May Also Like This");
                    // The section is added before its list is set; because the same object is
                    // referenced, the adapter still receives the list.
                    arrayListVertical.add(verticalItem);
                    verticalItem.setArrayList(YouMayAlsoLike);

                    movieNestRecycleAdapter = new MovieNestRecycleAdapter(NewMovieActivity.this, arrayListVertical);
                    recyclerView.setAdapter(movieNestRecycleAdapter);
                    movieNestRecycleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MoviesItem>> call, Throwable t) {

            }
        });
    }

    private void AddArray(List<MoviesRoom> newmoviesRooms, ArrayList<MoviesItem> youMayAlsoLike) {
        ArrayList<MoviesItem> movie_arrayList = new ArrayList<>();
        for (MoviesRoom moviesRoom : newmoviesRooms) {
            MoviesItem movieItem = new MoviesItem(
                    moviesRoom.getId(),
                    moviesRoom.getTitle(),
                    moviesRoom.getPhoto(),
                    moviesRoom.getYear(),
                    moviesRoom.getQuality(),
                    moviesRoom.getGenres(),
                    moviesRoom.getLanguage(),
                    moviesRoom.getReview(),
                    moviesRoom.getCount(),
                    moviesRoom.getFilesize(),
                    moviesRoom.getSdfilesize(),
                    moviesRoom.getStream(),
                    moviesRoom.getGetview(),
                    moviesRoom.getDl1(),
                    moviesRoom.getDl2(),
                    moviesRoom.getDl3(),
                    moviesRoom.getTrailer(),
                    moviesRoom.getDate(),
                    moviesRoom.getSddl1(),
                    moviesRoom.getSddl2(),
                    moviesRoom.getSddl3(),
                    moviesRoom.getFhddl1(),
                    moviesRoom.getFhddl2(),
                    moviesRoom.getFhddl3(),
                    moviesRoom.getStreamsd(),
                    moviesRoom.getCover(),
                    moviesRoom.getFhdfilesize(),
                    moviesRoom.getMid(),
                    moviesRoom.getImdb(),
                    moviesRoom.getRecommand(),
                    moviesRoom.getActor(),
                    moviesRoom.getShowdate(),
                    moviesRoom.getVdownload(),
                    moviesRoom.getVstream(),
                    moviesRoom.getVdownload2()
            );
            movie_arrayList.add(movieItem);
        }
        Collections.shuffle(movie_arrayList);
        for (int i = 0; i < 10; i++) {
            youMayAlsoLike.add(movie_arrayList.get(i));
        }
    }


    /**
     * Shows the banner again for non-VIP users when returning, for example from the trailer screen
     * that hid it. adshow binds mAdView2 in both branches, so it is set before this runs.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!LoginActivity.isVip) mAdView2.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one native ad. When it loads, a VIP user still gets it attached but both containers
     * hidden, while others see both.
     */
    private void NativeLoad() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_unit_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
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
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the template is hidden but native_layout is made visible.
                template.setVisibility(View.GONE);
                native_layout.setVisibility(View.VISIBLE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Inflating View
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_view2);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                nativeAdView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Asks the server for the VIP record of the account id and treats the user as VIP only when
     * the returned userid equals that id. A mismatch shows the subscribe dialog, and a network
     * failure shows a retry message.
     */
    private void CheckVip(final String result, String strVstream, String Vdownload){
        progressHUD.show();
        Call<VipUserItem> call = RetrofitClient.getInstance().getVipUserApi().getVipUser(result);
        call.enqueue(new Callback<VipUserItem>() {
            @Override
            public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                if (response.isSuccessful()) {

                    progressHUD.dismiss();
                    String uid = response.body().getUserid();
                    // With strVstream non-null this is a VIP stream request. Otherwise a non-null
                    // Vdownload is counted through RetroCounter.insert when it contains "http",
                    // and through Vinsert when it does not.
                    if (uid.equals(result)) {
                        if (strVstream != null){
                            // The parameter only selects this branch; the URL played is the field
                            // strVStream, which the stream refresh in onCreate may have replaced.
                            VideoWatch(strVStream);
                        }else if (Vdownload != null) {
                            if (Vdownload.contains("http")) {
                                RetroCounter.insert(NewMovieActivity.this, "download", strID, Vdownload, null, strMovieTitle, progressHUD);
                            }else RetroCounter.Vinsert(NewMovieActivity.this, "download", strID, Vdownload, null, strMovieTitle, progressHUD);
                        }
                    } else {
                        MyDialog.NotVip(NewMovieActivity.this, "Vip Member Only !", "Please Subscribe . . .");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipUserItem> call, Throwable t) {
                MyDialog.show(NewMovieActivity.this, "Error!", "Please Try Again !");
            }
        });
    }

}
