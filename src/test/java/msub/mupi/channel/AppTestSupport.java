package msub.mupi.channel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the backend replacement and waits for the app's network callbacks on the main looper. */
public final class AppTestSupport {
    static {
        // Retrofit posts callbacks to the main thread only on Android's VM, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
        Backend.start();
    }

    private AppTestSupport() {}

    public static void init() {}

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
