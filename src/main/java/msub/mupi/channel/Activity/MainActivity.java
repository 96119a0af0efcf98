package msub.mupi.channel.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Adapter.FootballNestRecycleAdapter;
import msub.mupi.channel.Adapter.MovieNestRecycleAdapter;
import msub.mupi.channel.Adapter.MovieSliderAdapter;
import msub.mupi.channel.Adapter.SerieNestRecycleAdapter;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Item.Allitems;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.Item.VerticalFootballItem;
import msub.mupi.channel.Item.VerticalItem;
import msub.mupi.channel.Item.VerticalSeriesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.AppDatabase;
import msub.mupi.channel.Room.DatabaseClient;
import msub.mupi.channel.Room.MoviesRoom;
import msub.mupi.channel.Room.MoviesRoomDao;
import msub.mupi.channel.Util.OpenFolder;
import msub.mupi.channel.helper.MyApplication;
import msub.mupi.channel.mvvm.MyViewModel;
import msub.mupi.channel.recent.RecentDatabaseClient;

/**
 * Home screen: slider, movie rows (Favourite, Recent and the categories that MovieMoreActivity
 * lists), series rows with New Episodes, and the football row. Movie categories are queried from
 * the local movies cache, refilled from each getAll answer.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shared interstitial that other screens show; created with the class, so it is never null.
     */
    public static InterstitialAd mInterstitialAd = newInterstitial(MyApplication.context);
    public static ArrayList<MoviesItem> FavMovieItem = new ArrayList<>();
    public static ArrayList<MoviesItem> DataRecentItem = new ArrayList<>();
    /** Same list and order as Allitems.series. */
    public static List<SerieItem> SeriesItem = new ArrayList<>();

    private Allitems allitems;
    private RecyclerView recyclerMovies;

    private static InterstitialAd newInterstitial(Context context) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.admob_interstitial_unit_id));
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    /** Opens the VIP screen for a new subscription. */
    public static void SubScribe(Context context) {
        Intent intent = new Intent(context, VipExtensionActivity.class);
        intent.putExtra(VipExtensionActivity.NEW_SUBSCRIPTION, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SliderView sliderView = findViewById(R.id.imageSlider);
        recyclerMovies = list(R.id.recycler_movies);
        RecyclerView recyclerSeries = list(R.id.recycler_series);
        RecyclerView recyclerFootball = list(R.id.recycler_football);

        KProgressHUD progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        progressHUD.show();
        MyViewModel model = new ViewModelProvider(this).get(MyViewModel.class);
        model.getAll(this).observe(this, new Observer<Allitems>() {
            @Override
            public void onChanged(Allitems all) {
                progressHUD.dismiss();
                allitems = all;
                SeriesItem = orEmpty(all.series);
                ArrayList<MoviesItem> movies = new ArrayList<>(orEmpty(all.movies));
                // MovieSliderAdapter shows five pages: the first five movies, then its own art.
                sliderView.setSliderAdapter(new MovieSliderAdapter(MainActivity.this,
                        new ArrayList<>(movies.subList(0, Math.min(5, movies.size())))));
                recyclerSeries.setAdapter(new SerieNestRecycleAdapter(MainActivity.this, seriesRows(all)));

                List<VerticalFootballItem> football = new ArrayList<>();
                if (!orEmpty(all.footballs).isEmpty()) {
                    VerticalFootballItem row = new VerticalFootballItem();
                    row.setTitle("Football Live");
                    row.setArrayList(all.footballs);
                    football.add(row);
                }
                recyclerFootball.setAdapter(new FootballNestRecycleAdapter(MainActivity.this, football));

                // DAO calls may not run on the main thread; AsyncTask.execute runs them in order.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        cacheMovies(movies);
                        loadMovieRows();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a movie page: Favourite and Recent may have changed.
        if (allitems != null) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    loadMovieRows();
                }
            });
        }
    }

    private RecyclerView list(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** Row titles carry the keywords that SeriesMoreActivity branches on. */
    private List<VerticalSeriesItem> seriesRows(Allitems all) {
        List<SerieItem> series = orEmpty(all.series);
        List<SerieItem> korea = new ArrayList<>(), english = new ArrayList<>(),
                season = new ArrayList<>(), anime = new ArrayList<>();
        for (SerieItem item : series) {
            if (item.getLanguage().contains("korea")) korea.add(item);
            if (item.getLanguage().contains("english")) english.add(item);
            if (!item.getSeason().equals("0") && !item.getSeason().equals("99")) season.add(item);
            if (item.getGenres().contains("Anime")) anime.add(item);
        }
        List<VerticalSeriesItem> rows = new ArrayList<>();
        addSeriesRow(rows, "New Episodes", orEmpty(all.newepisodes));
        addSeriesRow(rows, "Latest Series", series);
        addSeriesRow(rows, "Korea Series", korea);
        addSeriesRow(rows, "English Series", english);
        addSeriesRow(rows, "Season Series", season);
        addSeriesRow(rows, "Anime Series", anime);
        return rows;
    }

    private void addSeriesRow(List<VerticalSeriesItem> rows, String title, List<SerieItem> items) {
        if (items.isEmpty()) return;
        VerticalSeriesItem row = new VerticalSeriesItem();
        row.setTitle(title);
        row.setArrayList(items);
        rows.add(row);
    }

    /** Replaces the movies cache with the movies of the last getAll answer (background thread). */
    private void cacheMovies(List<MoviesItem> movies) {
        AppDatabase database = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase();
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                MoviesRoomDao dao = database.moviesRoomDao();
                dao.deleteAll();
                for (MoviesItem m : movies) {
                    MoviesRoom r = new MoviesRoom();
                    r.setId(m.getId());
                    r.setTitle(m.getTitle());
                    r.setPhoto(m.getPhoto());
                    r.setYear(m.getYear());
                    r.setQuality(m.getQuality());
                    r.setGenres(m.getGenres());
                    r.setLanguage(m.getLanguage());
                    r.setReview(m.getReview());
                    r.setCount(m.getCount());
                    r.setFilesize(m.getFilesize());
                    r.setSdfilesize(m.getSdfilesize());
                    r.setStream(m.getStream());
                    r.setGetview(m.getGetview());
                    r.setDl1(m.getDl1());
                    r.setDl2(m.getDl2());
                    r.setDl3(m.getDl3());
                    r.setTrailer(m.getTrailer());
                    r.setDate(m.getDate());
                    r.setSddl1(m.getSddl1());
                    r.setSddl2(m.getSddl2());
                    r.setSddl3(m.getSddl3());
                    r.setFhddl1(m.getFhddl1());
                    r.setFhddl2(m.getFhddl2());
                    r.setFhddl3(m.getFhddl3());
                    r.setStreamsd(m.getStreamsd());
                    r.setCover(m.getCover());
                    r.setFhdfilesize(m.getFhdfilesize());
                    r.setImdb(m.getImdb());
                    r.setRecommand(m.getRecommand());
                    r.setActor(m.getActor());
                    r.setShowdate(m.getShowdate());
                    r.setVdownload(m.getVdownload());
                    r.setVstream(m.getVstream());
                    r.setVdownload2(m.getVdownload2());
                    // mid stays 0, so the cache numbers its rows itself.
                    dao.insert(r);
                }
            }
        });
    }

    /**
     * Builds the movie rows from the favourites, recent and movies databases (background thread).
     * Row titles carry the keywords that MovieMoreActivity branches on.
     */
    private void loadMovieRows() {
        ArrayList<MoviesItem> fav = new ArrayList<>(), recent = new ArrayList<>();
        MovieMoreActivity.AddFavArray(FavDatabaseClient.getInstance(getApplicationContext())
                .getFavAppDatabase().favRoomDao().getAll(), fav);
        MovieMoreActivity.AddRecentArray(RecentDatabaseClient.getInstance(getApplicationContext())
                .getAppDatabase().recentRoomDao().getAll(), recent);
        MoviesRoomDao dao = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().moviesRoomDao();
        ArrayList<VerticalItem> rows = new ArrayList<>();
        addMovieRow(rows, "Favourite Movies", fav);
        addMovieRow(rows, "Recent Movies", recent);
        addCachedRow(rows, "Latest Movies", dao.getAll());
        addCachedRow(rows, "2021 Movies", dao.getYears("2021"));
        addCachedRow(rows, "2020 Movies", dao.getYears("2020"));
        addCachedRow(rows, "2019 Movies", dao.getYears("2019"));
        addCachedRow(rows, "Action Movies", dao.getGenres("%Action%"));
        addCachedRow(rows, "Comedy Movies", dao.getGenres("%Comedy%"));
        addCachedRow(rows, "Horror & Thriller Movies", dao.getMultipleGenres("%Horror%", "%Thriller%"));
        addCachedRow(rows, "Animation Movies", dao.getGenres("%Animation%"));
        addCachedRow(rows, "Japan, Korea & Thai Movies", dao.getJapan("%japan%", "%korea%", "%thai%"));
        addCachedRow(rows, "Super Hero Movies", dao.getGenres("%Super%"));
        addCachedRow(rows, "Bollywood Movies", dao.getLanguage("%india%"));
        addCachedRow(rows, "China Movies", dao.getLanguage("%china%"));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FavMovieItem = fav;
                DataRecentItem = recent;
                recyclerMovies.setAdapter(new MovieNestRecycleAdapter(MainActivity.this, rows));
            }
        });
    }

    private void addCachedRow(ArrayList<VerticalItem> rows, String title, List<MoviesRoom> cached) {
        ArrayList<MoviesItem> items = new ArrayList<>();
        MovieMoreActivity.AddArray(cached, items);
        addMovieRow(rows, title, items);
    }

    private void addMovieRow(ArrayList<VerticalItem> rows, String title, ArrayList<MoviesItem> items) {
        if (items.isEmpty()) return;
        VerticalItem row = new VerticalItem();
        row.setTitle(title);
        row.setArrayList(items);
        rows.add(row);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        menu.findItem(R.id.vip).setTitle(LoginActivity.isVip ? R.string.menu_vip_info : R.string.menu_vip_subscribe);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.upcoming:
                startActivity(new Intent(this, UpComingActivity.class));
                return true;
            case R.id.main_settings:
                startActivity(new Intent(this, Settings.class));
                return true;
            case R.id.downloads:
                OpenFolder.start(this);
                return true;
            case R.id.vip:
                if (LoginActivity.isVip) {
                    startActivity(new Intent(this, VipExtensionActivity.class));
                } else {
                    SubScribe(this);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
