package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Before
    public void setUp() { AppTestSupport.init(); }

    @Test
    public void firstRunPassesRegionAndUpdateChecksThenOnboards() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyOnBoardActivity.class.getName(), next.getComponent().getClassName());
    }
}
