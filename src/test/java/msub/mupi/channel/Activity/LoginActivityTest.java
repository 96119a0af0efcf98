/*
 * Drives LoginActivity under Robolectric through Google and Facebook sign-in, sign-out, the
 * first-run database wipe and device binding for VIP accounts. Each test opens a fresh activity
 * and feeds a provider result back through signIn, as if the sign-in screen had returned. It then
 * reads the profile views, the static LoginActivity.isVip and the binding forms the in-process
 * Backend recorded. The device id lives in the secure settings, so calling onDevice between two
 * opens makes the second activity act as another phone signed in to the same account.
 */
package msub.mupi.channel.Activity;

import static msub.mupi.channel.DbTestSupport.bg;
import static msub.mupi.channel.DbTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ornach.nobobutton.NoboButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoom;
import msub.mupi.channel.Fav.FavRoomDao;
import msub.mupi.channel.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.init();
        // Both providers are signed out so no account is left over from an earlier test; the
        // profile assertions below expect a signed-out start.
        LoginManager.getInstance().logOut();
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        // Every test begins on "device-a"; the VIP tests later switch to "device-b" to act as a
        // second phone.
        onDevice("device-a");
    }

    /**
     * Writes Settings.Secure.ANDROID_ID, which comes back as the "androidid" field of the binding
     * form, as the Facebook VIP test checks.
     */
    static void onDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private static LoginActivity open() {
        // setup() runs create, start and resume, so any stored sign-in has already been checked
        // when the activity is returned.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Clicks the provider button, takes the sign-in activity it started and delivers RESULT_OK
     * with the given result, as if the user had finished signing in; MainActivityTest reuses this.
     */
    static void signIn(LoginActivity login, int button, Intent result) {
        login.findViewById(button).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, result);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Keeps only the "send/device" forms whose "userid" equals uid; an empty list means the
     * account never bound a device, as for a normal member.
     */
    private static List<Map<String, String>> bindings(String uid) {
        List<Map<String, String>> sent = Backend.recorded("send/device");
        sent.removeIf(form -> !uid.equals(form.get("userid")));
        return sent;
    }

    /**
     * Waits for an AlertDialog because the sign-out comes after the activity opens, then checks
     * its message and that the static VIP flag is cleared.
     */
    private static void assertSignedOutAfter(String message) {
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(LoginActivity.isVip);
    }

    /**
     * A normal member gets no expiry line and no device binding, and the Google button switches
     * between "Log Out" and sign-in.
     */
    @Test
    public void googleSignInShowsNormalMemberSignOutResetsAndLetsGoOpensHome() {
        LoginActivity login = open();
        signIn(login, R.id.btnGoogle, GoogleSignIn.resultFor("g-normal", "Aung Aung", "aung@example.com", null));
        AppTestSupport.waitFor(() -> text(login, R.id.txtVip).equals("Normal Member"));
        assertEquals("Aung Aung", text(login, R.id.txtUserName));
        assertEquals("User ID : g-normal ", text(login, R.id.txtUserID));
        assertEquals(View.GONE, login.findViewById(R.id.txtExpire).getVisibility());
        assertFalse(LoginActivity.isVip);
        assertTrue(bindings("g-normal").isEmpty());

        NoboButton google = login.findViewById(R.id.btnGoogle);
        assertEquals("Log Out", google.getText());
        google.performClick();
        AppTestSupport.waitFor(() -> google.getText().equals("Sign in With Google"));
        // Joining the three texts gives "" only when every one of them is empty.
        assertEquals("", text(login, R.id.txtUserName) + text(login, R.id.txtVip) + text(login, R.id.txtUserID));
        for (int id : new int[]{R.id.profile_image, R.id.txtUserName, R.id.txtVip, R.id.txtUserID})
            assertEquals(View.GONE, login.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnFacebook).getVisibility());
        assertNull(GoogleSignIn.getLastSignedInAccount(login));

        // Let's Go opens the home screen even while signed out.
        login.findViewById(R.id.btnLetGo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A favourite saved before the first open is gone once LoginActivity has set
     * "isNeedDbDestory".
     */
    @Test
    public void firstOpenEmptiesTheLocalDatabases() throws Exception {
        FavRoomDao fav = FavDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getFavAppDatabase().favRoomDao();
        bg(() -> {
            fav.insert(row(new FavRoom(), "101", "2021", "Action, Thriller", "english"));
            return null;
        });
        LoginActivity login = open();
        // The flag is polled rather than read once, and only then is the favourite table checked.
        AppTestSupport.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(login).getBoolean("isNeedDbDestory", false));
        assertTrue(bg(fav::getAll).isEmpty());
    }

    @Test
    public void facebookVipProBindsThisDeviceAndIsLoggedOutOnAnother() {
        // A level of "1" shows as "Vip Pro Member", while "0" in the Google test shows as "Vip
        // Member"; both show "Exp. " plus the date.
        Backend.makeVip("fb-vip", "1", "31-12-2099");
        LoginActivity login = open();
        signIn(login, R.id.btnFacebook, CallbackManager.resultFor("fb-vip", "Su Su", "su@example.com"));
        AppTestSupport.waitFor(() -> text(login, R.id.txtVip).equals("Vip Pro Member"));
        assertEquals("Exp. 31-12-2099", text(login, R.id.txtExpire));
        assertEquals("Su Su", text(login, R.id.txtUserName));
        assertTrue(LoginActivity.isVip);
        // The binding toast is waited for on its own, since it can come after the VIP text.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Binding Device - "));
        List<Map<String, String>> bound = bindings("fb-vip");
        // Exactly one form, carrying this device's id and the type "Phone".
        assertEquals(1, bound.size());
        assertEquals("device-a", bound.get(0).get("androidid"));
        assertEquals("Phone", bound.get(0).get("type"));

        // Same account read from device-b: the open signs out with a dialog, clears the Facebook
        // token and sends no new binding, so the count stays 1.
        onDevice("device-b");
        LoginActivity other = open();
        assertSignedOutAfter("Your account has been logged in on another device . . .");
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, other.findViewById(R.id.btnFacebook).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.txtVip).getVisibility());
        assertEquals(1, bindings("fb-vip").size());
    }

    @Test
    public void storedFacebookTokenWhoseProfileIsNotLoadedOpensSignedOut() {
        signIn(open(), R.id.btnFacebook, CallbackManager.resultFor("fb-normal", "Hla Hla", "hla@example.com"));
        // Clearing only the profile leaves the access token in place, which is the case this test
        // covers.
        Profile.setCurrentProfile(null);
        LoginActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnFacebook).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.txtVip).getVisibility());
        assertFalse(LoginActivity.isVip);
    }

    /**
     * A VIP account survives a reopen on the device that bound it; on another device it is signed
     * out.
     */
    @Test
    public void googleVipStaysOnItsDeviceAndIsSignedOutOnAnother() {
        Backend.makeVip("g-vip", "0", "31-12-2099");
        LoginActivity login = open();
        signIn(login, R.id.btnGoogle, GoogleSignIn.resultFor("g-vip", "Mya Mya", "mya@example.com", null));
        AppTestSupport.waitFor(() -> text(login, R.id.txtVip).equals("Vip Member"));
        assertEquals("Exp. 31-12-2099", text(login, R.id.txtExpire));
        // The binding form is waited for, since it is posted after the VIP text shows.
        AppTestSupport.waitFor(() -> bindings("g-vip").size() == 1);

        // Reopening on device-a keeps the VIP status and does not sign out.
        LoginActivity again = open();
        AppTestSupport.waitFor(() -> text(again, R.id.txtVip).equals("Vip Member"));
        assertTrue(LoginActivity.isVip);

        onDevice("device-b");
        LoginActivity other = open();
        assertSignedOutAfter("Your account has been logged in on another device . . .");
        assertNull(GoogleSignIn.getLastSignedInAccount(other));
        assertEquals("Sign in With Google", ((NoboButton) other.findViewById(R.id.btnGoogle)).getText());
        assertEquals(1, bindings("g-vip").size());
    }
}
