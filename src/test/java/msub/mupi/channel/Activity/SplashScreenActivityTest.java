/*
 * Covers where the startup screen goes next. That depends on the answers to a region request and
 * an update check from the test backend, and on two stored preference flags. Tests steer the
 * backend with setRecord and setStatus, and tearDown sets those four entries back to null so
 * answers do not leak into later tests. prefs is the default SharedPreferences the activity reads
 * and writes. next waits for the first started intent and reduces it to a class name, or to its
 * data string when the intent has no component.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() { AppTestSupport.init(); }

    @After
    public void tearDown() {
        Backend.setRecord("country", null);
        Backend.setRecord("forcecheck", null);
        Backend.setStatus("api", null);
        Backend.setStatus("forcecheck", null);
    }

    static String next(Activity activity) {
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Screen changes name a class, while Install starts an intent carrying only a URI, so that
        // case returns the data string instead.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    private static void update(String show, String force) {
        // Builds the update check answer for version 7.0. show and force are passed as "0" or "1"
        // to choose no prompt, an optional update or a forced one.
        Backend.setRecord("forcecheck", "[{\"version\":\"7.0\",\"show\":\"" + show + "\",\"force\":\"" + force
                + "\",\"status\":\"Faster streams\",\"downloadlink\":\"https://play.google.com/store/apps/details?id=msub.mupi.channel\"}]");
    }

    private static AlertDialog updateDialog(Activity splash) {
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The Install label on the positive button marks the dialog as the update prompt rather
        // than another alert.
        assertEquals("Install", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void firstRunPassesRegionAndUpdateChecksThenOnboards() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MyOnBoardActivity.class.getName(), next(splash));
        // A first run with the default country answer stores isMyanmar as true.
        assertTrue(prefs.getBoolean("isMyanmar", false));
    }

    @Test
    public void unlistedCountryGoesToRegionCheck() {
        Backend.setRecord("country", "{\"countryname\":\"France\",\"countrycode\":\"FR\"}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(CountryDetectActivity.class.getName(), next(splash));
        assertFalse(prefs.getBoolean("isMyanmar", false));
    }

    @Test
    public void secondRunOfKnownRegionOpensLogin() {
        // With both flags already stored, the France answer no longer leads to the region check
        // the previous test reaches.
        prefs.edit().putBoolean("isMyanmar", true).putBoolean("isSecondTime", true).commit();
        Backend.setRecord("country", "{\"countryname\":\"France\",\"countrycode\":\"FR\"}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void newerVersionNotShownGoesOnAndOptionalUpdateCanWait() {
        update("0", "0");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MyOnBoardActivity.class.getName(), next(splash));
        // No dialog has been shown in this test before, so null proves that show "0" kept the
        // prompt back.
        assertEquals(null, ShadowDialog.getLatestDialog());

        update("1", "0");
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog dialog = updateDialog(splash);
        // The neutral button of an optional update dismisses it, and onboarding follows as if no
        // update had been offered.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(MyOnBoardActivity.class.getName(), next(splash));
    }

    @Test
    public void forcedUpdateOffersOnlyInstallOrExit() {
        update("1", "1");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog dialog = updateDialog(splash);
        // A forced prompt cannot be cancelled, so only Install or Exit leaves it; Exit finishes
        // the splash.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=msub.mupi.channel", next(splash));
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppTestSupport.waitFor(splash::isFinishing);
    }

    @Test
    public void failedRegionOrUpdateRequestOffersExit() {
        Backend.setStatus("api", 0); // the request fails
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class);
        // Screens.alert runs setup and returns the message of the new AlertDialog; its negative
        // button then finishes the activity.
        assertEquals("Please Try Again . . ", Screens.alert(splash::setup));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(splash.get()::isFinishing);

        // A 500 on the region request and a 503 on the update check each lead to the same retry
        // alert.
        Backend.setStatus("api", 500);
        assertEquals("Please Try Again . . ", Screens.alert(() -> Robolectric.buildActivity(SplashScreenActivity.class).setup()));
        Backend.setStatus("api", null);
        Backend.setStatus("forcecheck", 503);
        assertEquals("Please Try Again . . ", Screens.alert(() -> Robolectric.buildActivity(SplashScreenActivity.class).setup()));
    }
}
