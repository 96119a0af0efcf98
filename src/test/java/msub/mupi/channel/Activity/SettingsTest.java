/*
 * Checks that choices made on the Settings preference screen are stored where ZorU, eplus and
 * ServerCheck read them back. tap idles the main looper, lays the window out at a fixed size, then
 * clicks the row whose Preference key matches. It idles again so the click's work lands before the
 * next assertion. The test asserts the starting values, flips three choices, and checks that the
 * "facebook" row starts an activity whose data is VersionChecker.FACEBOOK_URL.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import msub.mupi.channel.Util.ServerCheck;
import msub.mupi.channel.Util.VersionChecker;
import msub.mupi.channel.Util.ZorU;
import msub.mupi.channel.Util.eplus;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Taps the preference of this key in the Settings screen's list, as a user does. */
    static void tap(Settings settings, String key) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = settings.getWindow().getDecorView();
        // Measuring and laying out the decor view at 720 by 1280 pixels sets the list out as on a
        // screen before its rows are clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                shadowOf(list).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A key with no matching row fails the test here instead of silently clicking nothing.
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void choicesMadeInSettingsAreReadBackAndFacebookOpensThePage() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(ZorU.isUnicode(settings));
        assertTrue(eplus.isOn(settings));
        assertTrue(ServerCheck.isSingapore(settings));

        tap(settings, "unicode");
        tap(settings, "18plus");
        tap(settings, "server");
        // The "server" row opens a list dialog; choosing item 1 moves the setting away from the
        // default asserted above, and idling lets the choice be saved.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ZorU.isUnicode(settings));
        assertFalse(eplus.isOn(settings));
        assertFalse(ServerCheck.isSingapore(settings));

        tap(settings, "facebook");
        assertEquals(VersionChecker.FACEBOOK_URL, shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
