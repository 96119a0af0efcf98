/*
 * Checks VipExpireWarning's dialog against expiry dates relative to now, written as dd-MM-yyyy.
 * The first test expects a dialog two days ahead whose extend button opens VipExtensionActivity,
 * and no new dialog on a second call. The second test expects nothing five days ahead, nor one day
 * ahead once isVip is false.
 */
package msub.mupi.channel.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.Activity.Screens;
import msub.mupi.channel.Activity.SplashScreenActivity;
import msub.mupi.channel.Activity.VipExtensionActivity;

@RunWith(RobolectricTestRunner.class)
public class VipExpireWarningTest {
    @Before
    public void setUp() {
        // These static flags outlive a test, and the second test sets isVip false, so both are
        // reset before each test.
        LoginActivity.isVip = true;
        SplashScreenActivity.vipWarning = true;
    }

    /**
     * For days = 2, the date two days after now with the time of day dropped; Locale.US keeps the
     * digits ASCII.
     */
    private static String daysAhead(int days) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    @Test
    public void underThreeDaysLeftWarnsOnceAndExtendOpensVipScreen() {
        AppCompatActivity host = Screens.host();
        VipExpireWarning.expireWaringDialog(host, daysAhead(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is the first child of the first child of the content view, so this depends
        // on the dialog's layout.
        TextView message = (TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The day count may be 1 or 2, since daysAhead(2) drops the time of day; the first
        // argument shows the real text on failure.
        assertTrue(message.getText().toString(), message.getText().toString().matches("Vip သက်တမ်းကုန်ဖို့ [12] ရက်သာလိုပါတော့သည်။"));
        ((Button) Screens.text(dialog.getWindow().getDecorView(), "သက်တမ်းတိုးရန်")).performClick();
        assertEquals(VipExtensionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        VipExpireWarning.expireWaringDialog(host, daysAhead(2));
        // An unchanged latest dialog means the second call showed nothing new.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void threeOrMoreDaysLeftOrNotVipShowNothing() {
        AppCompatActivity host = Screens.host();
        VipExpireWarning.expireWaringDialog(host, daysAhead(5));
        LoginActivity.isVip = false;
        VipExpireWarning.expireWaringDialog(host, daysAhead(1));
        // Robolectric clears its dialog record between tests, so null means neither call showed a
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
