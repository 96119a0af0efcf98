/*
 * Exercises NewMovieActivity, the movie page, against the in-process backend: its details and
 * related row, streaming, favourites, VIP-only streams and downloads from several servers. Each
 * test starts signed out with empty favourite and recent tables, and signs in through
 * Screens.vipLogin when it needs the floating menu or the download button. Actions go through that
 * menu or button and then the Screens dialog helpers to pick and confirm. View and download counts
 * are read from the backend before and after an action to prove the page reported it.
 */
package msub.mupi.channel.Activity;

import static msub.mupi.channel.DbTestSupport.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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

import java.io.File;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoomDao;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.recent.RecentRoomDao;
import msub.mupi.channel.retrofit.RetroCounter;
import msub.mupi.channel.retrofit.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class NewMovieActivityTest {
    private AppCompatActivity host;
    private FavRoomDao favs;
    private RecentRoomDao recents;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.init();
        host = Screens.host();
        Screens.signedOut(host);
        favs = FavDatabaseClient.getInstance(host).getFavAppDatabase().favRoomDao();
        recents = RecentDatabaseClient.getInstance(host).getAppDatabase().recentRoomDao();
        // Both tables are cleared so favourite and recent checks see only what the test adds.
        bg(() -> { favs.deleteAll(); recents.deleteAll(); return null; });
    }

    private NewMovieActivity open(Intent intent) {
        NewMovieActivity page = Robolectric.buildActivity(NewMovieActivity.class, intent).setup().get();
        // The related-movies list fills after setup, so open waits for its adapter.
        AppTestSupport.waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter() != null);
        return page;
    }

    /** Opens the floating menu and taps the action of this label. */
    private static void action(NewMovieActivity page, String label) {
        page.findViewById(R.id.rfab_button).performClick();
        Screens.text(page.findViewById(R.id.rfab_layout), label).performClick();
    }

    /**
     * Reads the movie as the backend holds it at this moment, so counters can be compared before
     * and after an action.
     */
    private static MoviesItem fromBackend(String id) throws Exception {
        return RetrofitClient.getInstance().getStreamApi().getStream(id).execute().body();
    }

    @Test
    public void pageShowsTheMovieFromTheRowAndRelatedMovies() throws Exception {
        NewMovieActivity page = open(Screens.movieIntent(host, "101"));
        assertEquals("The Last Harbor (2021)", ((TextView) page.findViewById(R.id.txtSeriesTitle)).getText().toString());
        assertEquals("Blu-Ray", ((TextView) page.findViewById(R.id.txtQuality)).getText().toString());
        assertEquals("English", ((TextView) page.findViewById(R.id.txtlanguage)).getText().toString());
        // The rating text keeps its leading space.
        assertEquals(" 7.4", ((TextView) page.findViewById(R.id.txtImdbTxt)).getText().toString());
        // Without a VIP login neither streaming nor downloading is offered
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btndownload).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rfab_button).getVisibility());

        // The first row of the page's list is the related row, and it includes the movie itself.
        View related = Screens.item(page.findViewById(R.id.recycler_view), 0);
        assertEquals("You May Also Like This", ((TextView) related.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("[The Last Harbor (2021), Delhi Express (2021), Jade Mountain (2020), Dragon Gate Inn (2019)]",
                Screens.texts(related.findViewById(R.id.recycler_view1), R.id.txtMovieTitle).toString());
    }

    @Test
    public void watchCountsTheViewKeepsItInRecentAndPlaysTheRefreshedStream() throws Exception {
        Screens.vipLogin(host, "watcher");
        Intent intent = Screens.movieIntent(host, "101");
        // The real stream is kept and "stale" goes in the intent, so a match below shows the
        // player got the stream fetched again, not the one the intent carried.
        String stream = intent.getStringExtra("stream");
        NewMovieActivity page = open(intent.putExtra("stream", "stale"));
        // Views before watching; the count must rise by exactly one.
        int views = Integer.parseInt(fromBackend("101").getGetview());

        action(page, "Watch Stream");
        // Confirms the dialog that Watch Stream raises.
        Screens.yes();
        Intent player = Screens.started(page);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(stream, player.getStringExtra("stream"));
        assertEquals(intent.getStringExtra("title"), player.getStringExtra("title"));
        assertEquals(views + 1, Integer.parseInt(fromBackend("101").getGetview()));
        // The recent table now holds the movie under its id, with the same title.
        assertEquals(intent.getStringExtra("title"), bg(() -> recents.getID("101")).getTitle());
        // The VIP counter plays a stream too
        RetroCounter.Vinsert(page, "view", "101", null, stream, "The Last Harbor", KProgressHUD.create(page));
        assertEquals(stream, Screens.started(page).getStringExtra("stream"));
    }

    @Test
    public void favouriteIsAddedRemovedAndAddedAgain() throws Exception {
        Screens.vipLogin(host, "fan");
        NewMovieActivity page = open(Screens.movieIntent(host, "105"));
        // Each tap flips the saved state, true then false then true, and each step is waited for
        // because saving is asynchronous.
        for (boolean saved : new boolean[]{true, false, true}) {
            action(page, "Add Or Remove Favorite");
            AppTestSupport.waitFor(() -> Screens.favourite(host, "105") == saved);
        }
    }

    @Test
    public void vipStreamPlaysForVipUsersOnlyAsTheBackendSays() throws Exception {
        // "vip-1" is made VIP in the backend and "lapsed" below is not, so the same buttons lead
        // to different outcomes.
        Backend.makeVip("vip-1", "1", "31-12-2099");
        Screens.vipLogin(host, "vip-1");
        NewMovieActivity vip = open(Screens.movieIntent(host, "106"));
        assertEquals("Are You Sure ?", Screens.alert(() -> action(vip, "Watch Vip Stream")));
        Screens.yes();
        // The started player gets the movie's VIP stream as the backend holds it.
        assertEquals(fromBackend("106").getVstream(), Screens.started(vip).getStringExtra("stream"));

        // Still shown the buttons of an earlier VIP login, but no longer VIP
        Screens.vipLogin(host, "lapsed");
        NewMovieActivity page = open(Screens.movieIntent(host, "106"));
        assertEquals("Please Subscribe . . .", Screens.alert(() -> action(page, "Watch Vip Stream")));
        // No activity starts for a user the backend does not list as VIP.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void downloadOfFhdWithoutSdOpensTheChosenServersLink() throws Exception {
        Screens.vipLogin(host, "downloader");
        NewMovieActivity page = open(Screens.movieIntent(host, "103"));
        // Download count before; it must rise by one.
        int downloads = Integer.parseInt(fromBackend("103").getCount());
        page.findViewById(R.id.btndownload).performClick();
        // Picking the FHD quality opens the list of its servers.
        Screens.pick("FHD - 2.4 GB");
        // fhddl1 and fhddl2 are both direct servers: the second row is fhddl2
        Screens.list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        Screens.yes();
        Intent open = Screens.started(page);
        // A web link opens as ACTION_VIEW with the server's URL as its data.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(fromBackend("103").getFhddl2()), open.getData());
        assertEquals(downloads + 1, Integer.parseInt(fromBackend("103").getCount()));
    }

    @Test
    public void vipServerAfterAnAbsentOneOpensItsOwnLinkForVipUsers() throws Exception {
        // A level of "0" still counts as VIP for the VIP server.
        Backend.makeVip("vip-2", "0", "31-12-2099");
        Screens.vipLogin(host, "vip-2");
        NewMovieActivity page = open(Screens.movieIntent(host, "101"));
        page.findViewById(R.id.btndownload).performClick();
        Screens.pick("HD Size - 1.2 GB");
        // dl3 is absent, so the VIP ADM server is the fourth row, not the fifth
        Screens.pick("Vip ADM Server");
        Screens.yes();
        Intent open = Screens.started(page);
        // The VIP link is stored encrypted, so the expected URI is the decrypted vdownload2.
        assertEquals(Uri.parse(AesEncryptDecrypt.getDecryptedString(fromBackend("101").getVdownload2())), open.getData());
    }

    @Test
    public void vipDownloadFromTheAppsOwnServerSavesTheFileAndOffersTheFolder() throws Exception {
        Backend.makeVip("vip-3", "1", "31-12-2099");
        Screens.vipLogin(host, "vip-3");
        NewMovieActivity page = open(Screens.movieIntent(host, "108"));
        int downloads = Integer.parseInt(fromBackend("108").getCount());
        page.findViewById(R.id.btndownload).performClick();
        Screens.pick("HD Size - 1.0 GB");
        // dl2 is a path on the app's own server ("mdrive/m108-hd.mp4"), not a web link
        Screens.pick("Other Server");
        Screens.yes();
        // The download runs in the background; the test waits for the "Download Complete !"
        // dialog.
        AppTestSupport.waitFor(() -> Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Download Complete !") != null);
        // The file is saved in the external storage "msub" folder, named after the server path.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "msub/m108-hd.mp4").length() > 0);
        assertEquals(downloads + 1, Integer.parseInt(fromBackend("108").getCount()));
    }
}
