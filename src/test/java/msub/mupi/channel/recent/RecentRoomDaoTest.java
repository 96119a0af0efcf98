/*
 * Exercises the recent-movies DAO. setUp empties the table on a background thread, then the test
 * inserts two rows, finds one by movie id and checks that an unknown id gives null. Last, getAll
 * must list both rows in insertion order. Generated mid values are copied from the stored rows
 * before comparing JSON.
 */
package msub.mupi.channel.recent;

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

import java.util.Arrays;
import java.util.List;

/** The recent database as NewMovieActivity uses it (saveRecent, CheckRecentDB), and its list. */
@RunWith(RobolectricTestRunner.class)
public class RecentRoomDaoTest {
    private RecentRoomDao dao;

    @Before
    public void setUp() throws Exception {
        dao = RecentDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().recentRoomDao();
        bg(() -> { dao.deleteAll(); return null; });
    }

    @Test
    public void openedMoviesAreFoundByMovieIdAndListed() throws Exception {
        RecentRoom first = row(new RecentRoom(), "104", "2021", "Drama, Romance", "japan");
        RecentRoom second = row(new RecentRoom(), "111", "2019", "Thriller, Crime", "korea");
        bg(() -> { dao.insert(first); dao.insert(second); return null; });

        RecentRoom found = bg(() -> dao.getID("111"));
        // mid is generated on insert, so it is copied before comparing the other fields.
        second.setMid(found.getMid());
        assertEquals(json(second), json(found));
        assertNull(bg(() -> dao.getID("999")));

        List<RecentRoom> all = bg(() -> dao.getAll());
        // first's mid is known only from getAll; taking index 0 assumes insertion order.
        first.setMid(all.get(0).getMid());
        assertEquals(json(Arrays.asList(first, second)), json(all));
    }
}
