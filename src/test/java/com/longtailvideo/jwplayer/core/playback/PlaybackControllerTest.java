/*
 * Robolectric tests that open JWPlayerActivity on a stream path under base_url and take the
 * ProviderRouter object that the web view exposes to JavaScript. They drive playback through it as
 * the page script would. Results are read from the activity's output view, where player events are
 * written one line each. Each test gets a fresh activity, which is torn down afterwards through
 * pause, stop and destroy.
 */
package com.longtailvideo.jwplayer.core.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.player.surface.view.PlayerTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import msub.mupi.channel.Activity.JWPlayerActivity;
import msub.mupi.channel.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    private String stream;
    private ActivityController<JWPlayerActivity> screen;
    private ProviderRouter router;
    private TextView output;

    @Before
    public void setUp() {
        AppTestSupport.init();
        // The path is joined to base_url by plain concatenation, which works because base_url ends
        // in a slash.
        stream = RuntimeEnvironment.getApplication().getString(msub.mupi.channel.R.string.base_url) + "files/hls/m101/index.m3u8";
        screen = Robolectric.buildActivity(JWPlayerActivity.class,
                new Intent().putExtra("title", "The Last Harbor").putExtra("stream", stream)).setup();
        JWPlayerView player = screen.get().findViewById(msub.mupi.channel.R.id.jwplayer);
        // The router is the object that the player's second child, its web view, registers under
        // the JavaScript name ProviderRouter, so the tests call the same methods as the page.
        router = (ProviderRouter) shadowOf((WebView) player.getChildAt(1)).getJavascriptInterface("ProviderRouter");
        output = screen.get().findViewById(msub.mupi.channel.R.id.output);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    /**
     * Substring search over all output so far, since the view keeps every line ever printed.
     */
    private boolean shown(String line) {
        return output.getText().toString().contains(line);
    }

    @Test
    public void webPlayersLoadAndPlayRunTheStreamAndReportStatesAndErrors() throws Exception {
        // As the web player calls the bridge for an autostart item
        router.load("jwplayer", stream, stream, "undefined", true, -1f, false, 1f);
        router.play();
        // Polls for up to 20 seconds. Idling the main looper in 200 ms steps runs posted player
        // callbacks, and the short real sleep lets loading threads make progress; the loop stops
        // as soon as a lowercase error line appears.
        long end = System.currentTimeMillis() + 20000;
        while (!shown("error: ") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        String out = output.getText().toString();
        // Each assertion passes the whole output as its message, so a failure shows what was
        // printed.
        assertTrue(out, out.contains("providerAttached: "));
        assertTrue(out, out.contains("timeline: 0.0")); // the backend's playlist was read
        assertTrue(out, out.contains("state: states.BUFFERING"));
        // Requires the internal "error: unknown" line to be followed directly by the listener's
        // "Error: " line for the same source failure.
        assertTrue(out, out.contains("error: unknown\nError: Source error"));
    }

    @Test
    public void decoderThatCannotStartIsReportedWithItsMessage() {
        // No load is needed, because the router already holds a player provider; its error handler
        // is called directly with a renderer exception that wraps a decoder which failed to start.
        PlaybackController controller = (PlaybackController) router.getProvider(ProviderType.PLAYER_PROVIDER);
        controller.onPlayerError(ExoPlaybackException.createForRenderer(new MediaCodecRenderer.DecoderInitializationException(
                new Format.Builder().setSampleMimeType("video/avc").build(), null, false, -49999)));
        // The printed message must be the player library's own string for decoder start failures,
        // not the exception's text.
        assertTrue(output.getText().toString(), shown("Error: " + screen.get().getString(R.string.jw_error_decoder_initialization_exception)));
        assertTrue(shown("error: unknown"));
    }

    @Test
    public void protocolRelativeSourceIsLoadedOverHttpAndItsId3MetadataPassedOn() throws Exception {
        router.load("jwplayer", stream.substring(stream.indexOf("//")), stream, "undefined", true, -1f, false, 1f);
        router.play();
        long end = System.currentTimeMillis() + 20000;
        // Waits only until the provider is attached, because this test then feeds metadata by
        // hand.
        while (!shown("providerAttached: ") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        PlaybackController controller = (PlaybackController) router.getProvider(ProviderType.PLAYER_PROVIDER);
        // The controller must have restored a scheme that yields exactly the original stream
        // address.
        assertEquals(stream, controller.getUrl()); // the address the player was given
        // A DASH event message beside an ID3 frame, as one batch from the player
        controller.player.getEventListeners().onMetadata(new Metadata(
                new EventMessage("urn:mpeg:dash:event:2012", "1", 0, 1, new byte[0]),
                new TextInformationFrame("TIT2", null, "Harbor Nights")));
        // Both entries arrive in one batch, and the test requires a Meta line that carries the ID3
        // title, so the DASH event beside the frame must not stop the frame from being passed on.
        assertTrue(output.getText().toString(), shown("Meta: ") && shown("Harbor Nights"));
    }

    @Test
    public void qualityAndAudioChosenBeforeAPlayerIsAttachedDoNotFail() {
        PlaybackController controller = (PlaybackController) router.getProvider(ProviderType.PLAYER_PROVIDER);
        // Quality and audio track are chosen while no player is attached; the test passes if
        // neither call throws.
        router.setCurrentQuality(1);
        router.setCurrentAudioTrack(1);
        // Running the queued main-thread tasks makes any deferred failure from the two calls
        // surface inside this test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, controller.getCurrentQuality());
    }

    @Test
    public void textureViewBuildsANewSurfaceForANewTexture() {
        PlayerTextureView view = new PlayerTextureView(screen.get());
        SurfaceTexture first = new SurfaceTexture(1);
        view.setSurfaceTexture(first);
        Surface old = view.getSurface();
        // Destroying the first texture must drop its Surface, so the next texture gets a new
        // Surface instead of the old one.
        view.onSurfaceTextureDestroyed(first);
        view.setSurfaceTexture(new SurfaceTexture(2));
        assertNotSame(old, view.getSurface());
    }
}
