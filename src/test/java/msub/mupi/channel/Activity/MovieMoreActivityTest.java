/*
 * Opens MovieMoreActivity from the home rows' More buttons and checks the titles it lists for a
 * year, a genre, an unknown section and favourites. Each test starts signed out with an empty
 * favourite table. open() waits until the list adapter is set, and titles() reads the
 * txtMovieTitle of every shown card as one bracketed string.
 */
package msub.mupi.channel.Activity;

import static msub.mupi.channel.DbTestSupport.bg;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoomDao;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class MovieMoreActivityTest {
    /**
     * Activity used to set the login state and to reach the favourite database.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.init();
        host = Screens.host();
        Screens.signedOut(host);
        FavRoomDao favs = FavDatabaseClient.getInstance(host).getFavAppDatabase().favRoomDao();
        // Favourites are cleared so the favourites test sees only the movie it adds.
        bg(() -> { favs.deleteAll(); return null; });
    }

    private static MovieMoreActivity open(Intent more) {
        MovieMoreActivity list = Robolectric.buildActivity(MovieMoreActivity.class, more).setup().get();
        // The list fills after setup, so the adapter is waited for.
        AppTestSupport.waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter() != null);
        return list;
    }

    private static String titles(MovieMoreActivity list) {
        return Screens.texts(list.findViewById(R.id.recycler_view), R.id.txtMovieTitle).toString();
    }

    @Test
    public void moreOfAYearOrGenreRowListsItsMovies() {
        MainActivity home = Screens.home();
        // The year row lists five movies, all from 2020.
        assertEquals("[Paper Kites (2020), Iron Sentinel (2020), Monsoon Wedding Bells (2020), Jade Mountain (2020), Midnight Affair (2020)]",
                titles(open(Screens.more(home, R.id.recycler_movies, "2020 Movies"))));
        // A genre list can span years, here 2021, 2020 and 2019.
        assertEquals("[Laughing Season (2021), Monsoon Wedding Bells (2020), Dragon Gate Inn (2019)]",
                titles(open(Screens.more(home, R.id.recycler_movies, "Comedy Movies"))));
        // A section that no branch lists, such as an 18+ one, opens empty
        assertEquals("[]", titles(open(new Intent(home, MovieMoreActivity.class).putExtra("title", "18+ Movies"))));
    }

    @Test
    public void moreFavouritesListsWhatAMoviePageSavedAndOpensIt() throws Exception {
        // A VIP login is needed because the movie page hides its floating menu without one.
        Screens.vipLogin(host, "fan");
        NewMovieActivity page = Robolectric.buildActivity(NewMovieActivity.class, Screens.movieIntent(host, "105")).setup().get();
        page.findViewById(R.id.rfab_button).performClick();
        Screens.text(page.findViewById(R.id.rfab_layout), "Add Or Remove Favorite").performClick();
        // Saving is asynchronous, so the test waits until "105" is in the table before opening
        // home.
        AppTestSupport.waitFor(() -> Screens.favourite(host, "105"));

        MovieMoreActivity list = open(Screens.more(Screens.home(), R.id.recycler_movies, "Favourite Movies"));
        assertEquals("[Delhi Express (2021)]", titles(list));
        // Tapping the first card opens that movie's page with id "105".
        Screens.item(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.card).performClick();
        Intent movie = shadowOf(list).getNextStartedActivity();
        assertEquals(NewMovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("105", movie.getStringExtra("id"));
    }
}
