/*
 * Both tests go through nextAfterCheck, which runs VersionChecker on a fresh host and returns the
 * class of the first activity it starts. With a matching key, the boolean passed to the checker
 * alone decides between DActivity and MainActivity.
 */
package msub.mupi.channel.Util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.Activity.DActivity;
import msub.mupi.channel.Activity.MainActivity;
import msub.mupi.channel.Activity.Screens;
import msub.mupi.channel.AppTestSupport;

/** Offline the store page gives no version, so the check falls to the backend's api4.txt key. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {
    @Before
    public void setUp() { AppTestSupport.init(); }

    /**
     * waitFor fails the test after 10 seconds if nothing is started.
     */
    private static String nextAfterCheck(boolean isZarCar) {
        AppCompatActivity host = Screens.host();
        new VersionChecker(host, isZarCar).execute();
        AppTestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void matchingKeyOpensNewsScreenWhileZatCarIsOff() {
        assertEquals(DActivity.class.getName(), nextAfterCheck(false));
    }

    @Test
    public void matchingKeyOpensHomeWhenZatCarIsOn() {
        assertEquals(MainActivity.class.getName(), nextAfterCheck(true));
    }
}
