package com.longtailvideo.jwplayer.core.playback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.R;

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
        stream = RuntimeEnvironment.getApplication().getString(msub.mupi.channel.R.string.base_url) + "files/hls/m101/index.m3u8";
        screen = Robolectric.buildActivity(JWPlayerActivity.class,
                new Intent().putExtra("title", "The Last Harbor").putExtra("stream", stream)).setup();
        JWPlayerView player = screen.get().findViewById(msub.mupi.channel.R.id.jwplayer);
        router = (ProviderRouter) shadowOf((WebView) player.getChildAt(1)).getJavascriptInterface("ProviderRouter");
        output = screen.get().findViewById(msub.mupi.channel.R.id.output);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    private boolean shown(String line) {
        return output.getText().toString().contains(line);
    }

    @Test
    public void webPlayersLoadAndPlayRunTheStreamAndReportStatesAndErrors() throws Exception {
        // As the web player calls the bridge for an autostart item
        router.load("jwplayer", stream, stream, "undefined", true, -1f, false, 1f);
        router.play();
        long end = System.currentTimeMillis() + 20000;
        while (!shown("error: ") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        String out = output.getText().toString();
        assertTrue(out, out.contains("providerAttached: "));
        assertTrue(out, out.contains("timeline: 0.0")); // the backend's playlist was read
        assertTrue(out, out.contains("state: states.BUFFERING"));
        assertTrue(out, out.contains("error: unknown\nError: Source error"));
    }

    @Test
    public void decoderThatCannotStartIsReportedWithItsMessage() {
        PlaybackController controller = (PlaybackController) router.getProvider(ProviderType.PLAYER_PROVIDER);
        controller.onPlayerError(ExoPlaybackException.createForRenderer(new MediaCodecRenderer.DecoderInitializationException(
                new Format.Builder().setSampleMimeType("video/avc").build(), null, false, -49999)));
        assertTrue(output.getText().toString(), shown("Error: " + screen.get().getString(R.string.jw_error_decoder_initialization_exception)));
        assertTrue(shown("error: unknown"));
    }
}
