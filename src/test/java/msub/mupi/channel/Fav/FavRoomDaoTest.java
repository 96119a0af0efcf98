/*
 * Exercises the favourites DAO on the app's own database. setUp empties it, so rows from other
 * tests don't count. Every DAO call goes through bg, because Room rejects queries on the main
 * thread. Rows come from DbTestSupport.row and are compared as Gson JSON.
 */
package msub.mupi.channel.Fav;

import static msub.mupi.channel.DbTestSupport.bg;
import static msub.mupi.channel.DbTestSupport.json;
import static msub.mupi.channel.DbTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The favourites database as NewMovieActivity uses it: saveFav, CheckDB, RemoveFav; and its list. */
@RunWith(RobolectricTestRunner.class)
public class FavRoomDaoTest {
    private FavRoomDao dao;

    @Before
    public void setUp() throws Exception {
        dao = FavDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getFavAppDatabase().favRoomDao();
        // Clearing first makes the count of 2 below exact.
        bg(() -> { dao.deleteAll(); return null; });
    }

    @Test
    public void favouriteIsFoundByMovieIdListedAndRemovedByTitle() throws Exception {
        FavRoom kept = row(new FavRoom(), "101", "2021", "Action, Thriller", "english");
        FavRoom removed = row(new FavRoom(), "102", "2021", "Comedy, Romance", "english");
        bg(() -> { dao.insert(kept); dao.insert(removed); return null; });

        FavRoom found = bg(() -> dao.getID("101"));
        // mid exists only after insert, so it is copied from the stored row; the JSON comparison
        // then covers every other field.
        kept.setMid(found.getMid());
        assertEquals(json(kept), json(found));
        // An unknown movie id gives null rather than an exception.
        assertNull(bg(() -> dao.getID("999")));
        assertEquals(2, bg(() -> dao.getAll()).size());

        // Deletion is by title, which row made unique per id, so only movie 102 goes.
        bg(() -> { dao.deleteByTitle(removed.getTitle()); return null; });
        assertNull(bg(() -> dao.getID("102")));
        assertEquals(json(Collections.singletonList(kept)), json(bg(() -> dao.getAll())));
    }
}
