/*
 * Checks the "More" screen of the series rows on the home screen. open builds SeriesMoreActivity
 * from the intent a row's More button starts, then waits until its list has an adapter. The test
 * compares the "Latest Series" row with the "Anime Series" category, reading titles and sums
 * through Screens.item. It then checks that tapping a card starts EpisodeActivity with that
 * series' id.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class SeriesMoreActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.init();
        Screens.signedOut(Screens.host());
    }

    private static SeriesMoreActivity open(Intent more) {
        SeriesMoreActivity list = Robolectric.buildActivity(SeriesMoreActivity.class, more).setup().get();
        // The adapter is set only once the data has arrived, so without this wait the texts below
        // would be read from an empty list.
        AppTestSupport.waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);
        return list;
    }

    @Test
    public void moreSeriesListsTheRowsSeriesWithTheirEpisodeSums() {
        MainActivity home = Screens.home();
        SeriesMoreActivity latest = open(Screens.more(home, R.id.recycler_series, "Latest Series"));
        RecyclerView list = latest.findViewById(R.id.recyclerView);
        assertEquals("[Blade of Sakura (2021), Seoul Hearts (2021), Moonlit Palace (2021), Spirit Academy (2021), "
                + "Moonlit Palace (2020), Harbor Lights (2020), River Kings (2019)]", Screens.texts(list, R.id.txtSeriesTitle).toString());
        // Row 0 of the latest list is checked for both its view sum and its download sum, not only
        // its title.
        assertEquals("486", ((TextView) Screens.item(list, 0).findViewById(R.id.txtViewCount)).getText().toString());
        assertEquals("72", ((TextView) Screens.item(list, 0).findViewById(R.id.txtDownload)).getText().toString());

        // A category: its series from the home list, each beside its own sums
        SeriesMoreActivity anime = open(Screens.more(home, R.id.recycler_series, "Anime Series"));
        list = anime.findViewById(R.id.recyclerView);
        assertEquals("[Blade of Sakura (2021), Spirit Academy (2021)]", Screens.texts(list, R.id.txtSeriesTitle).toString());
        assertEquals("[486, 313]", Screens.texts(list, R.id.txtViewCount).toString());

        // Row 1 is the second title of the anime list, and the intent it starts carries that
        // series' id under the "id" extra.
        Screens.item(list, 1).findViewById(R.id.card).performClick();
        Intent series = shadowOf(anime).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("206", series.getStringExtra("id"));
    }
}
