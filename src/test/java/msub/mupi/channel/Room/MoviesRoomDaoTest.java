/*
 * Fills the movies cache with seven rows across three years, several genres and five languages. It
 * then checks that each filtering query returns exactly the expected subset. Expected lists are
 * built by only(), which filters the stored list rather than the inputs, so they carry the
 * database's mid values and order. Query arguments carry SQL LIKE wildcards.
 */
package msub.mupi.channel.Room;

import static msub.mupi.channel.DbTestSupport.bg;
import static msub.mupi.channel.DbTestSupport.json;
import static msub.mupi.channel.DbTestSupport.row;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The movies cache and the row queries of MainActivity and MovieMoreActivity, with their arguments. */
@RunWith(RobolectricTestRunner.class)
public class MoviesRoomDaoTest {
    /**
     * Stored rows read back in the test and filtered by only().
     */
    private List<MoviesRoom> cached;

    @Test
    public void cachedMoviesComeBackWholeFromEachRowQuery() throws Exception {
        MoviesRoomDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().moviesRoomDao();
        List<MoviesRoom> rows = Arrays.asList(
                row(new MoviesRoom(), "101", "2021", "Action, Thriller", "english"),
                row(new MoviesRoom(), "104", "2021", "Drama, Romance", "japan"),
                row(new MoviesRoom(), "105", "2021", "Action, Drama", "india"),
                row(new MoviesRoom(), "106", "2020", "Animation, Family", "japan"),
                row(new MoviesRoom(), "110", "2020", "Drama, 18+", "korea"),
                row(new MoviesRoom(), "112", "2019", "Horror", "thai"),
                row(new MoviesRoom(), "115", "2019", "Action, Comedy", "china"));
        // Delete, insert and read run in one background task, so getAll sees exactly these seven
        // rows.
        cached = bg(() -> {
            dao.deleteAll();
            for (MoviesRoom r : rows) dao.insert(r);
            return dao.getAll();
        });
        // Copying mid by position assumes getAll returns rows in insertion order; the next
        // assertion fails otherwise.
        for (int i = 0; i < rows.size(); i++) rows.get(i).setMid(cached.get(i).getMid());
        assertEquals(json(rows), json(cached));

        assertEquals(json(only("106", "110")), json(bg(() -> dao.getYears("2020"))));
        // LIKE matches the substring anywhere: "Action, Thriller", "Action, Drama" and "Action,
        // Comedy" give 101, 105 and 115.
        assertEquals(json(only("101", "105", "115")), json(bg(() -> dao.getGenres("%Action%"))));
        // A row matches if either pattern does: 112 for Horror, 101 for Thriller.
        assertEquals(json(only("101", "112")), json(bg(() -> dao.getMultipleGenres("%Horror%", "%Thriller%"))));
        // Japan gives 104 and 106, korea 110 and thai 112; china 115 is left out.
        assertEquals(json(only("104", "106", "110", "112")), json(bg(() -> dao.getJapan("%japan%", "%korea%", "%thai%"))));
        assertEquals(json(only("105")), json(bg(() -> dao.getLanguage("%india%"))));
    }

    /**
     * Keeps the stored order, so each query must return its rows in that order too.
     */
    private List<MoviesRoom> only(String... ids) {
        List<MoviesRoom> l = new ArrayList<>();
        for (MoviesRoom r : cached) if (Arrays.asList(ids).contains(r.getId())) l.add(r);
        return l;
    }
}
