/*
 * Opens JWPlayerActivity with a title and a stream under base_url and checks three things: the
 * title view, the licence error in the output view, and the HTML page the player loads. That page
 * is built from assets copied into app files, and with no licence key it embeds the key as the
 * string null.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.longtailvideo.jwplayer.JWPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class JWPlayerActivityTest {
    @Test
    public void opensStreamBuildsPageFromCopiedAssetsAndRefusesWithoutLicence() {
        String stream = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "files/hls/m101/index.m3u8";
        Intent intent = new Intent().putExtra("title", "The Last Harbor").putExtra("stream", stream);
        JWPlayerActivity activity = Robolectric.buildActivity(JWPlayerActivity.class, intent).setup().get();
        assertEquals("The Last Harbor", ((TextView) activity.findViewById(R.id.txtMovieTitle)).getText().toString());
        JWPlayerView player = activity.findViewById(R.id.jwplayer);
        ShadowWebView web = shadowOf((WebView) player.getChildAt(1));
        TextView output = activity.findViewById(R.id.output);
        // The licence error is already printed once setup returns, before the page has loaded.
        assertTrue(output.getText().toString(), output.getText().toString()
                .contains("Error: " + activity.getString(com.longtailvideo.jwplayer.R.string.jw_error_license_key)));

        // The page loads asynchronously; once loadDataWithBaseURL has been called, the core files
        // have been copied into files/jwplayer/jw_core.
        AppTestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String core = activity.getFilesDir() + "/jwplayer/jw_core";
        assertTrue(new File(core, "jwplayer_container.html").exists());
        // A download failure is also expected in the output during this load.
        assertTrue(output.getText().toString().contains("Error: Could not download"));
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        // The base URL is a fixed https host followed by the local core path, so relative sources
        // such as jwplayer.js resolve under that prefix.
        assertEquals("https://intercept.jw/" + core + "/", page.baseUrl);
        assertTrue(page.data, page.data.contains("<div id=\"player\"></div>"));
        assertTrue(page.data.contains("<script type=\"text/javascript\" src=\"jwplayer.js\"></script>"));
        // With no licence set, the page passes the string "null" to the key call.
        assertTrue(page.data.contains("jwplayer.key=mk.mtp(\"null\")"));
    }
}
