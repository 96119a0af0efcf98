/*
 * Follows a football match from the home screen's list into its live-link picker and on to the
 * player. The first row of recycler_football holds an inner recycler_view1. Clicking the card of
 * that row's second item opens a NormalListDialog of servers, and picking one must start
 * PlayerActivity with the match title and the chosen stream. The expected stream is read from the
 * same getShowLive endpoint for match "402", so the check holds whatever the backend sends as hd2.
 */
package msub.mupi.channel.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.flyco.dialog.widget.NormalListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import msub.mupi.channel.Activity.MainActivity;
import msub.mupi.channel.Activity.PlayerActivity;
import msub.mupi.channel.Activity.Screens;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;
import msub.mupi.channel.retrofit.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class FootBallRecycleAdapterTest {
    @Before
    public void setUp() {
        AppTestSupport.init();
        // The home screen is built after signing out, so the links must be offered without a
        // login.
        Screens.signedOut(Screens.host());
    }

    @Test
    public void matchOffersItsLiveLinksAndPlaysTheChosenOneForEveryone() throws Exception {
        MainActivity home = Screens.home();
        View row = Screens.item(home.findViewById(R.id.recycler_football), 0);
        Screens.item(row.findViewById(R.id.recycler_view1), 1).findViewById(R.id.card).performClick();
        // The picker opens only after a network callback, so the main looper is drained until it
        // shows.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalListDialog);
        // sd2 is absent: the rows are SD 1, HD 1, HD 2
        Screens.pick("HD Server 2");
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Golden Eagles vs River United", player.getStringExtra("title"));
        // execute() runs the call synchronously on the test thread and returns the same record the
        // app used.
        assertEquals(RetrofitClient.getInstance().getShowLiveApi().getShowLive("402").execute().body().getHd2(), player.getStringExtra("stream"));
    }
}
