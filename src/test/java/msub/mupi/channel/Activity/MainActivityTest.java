/*
 * Checks MainActivity's home screen against the backend's fixed catalogue: the titled rows of the
 * movie, series and football lists, the statics it fills, the More buttons, the VIP menu entry,
 * the server-error alert and the movie slider. setUp empties the favourite and recent tables and
 * stores one favourite, so the "Favourite Movies" row starts with one card. rows() lays the window
 * out at a fixed size so the RecyclerView children exist, then reads each one as a "title count
 * [More]" string.
 */
package msub.mupi.channel.Activity;

import static msub.mupi.channel.DbTestSupport.bg;
import static msub.mupi.channel.DbTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoom;
import msub.mupi.channel.Fav.FavRoomDao;
import msub.mupi.channel.Adapter.MovieSliderAdapter;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.R;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.retrofit.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.init();
        FavRoomDao fav = FavDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getFavAppDatabase().favRoomDao();
        // Both tables are cleared in one bg call and then favourite "104" is inserted, so each
        // test sees exactly one favourite and no recent items.
        bg(() -> {
            fav.deleteAll();
            RecentDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().recentRoomDao().deleteAll();
            fav.insert(row(new FavRoom(), "104", "2021", "Drama, Romance", "japan"));
            return null;
        });
    }

    /** The rows of one of the home lists, laid out as on a 720 x 1280 screen: title and number of cards. */
    private static List<String> rows(MainActivity main, int list) {
        View root = main.getWindow().getDecorView();
        // Without an explicit measure and layout the RecyclerView has no child rows to read; the
        // 720 x 1280 size decides how many rows are laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        RecyclerView rows = main.findViewById(list);
        List<String> shown = new ArrayList<>();
        // Only children the layout created are read, so rows past the screen would be missing from
        // the result.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Builds e.g. "Latest Movies 15 More": the title, the card count of the inner adapter,
            // and " More" only when btnMore is visible, which it is not for "New Episodes 5".
            shown.add(((TextView) row.findViewById(R.id.txtTitle)).getText() + " "
                    + ((RecyclerView) row.findViewById(R.id.recycler_view1)).getAdapter().getItemCount()
                    + (row.findViewById(R.id.btnMore).getVisibility() == View.VISIBLE ? " More" : ""));
        }
        return shown;
    }

    @Test
    public void homeShowsRowsOfAllAndFavouritesAndEachMoreOpensItsList() throws Exception {
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        RecyclerView movies = main.findViewById(R.id.recycler_movies);
        // The lists are filled after setup returns, so the movie adapter is waited for.
        AppTestSupport.waitFor(() -> movies.getAdapter() != null);

        assertEquals(Arrays.asList("Favourite Movies 1 More", "Latest Movies 15 More", "2021 Movies 5 More",
                "2020 Movies 5 More", "2019 Movies 5 More", "Action Movies 5 More", "Comedy Movies 3 More",
                "Horror & Thriller Movies 4 More", "Animation Movies 2 More", "Japan, Korea & Thai Movies 5 More",
                "Super Hero Movies 2 More", "Bollywood Movies 2 More", "China Movies 2 More"), rows(main, R.id.recycler_movies));
        assertEquals(Arrays.asList("New Episodes 5", "Latest Series 7 More", "Korea Series 3 More", "English Series 2 More",
                "Season Series 4 More", "Anime Series 2 More"), rows(main, R.id.recycler_series));
        assertEquals(Arrays.asList("Football Live 3"), rows(main, R.id.recycler_football));

        // The static favourite list mirrors the table: one entry, id "104"; recents are empty
        // because setUp cleared them.
        assertEquals(1, MainActivity.FavMovieItem.size());
        assertEquals("104", MainActivity.FavMovieItem.get(0).getId());
        assertEquals(0, MainActivity.DataRecentItem.size());
        // SeriesItem must hold the backend's series in the same order, so the ids are compared as
        // lists.
        List<String> seriesIds = new ArrayList<>();
        for (SerieItem s : RetrofitClient.getInstance().getAllApi().getAll().execute().body().series) seriesIds.add(s.getId());
        List<String> shownIds = new ArrayList<>();
        for (SerieItem s : MainActivity.SeriesItem) shownIds.add(s.getId());
        assertEquals(seriesIds, shownIds);
        assertNotNull(MainActivity.mInterstitialAd);

        // Each More opens the list screen for its kind of item, with the row title as the "title"
        // extra.
        Intent latest = Screens.more(main, R.id.recycler_movies, "Latest Movies");
        assertEquals(MovieMoreActivity.class.getName(), latest.getComponent().getClassName());
        assertEquals("Latest Movies", latest.getStringExtra("title"));
        Intent korea = Screens.more(main, R.id.recycler_series, "Korea Series");
        assertEquals(SeriesMoreActivity.class.getName(), korea.getComponent().getClassName());
        assertEquals("Korea Series", korea.getStringExtra("title"));

        // Back from a movie page that added a favourite: the row and the static follow the database.
        bg(() -> {
            FavDatabaseClient.getInstance(main).getFavAppDatabase().favRoomDao().insert(row(new FavRoom(), "111", "2019", "Thriller, Crime", "korea"));
            return null;
        });
        // Pausing and resuming makes home reload favourites; after the insert above, both the row
        // and the static grow to 2.
        home.pause().resume();
        AppTestSupport.waitFor(() -> MainActivity.FavMovieItem.size() == 2);
        assertEquals("Favourite Movies 2 More", rows(main, R.id.recycler_movies).get(0));
    }

    @Test
    public void aSignedInUserWhoIsNotVipSubscribesFromTheHomeMenu() {
        // Starts signed out so the Google result below is the only login.
        Screens.signedOut(Screens.host());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.signIn(login, R.id.btnGoogle, GoogleSignIn.resultFor("g-home", "Zaw Zaw", "zaw@example.com", null));
        AppTestSupport.waitFor(() -> ((TextView) login.findViewById(R.id.txtVip)).getText().toString().equals("Normal Member"));
        login.findViewById(R.id.btnLetGo).performClick();
        // Home is built from the intent that Let's Go started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        // A fresh MenuBuilder is filled by onCreateOptionsMenu so the VIP item's title can be read
        // for a signed-in normal member.
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("Vip Subscribe", menu.findItem(R.id.vip).getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.vip);
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(VipExtensionActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra(VipExtensionActivity.NEW_SUBSCRIPTION, false));
    }

    @Test
    public void homeThatTheServerRefusesSaysSo() {
        // A 500 for "new/all" makes home show "Please Try Again"; the finally clears the override
        // with null even when the assertion fails.
        Backend.setStatus("new/all", 500);
        try {
            assertEquals("Please Try Again", Screens.alert(() -> Robolectric.buildActivity(MainActivity.class).setup()));
        } finally {
            Backend.setStatus("new/all", null);
        }
    }

    @Test
    public void sliderOfFewerThanFiveMoviesShowsItsOwnArtOnTheRestAndOpensTheMoviesItHas() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<MoviesItem> two = RetrofitClient.getInstance().getAllApi().getMovies().execute().body();
        // Clearing the sublist from index 2 keeps only the first two movies.
        two.subList(2, two.size()).clear();
        MovieSliderAdapter slider = new MovieSliderAdapter(main, two);
        // With two movies the slider still reports five pages; pages 2 to 4 show the slider's own
        // art and have no click listener.
        assertEquals(5, slider.getCount());
        FrameLayout pager = new FrameLayout(main);
        for (int page = 2; page < 5; page++) {
            assertFalse(((View) slider.instantiateItem(pager, page)).hasOnClickListeners());
        }
        ((View) slider.instantiateItem(pager, 1)).performClick();
        assertEquals(two.get(1).getId(), shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }
}
