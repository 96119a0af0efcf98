/*
 * Drives the movie page and the trailer screen against the backend replacement and checks both
 * outcomes of tapping the trailer image. Each test starts from a host activity that setUp has
 * signed out. The first test takes the Intent that the movie page starts and builds
 * YoutubeTrailerActivity straight from it, so the two screens are linked only through the
 * "trailer" extra. The second test expects an alert and no started activity.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTrailerActivityTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        AppTestSupport.init();
        host = Screens.host();
        Screens.signedOut(host);
    }

    @Test
    public void trailerOfAMovieOpensInTheYoutubePlayer() throws Exception {
        // Movie "101" is the backend movie that has a trailer; its trailer extra is asserted
        // below.
        NewMovieActivity page = Robolectric.buildActivity(NewMovieActivity.class, Screens.movieIntent(host, "101")).setup().get();
        page.findViewById(R.id.imgTrailer).performClick();
        Intent trailer = shadowOf(page).getNextStartedActivity();
        assertEquals("Xq3vL9pTz1A", trailer.getStringExtra("trailer"));

        YoutubeTrailerActivity screen = Robolectric.buildActivity(YoutubeTrailerActivity.class, trailer).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Screens.item returns the view of row 0, and that one row must itself be the player view.
        assertTrue(Screens.item(list, 0) instanceof YouTubePlayerView);
    }

    @Test
    public void movieWithoutTrailerSaysSo() throws Exception {
        NewMovieActivity page = Robolectric.buildActivity(NewMovieActivity.class, Screens.movieIntent(host, "102")).setup().get();
        // Movie "102" has no trailer; Screens.alert runs the click and returns the alert's text.
        assertEquals("Unavailable Trailer :(", Screens.alert(() -> page.findViewById(R.id.imgTrailer).performClick()));
        // A null next intent means the page started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
