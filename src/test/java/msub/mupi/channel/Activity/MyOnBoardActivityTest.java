/*
 * Steps MyOnBoardActivity through its five cards with the ">" button, then checks that "Ready !"
 * appears only on the last one, that tapping it stores "isSecondTime" as true and that it starts
 * LoginActivity.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MyOnBoardActivityTest {
    @Test
    public void readyOnTheLastCardRemembersTheRunAndOpensLogin() {
        MyOnBoardActivity activity = Robolectric.buildActivity(MyOnBoardActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        View ready = Screens.text(root, "Ready !");
        // Four taps move from card 1 to card 5; before each tap "Ready !" is still hidden.
        for (int card = 1; card < 5; card++) {
            assertEquals(View.GONE, ready.getVisibility());
            Screens.text(root, ">").performClick();
        }
        assertEquals(View.VISIBLE, ready.getVisibility());
        ready.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isSecondTime", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
