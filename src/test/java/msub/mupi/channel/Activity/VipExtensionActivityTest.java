/*
 * Tests the VIP request screen in two ways. A signed-in Google user reaches it through
 * MainActivity.SubScribe; a VIP opens it to see plan, expiry and bound devices. setUp signs out of
 * both login libraries and fixes the device id through LoginActivityTest.onDevice. The backend
 * keeps requests from every test, so sent filters a path's recorded forms by userid to leave only
 * the current uid's. fill types payer and date, then answers the image picker with a temporary
 * five-byte file, which the request later reports as payment.jpg with 5 bytes.
 */
package msub.mupi.channel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class VipExtensionActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.init();
        LoginManager.getInstance().logOut();
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        LoginActivityTest.onDevice("device-a");
    }

    private static List<Map<String, String>> sent(String path, String uid) {
        List<Map<String, String>> sent = Backend.recorded(path);
        sent.removeIf(form -> !uid.equals(form.get("userid")));
        return sent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the request form: payer, date and the payment image picked through the system picker. */
    private static void fill(VipExtensionActivity vip, String payer) throws Exception {
        ((EditText) vip.findViewById(R.id.edtVipPayer)).setText(payer);
        ((EditText) vip.findViewById(R.id.edtVipDate)).setText("01-06-2021");
        vip.findViewById(R.id.btnVipImage).performClick();
        Intent pick = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("payment", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5});
        // receiveResult hands the file URI back as if the user had picked it, so the form holds an
        // image before sending.
        shadowOf(vip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static void assertThanked() {
        // The thank-you dialog appears only after the backend answers, so the wait needs a dialog
        // that is showing, not just created.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your request has been sent . . .",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void subscriptionIsRefusedWhileAFieldIsEmptyThenSent() throws Exception {
        // Signing the Google account in first is what lets the form show its email below.
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.resultFor("g-sub", "Ko Ko", "ko@example.com", null));
        AppCompatActivity host = Screens.host();
        MainActivity.SubScribe(host);
        VipExtensionActivity vip = Robolectric.buildActivity(VipExtensionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Vip Subscribe", vip.getSupportActionBar().getTitle());
        assertEquals("ko@example.com", text(vip, R.id.edtVipEmail));

        // An empty payer must block sending and show the error, even with the date and image
        // filled.
        fill(vip, "");
        vip.findViewById(R.id.btnVipSend).performClick();
        assertEquals("Please fill in every field and choose the payment image.", text(vip, R.id.txtVipError));

        ((EditText) vip.findViewById(R.id.edtVipPayer)).setText("U Ba");
        ((CheckBox) vip.findViewById(R.id.chkVipPro)).setChecked(true);
        vip.findViewById(R.id.btnVipSend).performClick();
        assertThanked();
        assertEquals(1, sent("viprequest", "g-sub").size());
        Map<String, String> request = sent("viprequest", "g-sub").get(0);
        assertEquals("Ko Ko", request.get("username"));
        assertEquals("U Ba", request.get("bayname"));
        assertEquals("ko@example.com", request.get("email"));
        assertEquals("01-06-2021", request.get("date"));
        assertEquals("1", request.get("pro"));
        assertEquals("payment.jpg (5 bytes)", request.get("img"));
    }

    @Test
    public void vipInfoListsTheBoundDeviceToLogOutAndSendsAnExtension() throws Exception {
        Backend.makeVip("g-ext", "1", "31-12-2099");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.signIn(login, R.id.btnGoogle, GoogleSignIn.resultFor("g-ext", "Hla Hla", "hla@example.com", null));
        // Signing in records this device with the backend; waiting for that record means the
        // device list below has an entry to show.
        AppTestSupport.waitFor(() -> sent("send/device", "g-ext").size() == 1);

        VipExtensionActivity vip = Robolectric.buildActivity(VipExtensionActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(vip, R.id.txtVipPlan).equals("Vip Pro Member"));
        assertEquals("Exp. 31-12-2099", text(vip, R.id.txtVipEndDate));
        LinearLayout devices = vip.findViewById(R.id.layoutDevices);
        assertEquals(1, devices.getChildCount());
        // Logging out the bound device removes its row once the backend answers.
        Screens.text(devices, "Logout").performClick();
        AppTestSupport.waitFor(() -> devices.getChildCount() == 0);

        fill(vip, "U Hla");
        vip.findViewById(R.id.btnVipSend).performClick();
        assertThanked();
        Map<String, String> request = sent("viprequest", "g-ext").get(0);
        assertEquals("U Hla", request.get("bayname"));
        assertEquals("01-06-2021", request.get("date"));
        assertEquals("payment.jpg (5 bytes)", request.get("img"));
        // For an existing VIP the extension request leaves out the email field, unlike the
        // subscription request above.
        assertFalse(request.containsKey("email"));
    }
}
