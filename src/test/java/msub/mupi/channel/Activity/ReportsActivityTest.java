/*
 * Drives the broken-movie report form end to end. setUp signs out, opens the page of movie "101"
 * from a home card intent, taps the report entry in the floating menu, and builds ReportsActivity
 * from the intent that tap started. Each test first notes how many "reports" the backend has
 * recorded. That keeps the count and the index right even when earlier tests left reports behind.
 * A filled form must add one report with every field mapped and then close; a form with only the
 * error text must toast, send nothing and stay open.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class ReportsActivityTest {
    private ReportsActivity form;

    /** The report form of a movie, opened from its page. */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.init();
        AppCompatActivity host = Screens.host();
        Screens.signedOut(host);
        NewMovieActivity page = Robolectric.buildActivity(NewMovieActivity.class, Screens.movieIntent(host, "101")).setup().get();
        // The report entry sits inside the floating menu, so the menu button is opened first and
        // Screens.text then finds the entry by its exact label.
        page.findViewById(R.id.rfab_button).performClick();
        Screens.text(page.findViewById(R.id.rfab_layout), "Report Broken Movie").performClick();
        form = Robolectric.buildActivity(ReportsActivity.class, Screens.started(page)).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void filledReportIsSentAndTheFormCloses() {
        int sent = Backend.recorded("reports").size();
        fill(R.id.txtQuality, "HD");
        fill(R.id.txtServer, "Megaup Server");
        fill(R.id.txtAboutError, "The link is dead");
        fill(R.id.txtName, "Aung");
        fill(R.id.txtEmail, "aung@example.com");
        form.findViewById(R.id.btnSubmit).performClick();
        // Sending happens off the main thread, so the test polls until the list grows past the
        // earlier count; get(sent) is then the first report this test added.
        AppTestSupport.waitFor(() -> Backend.recorded("reports").size() > sent);
        Map<String, String> report = Backend.recorded("reports").get(sent);
        assertEquals("The Last Harbor (2021)", report.get("moviename"));
        assertEquals("Megaup Server", report.get("movieserver"));
        assertEquals("HD", report.get("moviequality"));
        assertEquals("The link is dead", report.get("error"));
        assertEquals("Aung", report.get("username"));
        assertEquals("aung@example.com", report.get("email"));
        AppTestSupport.waitFor(() -> {
            // The form closes after a delay, so each poll moves the main looper's clock on by 700
            // ms until isFinishing turns true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            return form.isFinishing();
        });
    }

    @Test
    public void formWithEmptyFieldsIsRefused() {
        int sent = Backend.recorded("reports").size();
        fill(R.id.txtAboutError, "The link is dead");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Fill Some Information !", ShadowToast.getTextOfLatestToast());
        // Idling a full second lets any delayed send or close run before asserting that nothing
        // changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, Backend.recorded("reports").size());
        assertTrue(!form.isFinishing());
    }
}
