/*
 * Shows a scrollable list of movies for one section, chosen by the title passed in the launching
 * intent. Titles containing Favourite or Recent show lists held statically by MainActivity. Any
 * other title waits for the view model's full catalogue, then takes it whole or filters it by
 * year, genre substring or language before binding the adapter, with a progress overlay shown
 * until that result arrives. fetchfromRoom is a separate path: it runs the matching Room query on
 * a worker thread, converts the rows into MoreMovies through the Add*Array helpers, and rebinds
 * the adapter on the UI thread. Ads load only for non-VIP users, and helpers turn screen size and
 * orientation into a grid column count.
 */
package msub.mupi.channel.Activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Adapter.MovieMoreRecycleAdapter;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoom;
import msub.mupi.channel.Item.Allitems;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.DatabaseClient;
import msub.mupi.channel.Room.MoviesRoom;
import msub.mupi.channel.mvvm.MyViewModel;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.recent.RecentRoom;

/**
 * Activity behind a section's "more" screen; all section selection is done by substring checks on
 * strMvTitle, so the order of the if/else chains decides which section a title lands in.
 */
public class MovieMoreActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    /**
     * Backing list for every catalogue section and for fetchfromRoom; both paths only append to
     * it, and nothing in this class clears it.
     */
    private ArrayList<MoviesItem> MoreMovies;
    private InterstitialAd fInterstitialAd;
    private AdView adView;
    /**
     * Section title from the intent's "title" extra, shown in the action bar and tested with
     * contains(), so "Latest 2021" is caught by the Latest check before the 2021 check.
     */
    private String strMvTitle;
    /**
     * Replaced with a new adapter in each branch rather than updated, so whichever adapter was
     * built last is the one attached to recyclerView.
     */
    private MovieMoreRecycleAdapter movieRecycleAdapter;
    /**
     * Overlay shown only on the catalogue path and dismissed when the first catalogue result has
     * been bound; setCancellable lets the user close it earlier.
     */
    private KProgressHUD progressHUD;
    private com.google.android.gms.ads.AdView mAdView2;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and before getSupportActionBar; the action bar only
        // exists once the AppCompat theme has been applied.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_more);
        // call the ActionBar
        ActionBar mActionBar = getSupportActionBar();
        // Setting DISPLAY_SHOW_CUSTOM alone turns off the default title, so only the custom header
        // layout below is shown.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // add custom header in ActionBar
        mActionBar.setCustomView(R.layout.movie_action_bar);
        // set back button in Action Bar
        mActionBar.setDisplayHomeAsUpEnabled(true);
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Non-VIP users get the interstitial shared through MainActivity, shown only if it has
        // already finished loading, so nothing blocks the screen here, plus a banner request.
        if(!LoginActivity.isVip) {
            if (MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
            }

            mAdView2 =findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);

        }

     else {
        // VIP users never send a banner request; the view is removed from the layout with GONE so
        // it takes up no space.
        mAdView2 =findViewById(R.id.adView2);
        mAdView2.setVisibility(View.GONE);

    }

        TextView txtMore=findViewById(R.id.txtMovieTitle);
        // The launching intent must supply the "title" extra; with no extra this is null and the
        // contains() checks below would throw.
        strMvTitle=getIntent().getStringExtra("title");
        txtMore.setText(strMvTitle);

        // Recycleview
        recyclerView = findViewById(R.id.recycler_view);
        MoreMovies=new ArrayList<>();
        // A title that matches no section below lists nothing.
        movieRecycleAdapter = new MovieMoreRecycleAdapter(this, MoreMovies);
        // Lets the RecyclerView skip relayout of itself when item content changes, because its
        // size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        // Favourite and Recent sections bind straight to MainActivity's in-memory lists, skipping
        // the view model and the progress overlay.
        if (strMvTitle.contains("Favourite")) {

            movieRecycleAdapter = new MovieMoreRecycleAdapter(this, MainActivity.FavMovieItem);
            recyclerView.setAdapter(movieRecycleAdapter);
            movieRecycleAdapter.notifyDataSetChanged();

        }
        else if (strMvTitle.contains("Recent")) {

            movieRecycleAdapter = new MovieMoreRecycleAdapter(this, MainActivity.DataRecentItem);
            recyclerView.setAdapter(movieRecycleAdapter);
            movieRecycleAdapter.notifyDataSetChanged();

        }
        else {

            progressHUD.show();
            // The provider scopes the view model to this activity, so it survives rotation, and
            // observing with the activity as owner ties delivery of results to its lifecycle.
            MyViewModel model =new  ViewModelProvider(MovieMoreActivity.this).get(MyViewModel.class);
            model.getAll(MovieMoreActivity.this).observe(MovieMoreActivity.this, new Observer<Allitems>() {
                @Override
                public void onChanged(Allitems allItems) {
                    // First match wins; a title matching none of these keeps the empty MoreMovies
                    // adapter.
                    if (strMvTitle.contains("Latest")) {
                        // Latest takes the whole catalogue in the order the view model delivers
                        // it, with no filtering.
                        MoreMovies.addAll(allItems.movies);
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("2021")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            // Years are compared as exact strings, so only a value of exactly
                            // "2021" qualifies; the same rule applies to the 2020 and 2019
                            // branches.
                            if (allItems.movies.get(i).getYear().equals("2021")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                     else if (strMvTitle.contains("2020")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            if (allItems.movies.get(i).getYear().equals("2020")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);
                    }
                    else if (strMvTitle.contains("2019")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            if (allItems.movies.get(i).getYear().equals("2019")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Action")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            // Genres are matched by substring, so a movie whose genres read
                            // "Action, Comedy" appears in both the Action and the Comedy sections.
                            if (allItems.movies.get(i).getGenres().contains("Action")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Comedy")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            if (allItems.movies.get(i).getGenres().contains("Comedy")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Horror")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            // The Horror section also takes any movie whose genres mention
                            // Thriller.
                            if (allItems.movies.get(i).getGenres().contains("Horror") || allItems.movies.get(i).getGenres().contains("Thriller")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Animation")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            if (allItems.movies.get(i).getGenres().contains("Animation")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Japan")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            // Language must equal one of the three lowercase values exactly;
                            // unlike the genre checks, no substring match is done.
                            if (allItems.movies.get(i).getLanguage().equals("korea") || allItems.movies.get(i).getLanguage().equals("japan") || allItems.movies.get(i).getLanguage().equals("thai")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }
                        }
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Super")) {
                        for(int i=0; i<allItems.movies.size(); i++){
                            // Substring match on "Super" in the genres text, so any genre
                            // containing that word qualifies.
                            if (allItems.movies.get(i).getGenres().contains("Super")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }}
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("Favourite")) {

                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MainActivity.FavMovieItem);


                    }
                    else if (strMvTitle.contains("Recent")) {

                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MainActivity.DataRecentItem);

                    }
                    else if (strMvTitle.contains("Bollywood")) {

                        for(int i=0; i<allItems.movies.size(); i++){
                            // Bollywood and China filter on exact lowercase language values,
                            // "india" and "china".
                            if (allItems.movies.get(i).getLanguage().equals("india")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }}
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }
                    else if (strMvTitle.contains("China")) {

                        for(int i=0; i<allItems.movies.size(); i++){
                            if (allItems.movies.get(i).getLanguage().equals("china")) {
                                MoreMovies.add(allItems.movies.get(i));
                            }}
                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);

                    }



                    // Runs after whichever branch was taken, so the adapter built there is
                    // attached and the overlay goes away even when the list is empty.
                    recyclerView.setAdapter(movieRecycleAdapter);
                    movieRecycleAdapter.notifyDataSetChanged();
                    progressHUD.dismiss();

                }

            });

        }


    }

    public void fetchfromRoom() {
        // Room queries run on a new worker thread because Room rejects main-thread database access
        // by default; views are then touched only inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MoviesRoom> AllMovies;
                List<FavRoom> AllFav;
                List<RecentRoom> AllRecent;

                // The branch order matches onCreate's chain, but each section is read from its own
                // DAO query with the search term wrapped in % signs instead of being filtered in
                // memory.
                if (strMvTitle.contains("Latest")) {
                    AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                            .moviesRoomDao().getAll();
                    AddArray(AllMovies, MoreMovies);

                }

                else if (strMvTitle.contains("2020")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getYears("2020");
                        AddArray(AllMovies, MoreMovies);

                    }

                    else if (strMvTitle.contains("2019")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getYears("2019");
                        AddArray(AllMovies, MoreMovies);
                    }

                    else if (strMvTitle.contains("Action")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getGenres("%Action%");
                        AddArray(AllMovies, MoreMovies);
                    }
                    else if (strMvTitle.contains("Comedy")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getGenres("%Comedy%");
                        AddArray(AllMovies, MoreMovies);
                    }
                    else if (strMvTitle.contains("Horror")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getMultipleGenres("%Horror%","%Thriller%");
                        AddArray(AllMovies, MoreMovies);
                    }

                    else if (strMvTitle.contains("Animation")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getGenres("%Animation%");
                        AddArray(AllMovies, MoreMovies);
                    }

                    else if (strMvTitle.contains("Japan")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getJapan("%japan%","%korea%","%thai%");
                        AddArray(AllMovies, MoreMovies);
                    }

                    else if (strMvTitle.contains("Super")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getGenres("%Super Hero%");
                        AddArray(AllMovies, MoreMovies);
                    }
                    else if (strMvTitle.contains("Favourite")) {

                        // Favourites and recent items come from their own databases and are
                        // converted with helpers matching their row types.
                        AllFav = FavDatabaseClient.getInstance(getApplication()).getFavAppDatabase()
                                .favRoomDao().getAll();
                        AddFavArray(AllFav, MoreMovies);
                    }

                    else if (strMvTitle.contains("Recent")) {

                        AllRecent = RecentDatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .recentRoomDao().getAll();
                        AddRecentArray(AllRecent, MoreMovies);
                    }

                    else if (strMvTitle.contains("18+")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getGenres("%18+%");
                        AddArray(AllMovies, MoreMovies);
                    } else if (strMvTitle.contains("Bollywood")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getLanguage("%india%");
                        AddArray(AllMovies, MoreMovies);
                    } else if (strMvTitle.contains("China")) {

                        AllMovies = DatabaseClient.getInstance(getApplication()).getAppDatabase()
                                .moviesRoomDao().getLanguage("%china%");
                        AddArray(AllMovies, MoreMovies);
                    }

                // Posts back to the main thread, where the view hierarchy may be changed, and
                // builds a new adapter over the now-filled MoreMovies list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        movieRecycleAdapter = new MovieMoreRecycleAdapter(MovieMoreActivity.this, MoreMovies);
                        recyclerView.setAdapter(movieRecycleAdapter);
                        movieRecycleAdapter.notifyDataSetChanged();
                    }
                });


            }
        }).start();
    }




    /*GridView number*/
    protected int calculateNumberOfColumns(int columnCount) {
        // Adjusts the requested count by screen size, then by orientation. Small with 3 gives 2,
        // small with 1 stays 1, large with 2 gives 4, xlarge with 3 gives 6; normal and undefined
        // keep the count.
        String screenSizeCategory = getScreenSizeCategory();
        if (screenSizeCategory.equals("small")) {
            if (columnCount == 1) {
                columnCount = columnCount - 0;
            } else {
                columnCount--;
            }
        } else if (screenSizeCategory.equals("normal")) {
        }
        else if (screenSizeCategory.equals("large")) {
            columnCount = columnCount + 2;
        } else if (screenSizeCategory.equals("xlarge")) {
            columnCount = columnCount + 3;
        }

        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape multiplies by 1.5 and truncates, so 4 becomes 6 and 3 becomes 4 (4.5 cut
            // down).
            columnCount = (int) (columnCount * 1.5);
        }
        return columnCount;
    }
    protected String getScreenSizeCategory() {
        // Masking keeps only the size bits of screenLayout, dropping the other flags packed into
        // the same int, so the switch compares against the size constants alone.
        int screenLayout =
                getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                // Reached for SCREENLAYOUT_SIZE_UNDEFINED or any value outside the four named
                // sizes; callers then leave the column count unadjusted.
                return "undefined";
        }
    }


    /**
     * Copies each Room row into a MoviesItem field by field; the argument order must match the
     * MoviesItem constructor exactly, since swapped fields of the same type would compile
     * silently.
     */
    static void AddArray(List<MoviesRoom> tasks, ArrayList<MoviesItem> MoreMovies){
        List<MoviesItem> items=new ArrayList<>();
        for (MoviesRoom t : tasks) {
            MoviesItem item = new MoviesItem(t.getId(),t.getTitle(),t.getPhoto(),t.getYear(),t.getQuality(),t.getGenres(),
                    t.getLanguage(),t.getReview(),t.getCount(),t.getFilesize(),t.getSdfilesize(),t.getStream(),t.getGetview(),
                    t.getDl1(),t.getDl2(),t.getDl3(),t.getTrailer(),t.getDate(),t.getSddl1(),t.getSddl2(),t.getSddl3(),
                    t.getFhddl1(),t.getFhddl2(),t.getFhddl3(),t.getStreamsd(),t.getCover(),t.getFhdfilesize(),t.getMid()
                    ,t.getImdb(),t.getRecommand(), t.getActor(), t.getShowdate(), t.getVdownload(), t.getVstream(), t.getVdownload2());
            items.add(item);
        }
        // Appends to the caller's list without clearing it; an empty tasks list adds nothing.
        MoreMovies.addAll(items);

    }

    /**
     * Same field-by-field copy as AddArray, applied to rows from the favourites database.
     */
    static void AddFavArray(List<FavRoom> tasks, ArrayList<MoviesItem> MoreMovies){
        List<MoviesItem> items=new ArrayList<>();
        for (FavRoom t : tasks) {
            MoviesItem item = new MoviesItem(t.getId(),t.getTitle(),t.getPhoto(),t.getYear(),t.getQuality(),t.getGenres(),
                    t.getLanguage(),t.getReview(),t.getCount(),t.getFilesize(),t.getSdfilesize(),t.getStream(),t.getGetview(),
                    t.getDl1(),t.getDl2(),t.getDl3(),t.getTrailer(),t.getDate(),t.getSddl1(),t.getSddl2(),t.getSddl3(),
                    t.getFhddl1(),t.getFhddl2(),t.getFhddl3(),t.getStreamsd(),t.getCover(),t.getFhdfilesize(),t.getMid()
                    ,t.getImdb(),t.getRecommand(), t.getActor(), t.getShowdate(), t.getVdownload(), t.getVstream(), t.getVdownload2());
            items.add(item);
        }
        MoreMovies.addAll(items);

    }

    /**
     * Same field-by-field copy as AddArray, applied to rows from the recent-items database.
     */
    static void AddRecentArray(List<RecentRoom> tasks, ArrayList<MoviesItem> MoreMovies){
        List<MoviesItem> items=new ArrayList<>();
        for (RecentRoom t : tasks) {
            MoviesItem item = new MoviesItem(t.getId(), t.getTitle(), t.getPhoto(), t.getYear(), t.getQuality(), t.getGenres(),
                    t.getLanguage(), t.getReview(), t.getCount(), t.getFilesize(), t.getSdfilesize(), t.getStream(), t.getGetview(),
                    t.getDl1(), t.getDl2(), t.getDl3(), t.getTrailer(), t.getDate(), t.getSddl1(), t.getSddl2(), t.getSddl3(),
                    t.getFhddl1(), t.getFhddl2(), t.getFhddl3(), t.getStreamsd(), t.getCover(), t.getFhdfilesize(), t.getMid()
                    , t.getImdb(), t.getRecommand(), t.getActor(), t.getShowdate(), t.getVdownload(), t.getVstream(), t.getVdownload2());
            items.add(item);
        }
        MoreMovies.addAll(items);

    }


    @Override
    protected void onDestroy() {
        // Only defers to the superclass; the LiveData observer registered in onCreate is tied to
        // this activity's lifecycle, so it is removed without any work here.
        super.onDestroy();

    }



}
