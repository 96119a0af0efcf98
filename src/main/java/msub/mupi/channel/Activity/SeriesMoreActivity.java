/*
 * Lists the series of one category, picked by the intent's "title" extra, with their episode
 * summaries. A word in the title chooses an endpoint path, and the Retrofit response fills the
 * static episode list. The series from MyViewModel are then filtered by language, season or genre
 * into DataSeriesItem and handed to SeriesMoreRecycleAdapter together with the episode list.
 * fetchfromRoom applies the same filters to rows read straight from the Room table on a worker
 * thread, then builds the adapter on the UI thread. adshow handles the banner and interstitials
 * and counts visits in SharedPreferences.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Adapter.SeriesMoreRecycleAdapter;
import msub.mupi.channel.Item.EpisodeSumItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.R;
import msub.mupi.channel.SeriesRoom.SeriesDatabaseClient;
import msub.mupi.channel.SeriesRoom.SeriesRoom;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.NetWorkCheck;
import msub.mupi.channel.mvvm.MyViewModel;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesMoreActivity extends AppCompatActivity{

    private RecyclerView recyclerView;
    private ArrayList<SerieItem> DataSeriesItem;
    private ArrayList<EpisodeSumItem> episodeSumItem;
    /**
     * Static, so its contents remain reachable from elsewhere after this activity ends. onCreate
     * replaces it with a new empty list on every visit.
     */
    public static ArrayList<EpisodeSumItem> DataSeriesEpisodeAll;
    /**
     * Static endpoint path chosen from the title in onCreate. A title matching none of the words
     * leaves it holding whatever value it last had.
     */
    public static String EpisodeSum_Url;
    private KProgressHUD progressHUD;
    SeriesMoreRecycleAdapter seriesMoreRecycleAdapter;
    /**
     * Reassigned by every non-VIP visit, in adshow. twoclick is created but never given
     * an ad unit or loaded here.
     */
    public InterstitialAd mInterstitialAd,twoclick;
    private com.google.android.gms.ads.AdView mAdView2;
    private com.facebook.ads.InterstitialAd fInterstitialAd;
    private String strSeriesTitle;
    private AdView adView;


    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * count is the visit counter before and after incrementing, and storedCount is the same value
     * read back from preferences.
     */
    private int count,storedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_more);
        getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.movie_action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView mTitleTextView = findViewById(R.id.txtMovieTitle);
        // The completion listener is empty, so nothing here waits for initialization before ads
        // are requested in adshow.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The counter lives in the "threeclick" preferences file under the key "twoclick", and
        // survives across app restarts.
        sharedPreferences = getSharedPreferences("threeclick",MODE_PRIVATE);
        editor = sharedPreferences.edit();

        if(!LoginActivity.isVip){
            // Shows MainActivity's shared static interstitial only if it is already loaded. adshow
            // may start a fresh load of it.
            if (MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
            }
        }
        adshow();

        Intent titleIntent = getIntent();
        strSeriesTitle = titleIntent.getStringExtra("title");
        mTitleTextView.setText(strSeriesTitle);

        // Checked in this order, so a title containing both "Latest" and another word uses the
        // "sum/all/episode/" path.
        if(strSeriesTitle.contains("Latest")){
            EpisodeSum_Url = "sum/all/episode/";
        }else if(strSeriesTitle.contains("Korea")) {
            EpisodeSum_Url = "sum/korea/episode/";
        }else if(strSeriesTitle.contains("English")) {
            EpisodeSum_Url = "sum/english/episode/";
        }else if(strSeriesTitle.contains("Season")) {
            EpisodeSum_Url = "sum/season/episode/";
        }else if(strSeriesTitle.contains("Anime")) {
            EpisodeSum_Url = "sum/anime/episode/";
        }

        recyclerView=findViewById(R.id.recyclerView);
        DataSeriesItem = new ArrayList<>();
        episodeSumItem = new ArrayList<>();
        DataSeriesEpisodeAll = new ArrayList<>();

        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

         // Without a connection, only the dialog is shown and the list stays empty.
         if(NetWorkCheck.isInternetAvailable(this)) {
            progressHUD.show();
            RetrofitClient.getInstance().getEpisodeSumApi().getEpisodeSum(EpisodeSum_Url)
                    .enqueue(new Callback<ArrayList<EpisodeSumItem>>() {
                        @Override
                        public void onResponse(Call<ArrayList<EpisodeSumItem>> call, Response<ArrayList<EpisodeSumItem>> response) {
                            if (response.isSuccessful()) {
                                episodeSumItem = response.body();

                                // Copies the response into the static list, so the adapter and any
                                // other readers see the same episode sums.
                                for (int i = 0; i < episodeSumItem.size(); i++) {
                                    DataSeriesEpisodeAll.add(episodeSumItem.get(i));
                                }
                                MyViewModel myViewModel = new ViewModelProvider(SeriesMoreActivity.this).get(MyViewModel.class);
                                myViewModel.getAll(SeriesMoreActivity.this)
                                        .observe(SeriesMoreActivity.this, allitems -> {
                                            // Korea, English and Anime match lowercase "korea" and
                                            // "english" in the language, or "Anime" in the genres,
                                            // and each test is case-sensitive. A title with none
                                            // of these words keeps every series.
                                            for (int i = 0; i < allitems.series.size(); i++) {
                                               if(strSeriesTitle.contains("Korea")){
                                                    if(allitems.series.get(i).getLanguage().contains("korea"))
                                                         DataSeriesItem.add(MainActivity.SeriesItem.get(i));
                                               }else if(strSeriesTitle.contains("English")) {
                                                   if (allitems.series.get(i).getLanguage().contains("english"))
                                                                DataSeriesItem.add(MainActivity.SeriesItem.get(i));
                                               }else if(strSeriesTitle.contains("Season")) {
                                                     // Season lists exclude season "0" and "99". The
                                                     // first check reads allitems.series, and the second
                                                     // reads MainActivity's list at the same index.
                                                     if(!allitems.series.get(i).getSeason().equals("0") && !MainActivity.SeriesItem.get(i).getSeason().equals("99"))
                                                            DataSeriesItem.add(MainActivity.SeriesItem.get(i));
                                               }else if(strSeriesTitle.contains("Anime")) {
                                                    if(allitems.series.get(i).getGenres().contains("Anime"))
                                                           DataSeriesItem.add(MainActivity.SeriesItem.get(i));
                                                }else{
                                                    DataSeriesItem.add(allitems.series.get(i));

                                               }
                                            }
                                            // adapter
                                            seriesMoreRecycleAdapter = new SeriesMoreRecycleAdapter(SeriesMoreActivity.this, DataSeriesItem, DataSeriesEpisodeAll);
                                            // Fixed size lets RecyclerView skip relayout of the
                                            // list itself when item content changes.
                                            recyclerView.setHasFixedSize(true);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(SeriesMoreActivity.this));
                                            recyclerView.setAdapter(seriesMoreRecycleAdapter);

                                            // The spinner is dismissed only after the adapter is
                                            // attached, so it stays up through both the network
                                            // call and the view model load.
                                            progressHUD.dismiss();
                                       });
                            } else {
                                // A non-2xx response shows the same dialog as a network failure.
                                progressHUD.dismiss();
                                MyDialog.show(SeriesMoreActivity.this, "Internet Error!", "Please Try Again . . ");
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<EpisodeSumItem>> call, Throwable t) {
                            progressHUD.dismiss();
                            MyDialog.show(SeriesMoreActivity.this, "Internet Error!", "Please Try Again . . ");
                        }
                    });
        }else
             MyDialog.show(this, "Internet Error!", "Please Try Again . . ");


    }

    public void fetchfromRoom(){

        // Room queries run on a worker thread here, because Room by default refuses queries on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<SeriesRoom> seriesRooms = SeriesDatabaseClient.getInstance(SeriesMoreActivity.this.getApplication())
                        .getAppDatabase().seriesRoomDao().getAll();

                for(SeriesRoom data:seriesRooms){
                        // Copies every column of the Room row into a SerieItem, in the order the
                        // constructor takes them.
                        SerieItem serieItem = new SerieItem(data.getId(),data.getTitle(),data.getPhoto(),data.getYear(),
                                data.getQuality(),data.getGenres(),data.getLanguage(),data.getSeason(),data.getReview(),
                                data.getTrailer(),data.getDate(),data.getEpisode(),data.getCover());

                      if(strSeriesTitle.contains("Korea")){
                              if(serieItem.getLanguage().contains("korea"))
                                     DataSeriesItem.add(serieItem);
                          }else if(strSeriesTitle.contains("English")) {
                               if (serieItem.getLanguage().contains("english"))
                                 DataSeriesItem.add(serieItem);
                           }else if(strSeriesTitle.contains("Season")) {
                                 // Here both season checks read the same item, so seasons "0" and
                                 // "99" are both excluded.
                                 if(!serieItem.getSeason().equals("0") && !serieItem.getSeason().equals("99"))
                                    DataSeriesItem.add(serieItem);
                           }else if(strSeriesTitle.contains("Anime")) {
                              if(serieItem.getGenres().contains("Anime"))
                                    DataSeriesItem.add(serieItem);
                      }else
                         DataSeriesItem.add(serieItem);
               }
                // The list was filled on the worker thread, but the adapter and RecyclerView may
                // only be touched on the main thread.
                SeriesMoreActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // adapter
                        seriesMoreRecycleAdapter = new SeriesMoreRecycleAdapter(SeriesMoreActivity.this, DataSeriesItem, DataSeriesEpisodeAll);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SeriesMoreActivity.this));
                        recyclerView.setAdapter(seriesMoreRecycleAdapter);
                        Log.d("MSUB",DataSeriesItem.size()+" Data test");
                    }
                });
            }
        }).start();

    }

    public void adshow(){
        // The layout view is looked up in both branches, so VIP users get the banner hidden and no
        // ad request.
        if (LoginActivity.isVip){
            mAdView2 = findViewById(R.id.adView2);
            mAdView2.setVisibility(View.GONE);
        }else{
            mAdView2 = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            twoclick = new InterstitialAd(this);

            AdRequest adRequest2 = new AdRequest.Builder().build();
            // The ad unit id must be set before loadAd, otherwise the load cannot target a unit.
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));
            mInterstitialAd.loadAd(adRequest2);

            // every fourth visit reloads the main interstitial
            count = sharedPreferences.getInt("twoclick",0);
            // Trace: the stored value goes 0→1, 1→2 and 2→3 on the first three visits. The fourth
            // visit stores 4, matches, starts a reload of MainActivity's interstitial and resets
            // to 0.
            count++;
            // commit writes synchronously, so the read on the next line sees the new value.
            editor.putInt("twoclick",count).commit();
            storedCount = sharedPreferences.getInt("twoclick",0);
            if(storedCount==4){
            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                editor.putInt("twoclick",0).commit();
            }

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                        // Starts loading a new ad as soon as the current one is closed, so a later
                        // show has one ready.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
             });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
