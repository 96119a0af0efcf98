/*
 * Starts PlayerActivity with a title and a stream extra, the way the movie page does, then checks
 * which files the in-process backend served to ExoPlayer and which dialog the activity shows.
 * play() idles the main looper until the expected paths have been requested and a new dialog has
 * appeared, and the tests then read that dialog's message or title. The cases are an HLS link, a
 * direct VIP link, a plain link that does not decrypt, and a source error with no message.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.retrofit.RetrofitClient;

/** The player cannot decode here: its job ends when ExoPlayer has fetched the stream from the backend. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Movie 101 as the backend serves it; its stream and vdownload2 are the links played below.
     */
    private MoviesItem movie;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.init();
        Screens.signedOut(Screens.host());
        movie = RetrofitClient.getInstance().getStreamApi().getStream("101").execute().body();
    }

    /** Plays the stream as RetroCounter starts the player; returns the files the backend served for it. */
    private static List<String> play(String stream, String... served) {
        // Requests recorded before this call are skipped, so only the files this player fetched
        // are returned.
        int from = Backend.recorded("files").size();
        // The wait needs a dialog other than this one, so a dialog left by an earlier play cannot
        // end it early.
        Dialog before = ShadowDialog.getLatestDialog();
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("title", "The Last Harbor").putExtra("stream", stream)).setup().get();
        Player player = ((PlayerView) activity.findViewById(R.id.video_view)).getPlayer();
        List<String> paths = new ArrayList<>();
        AppTestSupport.waitFor(() -> {
            // Each poll advances the main looper by 50 ms so ExoPlayer's loading and error
            // callbacks can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            paths.clear();
            // The path list is rebuilt on every poll from the requests recorded since from.
            for (Map<String, String> r : Backend.recorded("files").subList(from, Backend.recorded("files").size())) paths.add(r.get("path"));
            return paths.containsAll(List.of(served)) && ShadowDialog.getLatestDialog() != before;
        });
        // For an HLS link the player must also have parsed a playlist manifest.
        if (stream.contains("m3u8")) assertTrue(player.getCurrentManifest() instanceof HlsManifest);
        return paths;
    }

    private static String error() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void hlsStreamIsDecryptedAndFetchedAsAPlaylistAndItsSegments() {
        // Both the playlist and the first segment must be fetched.
        List<String> served = play(movie.getStream(), "files/hls/m101/index.m3u8", "files/hls/m101/segment0.ts");
        // The playlist is requested before anything else.
        assertEquals("files/hls/m101/index.m3u8", served.get(0));
    }

    @Test
    public void otherLinksAreFetchedWholeAndExoPlayersErrorsShown() {
        // The direct VIP link is fetched once, whole, with no other files.
        assertEquals(List.of("files/vip/adm/m101.mp4"), play(movie.getVdownload2(), "files/vip/adm/m101.mp4"));
        // Only a progressive source tries the file extractors (the stand-in file holds no video)
        assertTrue(error(), error().startsWith("None of the available extractors"));

        // A link that does not decrypt is taken as it is
        play("http://127.0.0.1:18765/api/files/missing.mkv", "files/missing.mkv");
        // The missing file leads to a dialog titled "File Not Found !".
        assertEquals("File Not Found !", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());

        // A source error without a message is shown as well
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("title", "The Last Harbor").putExtra("stream", movie.getStream())).setup().get();
        // The private listener field is read so an error can be sent to it directly.
        Player.EventListener listener = ReflectionHelpers.getField(activity, "playbackStateListener");
        listener.onPlayerError(ExoPlaybackException.createForSource(new IOException()));
        // With no message, the title is just "Error : ".
        assertEquals("Error : ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }
}
