/*
 * Checks the code entry screen, which validates the field as soon as its text changes, with no
 * submit step. A wrong code shows the validation toast, starts nothing and leaves the isMyanmar
 * preference false. The accepted code shows the welcome toast, stores true and starts the splash
 * screen again.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class CountryDetectActivityTest {
    @Test
    public void regionCodeUnlocksAndRestartsSplashOtherCodeIsRefused() {
        CountryDetectActivity activity = Robolectric.buildActivity(CountryDetectActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.otp_view);

        code.setText("1234");
        assertEquals("Validate Error !", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the started intent, so a null here means the wrong code
        // launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isMyanmar", false));

        code.setText("1948");
        assertEquals("Welcome Myanmar !", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isMyanmar", false));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
