package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class DActivityTest {
    @Test
    public void newsScreenAsksForZatCarUntilItIsSwitchedOnInSettingsFromItsMenu() {
        DActivity news = Robolectric.buildActivity(DActivity.class).setup().get();
        assertEquals("Setting ထဲက Show ZatCar ကို On ပေးပါ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Counts the dialogs shown so far, so that the last assertion can prove the second screen
        // added none.
        int shown = ShadowDialog.getShownDialogs().size();

        shadowOf(news).clickMenuItem(R.id.settings);
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(Settings.class.getName(), open.getComponent().getClassName());
        // Taps the zatcarg preference in the opened settings screen, which switches it on.
        SettingsTest.tap(Robolectric.buildActivity(Settings.class, open).setup().get(), "zatcarg");

        // A fresh instance reads the saved preference during setup, so this time it must not show
        // the alert.
        Robolectric.buildActivity(DActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
