package msub.mupi.channel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the backend replacement and waits for the app's network callbacks on the main looper. */
public final class AppTestSupport {
    static {
        // Retrofit posts callbacks to the main thread only on Android's VM, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // Runs once when the class is loaded, so the backend is up before any test calls init.
        Backend.start();
    }

    private AppTestSupport() {}

    /** Call in @Before: installs what the manifest declares and Robolectric does not (Picasso's provider). */
    public static void init() {
        // Must run before every test. A content provider set up by Robolectric belongs to that
        // test's application only.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public static void waitFor(BooleanSupplier done) {
        // Fails after 10 s. The looper is idled before each check so that posted callbacks run,
        // then the thread sleeps so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
