/*
 * Writes two series through the constructor, reads them back with getAll, then empties the cache,
 * all on a background thread via bg. Unlike the movie tests, no generated id is copied, so the
 * inputs' JSON must equal the stored rows' JSON as is.
 */
package msub.mupi.channel.SeriesRoom;

import static msub.mupi.channel.DbTestSupport.bg;
import static msub.mupi.channel.DbTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The series cache as SeriesMoreActivity reads it (getAll) and SplashScreenActivity empties it (deleteAll). */
@RunWith(RobolectricTestRunner.class)
public class SeriesRoomDaoTest {

    @Test
    public void cachedSeriesComeBackWholeUntilEmptied() throws Exception {
        SeriesRoomDao dao = SeriesDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().seriesRoomDao();
        List<SeriesRoom> rows = Arrays.asList(
                new SeriesRoom("201", "t201", "p201", "2020", "Web-dl", "Drama, Romance", "korea", "1", "r201", "tr201", "2020-11-02", "4", "c201"),
                new SeriesRoom("206", "t206", "p206", "2021", "Blu-Ray", "Anime, Fantasy", "japan", "1", "r206", "tr206", "2021-04-18", "6", "c206"));
        // The table is cleared first, so getAll returns just these two rows in insertion order.
        List<SeriesRoom> cached = bg(() -> {
            dao.deleteAll();
            for (SeriesRoom r : rows) dao.insert(r);
            return dao.getAll();
        });
        assertEquals(json(rows), json(cached));

        // Deleting and reading in one task checks that deleteAll leaves an empty list, not null.
        assertTrue(bg(() -> { dao.deleteAll(); return dao.getAll(); }).isEmpty());
    }
}
