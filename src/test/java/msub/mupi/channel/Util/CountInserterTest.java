/*
 * Runs CountInserter against the backend with a plain AppCompatActivity host and looks at what it
 * starts. run executes the task with a fixed link and title, waits until an activity starts or an
 * AlertDialog appears, and returns the started intent or null. With a stream the task opens
 * JWPlayerActivity. Without one it opens the link. For a refused id it shows an error dialog.
 */
package msub.mupi.channel.Util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import msub.mupi.channel.Activity.JWPlayerActivity;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;
import msub.mupi.channel.helper.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class CountInserterTest {
    /**
     * Set in setUp from the base_url resource; stream is movie 101's HLS path under it.
     */
    private String base, stream;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        AppTestSupport.init();
        base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        stream = base + "files/hls/m101/index.m3u8";
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads movie 101's downloadcount straight over HTTP, sending the MyApplication.Key header
     * with apikey. It throws if the field is missing.
     */
    private int downloads() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "movie/101").openConnection();
        c.setRequestProperty(MyApplication.Key, MyApplication.apikey);
        try (Reader r = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().get("downloadcount").getAsInt();
        }
    }

    /**
     * The stream parameter hides the field, so a test passes null to take the link path.
     */
    private Intent run(String stream, String url) {
        new CountInserter(host, "https://link.example/m101", stream, null, "The Last Harbor").execute(url);
        // Waiting for either outcome covers success and refusal; waitFor fails after 10 seconds.
        AppTestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Returns null when only the dialog appeared.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void postsTheCountThenOpensThePlayerWithTitleAndStream() throws Exception {
        int before = downloads();
        Intent next = run(stream, base + "download/getcount/101");
        assertEquals(JWPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("The Last Harbor", next.getStringExtra("title"));
        assertEquals(stream, next.getStringExtra("stream"));
        // The POST must raise the count by exactly one, e.g. 7 before and 8 after.
        assertEquals(before + 1, downloads());
    }

    @Test
    public void withoutStreamOpensTheLink() {
        Intent next = run(null, base + "download/getcount/101");
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://link.example/m101"), next.getData());
    }

    @Test
    public void refusedPostShowsTheErrorAndOpensNothing() {
        // Id 999 is refused by the backend, so no activity is started.
        assertEquals(null, run(stream, base + "download/getcount/999"));
        // android.R.id.message is the standard message view of an AlertDialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please Try Again", message.getText().toString());
    }
}
