/*
 * Robolectric tests for the series page against the test backend reached through RetrofitClient.
 * Each test starts signed out, opens EpisodeActivity for a series id and waits until both its
 * episode list and its related-season list have adapters. Episode data is also fetched straight
 * from the API, so the assertions compare with what the server holds at that moment, including a
 * view count raised by watching. Backend status overrides and VIP accounts reach the error and
 * download paths.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Item.EpisodeItem;
import msub.mupi.channel.R;
import msub.mupi.channel.retrofit.RetroEpisodeCounter;
import msub.mupi.channel.retrofit.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class EpisodeActivityTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        AppTestSupport.init();
        host = Screens.host();
        // Starting signed out keeps the VIP-only episode controls hidden until a test logs in.
        Screens.signedOut(host);
    }

    private EpisodeActivity open(String id) throws Exception {
        EpisodeActivity page = Robolectric.buildActivity(EpisodeActivity.class, Screens.seriesIntent(host, id)).setup().get();
        // Both adapters are set only after the episode and season data have answered, so waiting
        // on them means the page is filled.
        AppTestSupport.waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) page.findViewById(R.id.recycler_series)).getAdapter() != null);
        return page;
    }

    private static EpisodeItem episode(String series, int i) throws Exception {
        // A synchronous API call that returns the zero-based i-th episode of the series as the
        // server has it now.
        return RetrofitClient.getInstance().getEpisodesApi().getEpisodes(series).execute().body().get(i);
    }

    @Test
    public void seriesPageShowsDetailsEpisodesAndRelatedSeasons() throws Exception {
        EpisodeActivity page = open("201");
        assertEquals("Moonlit Palace (2020)", ((TextView) page.findViewById(R.id.txtSeriesTitle)).getText().toString());
        assertEquals("Season 1", ((TextView) page.findViewById(R.id.txtSeasonNumber)).getText().toString());
        // For series 201 the label reads Episode 4, which matches the four episodes listed below.
        assertEquals(" (Episode 4)", ((TextView) page.findViewById(R.id.txtEpisodeNumber)).getText().toString());
        assertEquals("[Episode 1, Episode 2, Episode 3, Episode 4]",
                Screens.texts(page.findViewById(R.id.recycler_view), R.id.txtEpName).toString());
        // Episode actions are offered only after a VIP login
        assertEquals(View.INVISIBLE, Screens.item(page.findViewById(R.id.recycler_view), 0).findViewById(R.id.btnDots).getVisibility());

        View related = Screens.item(page.findViewById(R.id.recycler_series), 0);
        assertEquals("Related Season", ((TextView) related.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("[Season 2]", Screens.texts(related.findViewById(R.id.recycler_view1), R.id.txtSeasonNumber).toString());
    }

    @Test
    public void episodesTheServerRefusesAreToldNotShown() throws Exception {
        Intent series = Screens.seriesIntent(host, "201");
        // A 500 on this series' episode path makes the page show the retry alert instead of a
        // list; the finally block removes the override so other tests see real data.
        Backend.setStatus("episode/201", 500);
        try {
            assertEquals("Please Try Again", Screens.alert(() -> Robolectric.buildActivity(EpisodeActivity.class, series).setup()));
        } finally {
            Backend.setStatus("episode/201", null);
        }
    }

    @Test
    public void watchingAnEpisodeCountsTheViewAndPlaysItsStream() throws Exception {
        Screens.vipLogin(host, "viewer");
        EpisodeActivity page = open("203");
        // Taken before watching, so that the view count rise can be measured against it.
        EpisodeItem before = episode("203", 1);
        Screens.item(page.findViewById(R.id.recycler_view), 1).findViewById(R.id.btnDots).performClick();
        Screens.menu("Watch Stream");
        Screens.yes();
        Intent player = Screens.started(page);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Episode 2", player.getStringExtra("title"));
        assertEquals(before.getStream(), player.getStringExtra("stream"));
        // Watching must raise the server's view count by exactly one; viewcount is a string, so
        // both values are parsed first.
        assertEquals(Integer.parseInt(before.getViewcount()) + 1, Integer.parseInt(episode("203", 1).getViewcount()));
        // The VIP counter plays a stream too
        RetroEpisodeCounter.Vinsert(page, "view", before.getId(), null, before.getStream(), "Episode 2", KProgressHUD.create(page));
        // The VIP counter call must also start a player with the same stream.
        assertEquals(before.getStream(), Screens.started(page).getStringExtra("stream"));
    }

    @Test
    public void serverAfterAnAbsentOneOpensItsOwnLink() throws Exception {
        // Registers vip-3 as a VIP with a far expiry, so that the download menu is offered after
        // login.
        Backend.makeVip("vip-3", "1", "31-12-2099");
        Screens.vipLogin(host, "vip-3");
        EpisodeActivity page = open("201");
        Screens.item(page.findViewById(R.id.recycler_view), 0).findViewById(R.id.btnDots).performClick();
        Screens.menu("Download");
        // dl3 and vdownload are absent, so the VIP ADM server is the third row
        Screens.pick("Vip ADM Server");
        Screens.yes();
        Intent open = Screens.started(page);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The chosen server opens the episode's vdownload2 link through ACTION_VIEW, handing it to
        // another app rather than downloading it here.
        assertEquals(Uri.parse(episode("201", 0).getVdownload2()), open.getData());
    }
}
