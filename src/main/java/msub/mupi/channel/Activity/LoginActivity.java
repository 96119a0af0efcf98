/*
 * Signs a user in with Facebook or Google, looks up the account's VIP record on the app's server,
 * and ties the membership to a single device. onCreate works out the device type and ID, builds
 * two hashed URL tokens, wipes the local Room databases on first run, and wires up both sign-in
 * clients. Both login paths end in the same chain of calls. GetData (Facebook) or CheckGoogleData
 * (Google, reached through onActivityResult, handleSignInResult and updateUI) asks for the VIP
 * record, then asks for the bound device, and then binds this device through saveDevice, accepts
 * it, or signs the user out. The outcome is published in public static fields and in the layout's
 * visibility states.
 */
package msub.mupi.channel.Activity;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaredrummler.android.device.DeviceName;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ornach.nobobutton.NoboButton;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Fav.FavRoom;
import msub.mupi.channel.Item.AdsItem;
import msub.mupi.channel.Item.DevicesItem;
import msub.mupi.channel.Item.VipUserItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Room.DatabaseClient;
import msub.mupi.channel.Room.MoviesRoom;
import msub.mupi.channel.SeriesRoom.SeriesDatabaseClient;
import msub.mupi.channel.SeriesRoom.SeriesRoom;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.NetWorkCheck;
import msub.mupi.channel.Util.TypeFaceProvider;
import msub.mupi.channel.helper.MyApplication;
import msub.mupi.channel.recent.RecentDatabaseClient;
import msub.mupi.channel.recent.RecentRoom;
import msub.mupi.channel.retrofit.RetrofitClient;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.mindrot.jbcrypt.BCrypt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Request code for the Google sign-in screen; onActivityResult uses it to tell that result
     * apart, after first passing every result to the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Set true only after the device check accepts this device (first binding or matching ID).
     * Every sign-out or reset path sets it back to false.
     */
    public static boolean isVip;
    public static boolean isAdmob;
    /**
     * Copied from the VIP record's end date whenever the device query succeeds, in both login
     * flows. This includes the case where the device is rejected.
     */
    public static String strEndate;
    CallbackManager callbackManager;
    LoginButton loginButton;
    private TextView txtAppName, txtLogin, txtUserID;
    private TextView txtExpire, txtUserName, txtVip;
    private String strUserID;
    private KProgressHUD progressHUD;
    private Typeface ubuntu;
    private CircleImageView ImgProfile;
    GoogleSignInClient mGoogleSignInClient;
    private NoboButton btnFacebook,btnGoogle, btnLetGo;
    Picasso picasso;
    SharedPreferences prefs;
    /**
     * Bcrypt hashes created fresh in each onCreate, with every "/" replaced by the text "sla".
     */
    public static String urlMovie,urlSeries;
    AdsItem adsItems;
    VipUserItem vipUserItems;
    DevicesItem devicesItems;
    /**
     * type is one of "TV", "Tablet" or "Phone". androidID is compared with the device ID the
     * server has bound to the account.
     */
    private String type, androidID, deviceName, deviceModel;
    /**
     * Holds the stored preference of the same name. ClearDB runs only while it is false and sets
     * it true once all deletes finish, so later launches skip the wipe.
     */
    Boolean isNeedDbDestory;
    private AccessTokenTracker accessTokenTracker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Keeps the display awake for as long as this screen is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().hide();

        // DeviceName must be initialised before the name and model lookups on the next two lines.
        // Both values are later sent by saveDevice.
        DeviceName.init(this);
        deviceName = DeviceName.getDeviceName();
        deviceModel = DeviceName.getDeviceInfo(this).model;
        // This per-device identifier is what the server stores when the device is bound, and what
        // later device queries are checked against.
        androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Television UI mode takes precedence over screen size. Only non-TV devices go on to the
        // diagonal check in checkIsTablet, for example a 7.08 inch screen becomes "Tablet".
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) type = "TV";
        else if (checkIsTablet()) type = "Tablet";
        else type = "Phone";

        // The HUD is built once here and shown by GetData and updateUI. It is cancellable, so the
        // user can dismiss it while a request is still running.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Each gensalt call produces a new random salt, so the two hashes differ from each other
        // and from one launch to the next, even though the input is the same.
        String movieHash = BCrypt.hashpw(MyApplication.Hash, BCrypt.gensalt());
        String seriesHash = BCrypt.hashpw(MyApplication.Hash, BCrypt.gensalt());
        // The bcrypt output alphabet includes "/", which is swapped for "sla", for example "ab/cd"
        // becomes "abslacd". Other characters such as "." are left as they are.
        urlMovie = movieHash.replace("/", "sla");
        urlSeries = seriesHash.replace("/", "sla");

        //initialize
        loginButton = findViewById(R.id.login_button);
        txtAppName = findViewById(R.id.txtAppName);
        txtLogin = findViewById(R.id.txtLogin);
        ImgProfile = findViewById(R.id.profile_image);
        txtExpire = findViewById(R.id.txtExpire);
        txtUserName = findViewById(R.id.txtUserName);
        txtVip = findViewById(R.id.txtVip);
        btnLetGo = findViewById(R.id.btnLetGo);
        txtUserID = findViewById(R.id.txtUserID);
        btnFacebook = findViewById(R.id.btnFacebook);
        btnGoogle = findViewById(R.id.btnGoogle);

        ubuntu = TypeFaceProvider.getTypeFace(this, "ubuntu.regular");

        txtAppName.setTypeface(ubuntu);
        txtLogin.setTypeface(ubuntu);
        txtVip.setTypeface(ubuntu);
        txtUserName.setTypeface(ubuntu);
        txtExpire.setTypeface(ubuntu);
        txtUserID.setTypeface(ubuntu);

        // Default shared preferences hold the wipe flag plus the "swe" and "kyi" flags written
        // after a VIP match.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        isNeedDbDestory = prefs.getBoolean("isNeedDbDestory", false);
        // First-run cleanup: the four local databases are emptied on a background thread, and the
        // flag is set when that thread finishes.
        if (!isNeedDbDestory) {
            ClearDB();
        }


        //google sign in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // One button handles both Google sign-in and sign-out, chosen by its label. signOut sets a
        // label containing "Sign", while CheckGoogleData sets "Log Out", which does not.
        btnGoogle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnGoogle.getText().contains("Sign")) {
                    signIn();
                } else {
                    signOut();
                }
            }
        });


        //Check Net Work Connection
        if (NetWorkCheck.isInternetAvailable(getApplicationContext())) {
            boolean noToken;
            // noToken is true when no Facebook access token is cached from an earlier session.
            if (AccessToken.getCurrentAccessToken() != null) noToken = false;
            else noToken = true;

            picasso = Picasso.get();

            // The stored token's profile may not be loaded yet; the user then signs in again.
            if (!noToken && Profile.getCurrentProfile() != null) {
                // Restores a cached Facebook session through the same GetData path as a fresh
                // login, using the stored profile's name and ID.
                GetData(Profile.getCurrentProfile().getName(),Profile.getCurrentProfile().getId());
            } else {
                // Signed-out layout: profile views hidden and VIP status cleared.
                ImgProfile.setVisibility(View.GONE);
                txtUserName.setVisibility(View.GONE);
                txtExpire.setVisibility(View.GONE);
                txtVip.setVisibility(View.GONE);
                txtUserID.setVisibility(View.GONE);
                isVip = false;
            }

            //Facebook
            loginButton.setPermissions(Arrays.asList("email", "public_profile"));
            // Login results only reach the callback below if this manager gets the activity
            // result, which is why onActivityResult forwards every result to it.
            callbackManager = CallbackManager.Factory.create();
            loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // After a successful login, the Graph "me" request fetches the user's own ID
                    // and name. These are passed to GetData, the same entry point used for a
                    // restored session.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    // Logs the raw Graph response, including any error it carries.
                                    Log.v("LoginActivity", response.toString());
                                    // A failed request has no object, only the response's error.
                                    if (object == null) {
                                        MyDialog.show(LoginActivity.this, "Error!", "Please Try Again !");
                                        return;
                                    }
                                    try {
                                        GetData(object.getString("name"),object.getString("id"));

                                        String picture = object.getJSONObject("picture")
                                                .getJSONObject("data").getString("url");
                                        URL imageUrl = new URL(picture);
                                    } catch (JSONException | MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // Limits the Graph reply to the listed fields. The parameters must be set
                    // before executeAsync sends the request.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException exception) {
                }
            });


            // Reacts only when the token becomes null, such as after a logout from the LoginButton
            // or the LoginManager.logOut call in GetData. It then restores the signed-out layout
            // with the sign-in buttons shown.
            accessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(
                        AccessToken oldAccessToken, com.facebook.AccessToken currentAccessToken) {
                    if (currentAccessToken == null) {
                        ImgProfile.setVisibility(View.GONE);
                        txtUserName.setVisibility(View.GONE);
                        txtExpire.setVisibility(View.GONE);
                        txtVip.setVisibility(View.GONE);
                        isVip = false;
                        btnFacebook.setVisibility(View.VISIBLE);
                        btnGoogle.setVisibility(View.VISIBLE);
                        loginButton.setVisibility(View.GONE);
                        txtUserID.setVisibility(View.GONE);
                    }
                }
            };

        } else {
            MyDialog.ForceClose(this, "Internet Connection Error !", "Please Try Again . . .");
        }


        // Opens MainActivity whatever the login state. This activity is not finished, so it
        // remains underneath.
        btnLetGo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The tracker exists only if onCreate found a network connection, hence the null check
        // before stopping it.
        if (accessTokenTracker != null) accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook sees every result first. The Google branch handles only the RC_SIGN_IN request
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. updateUI ignores its
     * argument and re-reads the last signed-in account, so passing null still shows the signed-out
     * layout only when no account is stored.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            updateUI(null);
        }
    }

    /**
     * Facebook side of the VIP check. It shows the HUD, loads the avatar (using the launcher icon
     * while loading, on error or for a null URL), then fetches the VIP record by user ID. Only
     * when the returned record's userid equals the requested ID does it go on to the device query;
     * otherwise the user is shown as a normal member.
     */
    private void GetData(String proFileName,String userid) {
        progressHUD.show();
        // Avatar address built from the Graph picture endpoint, the user ID and the large size
        // option.
        String imageUrl = "https://graph.facebook.com/" + userid + "/picture?type=large";
        Glide.with(this).load(imageUrl)
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
                .into(ImgProfile);

            RetrofitClient.getInstance().
                getVipUserApi().getVipUser(userid).
                enqueue(new Callback<VipUserItem>() {
                    @Override
                    public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                        if (response.isSuccessful()) {
                            vipUserItems = response.body();
                            // The signed-in layout swaps the Facebook and Google buttons for the
                            // SDK LoginButton, which then serves as the Facebook logout control.
                            ImgProfile.setVisibility(View.VISIBLE);
                            txtUserName.setVisibility(View.VISIBLE);
                            txtExpire.setVisibility(View.VISIBLE);
                            txtVip.setVisibility(View.VISIBLE);
                            txtUserID.setVisibility(View.VISIBLE);
                            btnFacebook.setVisibility(View.GONE);
                            btnGoogle.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);

                            txtUserName.setText(proFileName);
                            txtUserID.setText("User ID : " + userid + " ");

                            // A record whose userid differs from the requested ID is treated as
                            // having no VIP membership, leading to the "Normal Member" branch
                            // below.
                            if (response.body().getUserid().equals(userid)) {

                                // commit writes synchronously, one edit per key. This class only
                                // ever sets these two flags to true.
                                prefs.edit().putBoolean("swe", true).commit();
                                prefs.edit().putBoolean("kyi", true).commit();

                                // Asks the server which device is bound to this user for the
                                // current device type. The three branches below depend on the
                                // androidid it returns.
                                RetrofitClient.getInstance().getDevices().
                                        getDevices(userid,type).
                                        enqueue(new Callback<DevicesItem>() {
                                            @Override
                                            public void onResponse(Call<DevicesItem> call, Response<DevicesItem> response) {
                                                if (response.isSuccessful()) {
                                                    devicesItems = response.body();
                                                    // The value "dummy" is treated as no device bound
                                                    // yet. The user is granted VIP, plan "1" is shown as
                                                    // Pro and any other plan as plain VIP, and this
                                                    // device is sent to the server by saveDevice.
                                                    if (devicesItems.androidid.equals("dummy")) {
                                                        isVip = true;
                                                        txtExpire.setVisibility(View.VISIBLE);
                                                        if (vipUserItems.getPlan().equals("1"))
                                                            txtVip.setText("Vip Pro Member");
                                                        else txtVip.setText("Vip Member");
                                                        txtExpire.setText("Exp. " + vipUserItems.getEnd_date());
                                                        saveDevice(userid);
                                                    }
                                                    else if (devicesItems.androidid.equals(androidID)) {

                                                        isVip = true;
                                                        txtExpire.setVisibility(View.VISIBLE);
                                                        if (vipUserItems.getPlan().equals("1"))
                                                            txtVip.setText("Vip Pro Member");
                                                        else txtVip.setText("Vip Member");
                                                        txtExpire.setText("Exp. " + vipUserItems.getEnd_date());
                                                    } else {

                                                        // A different device holds the account. Logging out
                                                        // of Facebook also fires the access token tracker,
                                                        // and the layout is reset here as well before the
                                                        // message is shown.
                                                        LoginManager.getInstance().logOut();
                                                        ImgProfile.setVisibility(View.GONE);
                                                        txtUserName.setVisibility(View.GONE);
                                                        txtExpire.setVisibility(View.GONE);
                                                        txtVip.setVisibility(View.GONE);
                                                        isVip = false;
                                                        btnFacebook.setVisibility(View.VISIBLE);
                                                        btnGoogle.setVisibility(View.VISIBLE);
                                                        loginButton.setVisibility(View.GONE);
                                                        txtUserID.setVisibility(View.GONE);

                                                        MyDialog.show(LoginActivity.this, "Sorry!", "Your account has been logged in on another device . . .");
                                                    }
                                                    // Set in all three device cases, including the
                                                    // rejected one, once the device response succeeds.
                                                    strEndate = vipUserItems.getEnd_date();
                                                    progressHUD.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DevicesItem> call, Throwable t) {
                                                // Shows the network error message from the device
                                                // query.
                                                MyDialog.show(LoginActivity.this, "Error!", t.getMessage());
                                            }
                                        });

                            } else {

                                // A non-matching record leaves the user signed in but without VIP:
                                // the expiry line is hidden and the label reads "Normal Member".
                                isVip = false;
                                txtExpire.setVisibility(View.GONE);
                                txtVip.setText("Normal Member");
                                progressHUD.dismiss();
                            }
                            // Runs straight after the device query is enqueued, so in the VIP
                            // branch the HUD closes before that query's answer arrives.
                            progressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<VipUserItem> call, Throwable t) {
                        progressHUD.dismiss();
                        MyDialog.show(LoginActivity.this, "Error!", t.getMessage());
                    }

                });
    }


    /**
     * Google counterpart of GetData, using the account ID and photo. It differs in that it
     * relabels the Google button "Log Out", keeps that button visible, hides the Facebook
     * LoginButton, and calls signOut when the device is rejected. The HUD is shown by updateUI,
     * not here.
     */
    private void CheckGoogleData(GoogleSignInAccount account) {

            RetrofitClient.getInstance().
                getVipUserApi().getVipUser(account.getId()).
                enqueue(new Callback<VipUserItem>() {
                    @Override
                    public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                        if (response.isSuccessful()) {
                            vipUserItems = response.body();
                            // getPhotoUrl can be null when the account has no photo. Glide then
                            // shows the fallback image.
                            Glide.with(LoginActivity.this).load(account.getPhotoUrl())
                                    .centerCrop()
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .fallback(R.mipmap.ic_launcher)
                                    .into(ImgProfile);

                            btnGoogle.setText("Log Out");
                            ImgProfile.setVisibility(View.VISIBLE);
                            txtUserName.setVisibility(View.VISIBLE);
                            txtExpire.setVisibility(View.VISIBLE);
                            txtVip.setVisibility(View.VISIBLE);
                            txtUserID.setVisibility(View.VISIBLE);
                            btnFacebook.setVisibility(View.GONE);
                            btnGoogle.setVisibility(View.VISIBLE);
                            loginButton.setVisibility(View.GONE);

                            txtUserName.setText(account.getDisplayName());
                            txtUserID.setText("User ID : " + account.getId() + " ");

                            // Same membership test as GetData: the VIP record counts only if its
                            // userid equals the Google account ID.
                            if (response.body().getUserid().equals(account.getId())) {

                                prefs.edit().putBoolean("swe", true).commit();
                                prefs.edit().putBoolean("kyi", true).commit();

                                // Device query keyed by the Google account ID and device type. Its
                                // three outcomes match those in GetData.
                                RetrofitClient.getInstance().getDevices().
                                        getDevices(account.getId(),type).
                                        enqueue(new Callback<DevicesItem>() {
                                            @Override
                                            public void onResponse(Call<DevicesItem> call, Response<DevicesItem> response) {
                                                if (response.isSuccessful()) {
                                                    devicesItems = response.body();
                                                    if (devicesItems.androidid.equals("dummy")) {
                                                        isVip = true;
                                                        txtExpire.setVisibility(View.VISIBLE);
                                                        if (vipUserItems.getPlan().equals("1"))
                                                            txtVip.setText("Vip Pro Member");
                                                        else txtVip.setText("Vip Member");
                                                        txtExpire.setText("Exp. " + vipUserItems.getEnd_date());
                                                        saveDevice(account.getId());
                                                    }
                                                    else if (devicesItems.androidid.equals(androidID)) {

                                                        isVip = true;
                                                        txtExpire.setVisibility(View.VISIBLE);
                                                        if (vipUserItems.getPlan().equals("1"))
                                                            txtVip.setText("Vip Pro Member");
                                                        else txtVip.setText("Vip Member");
                                                        txtExpire.setText("Exp. " + vipUserItems.getEnd_date());
                                                    } else {

                                                        // signOut resets the layout and then revokes Google
                                                        // access. The HUD is still dismissed below because
                                                        // strEndate and dismiss run after every branch.
                                                        MyDialog.show(LoginActivity.this, "Sorry!", "Your account has been logged in on another device . . .");
                                                        signOut();
                                                    }
                                                    strEndate = vipUserItems.getEnd_date();
                                                    progressHUD.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DevicesItem> call, Throwable t) {
                                                MyDialog.show(LoginActivity.this, "Error!", t.getMessage());
                                            }
                                        });

                            } else {
                                // Non-VIP Google user: stays signed in and is labelled "Normal
                                // Member".
                                isVip = false;
                                txtExpire.setVisibility(View.GONE);
                                txtVip.setText("Normal Member");
                                progressHUD.dismiss();
                            }
                            progressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<VipUserItem> call, Throwable t) {
                        progressHUD.dismiss();
                        MyDialog.show(LoginActivity.this, "Error!", t.getMessage());
                    }

                });
    }


    /**
     * Shows the HUD, then branches on the account Google has stored rather than on the argument.
     * With no stored account it shows the signed-out layout and closes the HUD; otherwise
     * CheckGoogleData runs the server checks.
     */
    private void updateUI(GoogleSignInAccount account) {
        GoogleSignInAccount alreadyloggedAccount = GoogleSignIn.getLastSignedInAccount(this);
        progressHUD.show();

        if (alreadyloggedAccount == null) {

            ImgProfile.setVisibility(View.GONE);
            txtUserName.setVisibility(View.GONE);
            txtExpire.setVisibility(View.GONE);
            txtVip.setVisibility(View.GONE);
            isVip = false;
            btnFacebook.setVisibility(View.VISIBLE);
            btnGoogle.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            progressHUD.dismiss();

        } else {
            CheckGoogleData(alreadyloggedAccount);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each time the activity becomes visible with a stored Google account, the VIP and device
     * checks run again against the server.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            updateUI(account);
        }
    }


    /**
     * The chosen account comes back through onActivityResult with RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * The completion listener runs whether or not sign-out succeeded. It clears the texts, resets
     * the avatar to the launcher icon, restores a label containing "Sign" so the next click signs
     * in, and then revokes access.
     */
    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        txtUserID.setText("");
                        txtUserName.setText("");
                        txtExpire.setText("");
                        txtVip.setText("");

                        ImgProfile.setImageResource(R.mipmap.ic_launcher);
                        ImgProfile.setVisibility(View.GONE);
                        txtUserName.setVisibility(View.GONE);
                        txtExpire.setVisibility(View.GONE);
                        txtVip.setVisibility(View.GONE);
                        isVip = false;
                        btnFacebook.setVisibility(View.VISIBLE);
                        btnGoogle.setVisibility(View.VISIBLE);
                        btnGoogle.setText("Sign in With Google");
                        loginButton.setVisibility(View.GONE);
                        txtUserID.setVisibility(View.GONE);
                        revokeAccess();
                    }
                });
    }

    /**
     * Beyond signOut, this removes the grant the app holds for the account. Its result is ignored.
     */
    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    /**
     * Room queries run on a new thread, off the main thread. The getAll lists are used only as
     * null checks before each deleteAll. The order is movies, series, favourites, recent.
     */
    public void ClearDB() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                final List<FavRoom> favourites = FavDatabaseClient.getInstance(LoginActivity.this).getFavAppDatabase()
                        .favRoomDao()
                        .getAll();

                final List<RecentRoom> recent = RecentDatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                        .recentRoomDao()
                        .getAll();

                final List<MoviesRoom> movies = DatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                        .moviesRoomDao()
                        .getAll();

                final List<SeriesRoom> series = SeriesDatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                        .seriesRoomDao()
                        .getAll();


                if (movies != null) {
                    DatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                            .moviesRoomDao()
                            .deleteAll();

                }
                if (series != null) {
                    SeriesDatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                            .seriesRoomDao()
                            .deleteAll();

                }

                if (favourites != null) {
                    FavDatabaseClient.getInstance(LoginActivity.this).getFavAppDatabase()
                            .favRoomDao()
                            .deleteAll();
                }
                if (recent != null) {
                    RecentDatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                            .recentRoomDao()
                            .deleteAll();
                }
                // Written last, so if the process stops mid-wipe the flag stays false and the next
                // launch wipes again.
                prefs.edit().putBoolean("isNeedDbDestory", true).commit();

            }
        });
        thread.start();
    }

    /**
     * These choose which tables destoryDatabase empties. Both default to false.
     */
    boolean FavOn;
    boolean RecentOn;

    /**
     * Clears the favourite and/or recent table on an AsyncTask background thread, depending on
     * FavOn and RecentOn.
     */
    private void destoryDatabase() {
        class DestoryDatabase extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                if (FavOn)
                    FavDatabaseClient.getInstance(LoginActivity.this).getFavAppDatabase()
                            .favRoomDao()
                            .deleteAll();
                if (RecentOn)
                    RecentDatabaseClient.getInstance(LoginActivity.this).getAppDatabase()
                            .recentRoomDao()
                            .deleteAll();
                return null;
            }
        }
        DestoryDatabase dd = new DestoryDatabase();
        dd.execute();
    }


    /**
     * Forwards a click on btnFacebook to the SDK LoginButton so its login flow starts. Clicks from
     * any other view do nothing.
     */
    public void onClickButton(View view) {
        if (view == this.btnFacebook) {
            loginButton.performClick();
        }
    }


    /**
     * Registers this device for the user by sending androidID, type, name, model and user ID. The
     * toast appears for any HTTP response, since Retrofit calls onResponse for error status codes
     * too. Only transport failures reach the dialog.
     */
    private void saveDevice(String uid) {

        RetrofitClient.getInstance().
                sendDevice().
                sendDevice(androidID, type, deviceName, deviceModel, uid).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        Toast.makeText(LoginActivity.this, "Binding Device - " + deviceName + " (" + deviceModel + ")", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        MyDialog.show(LoginActivity.this, "Error",t.getMessage());
                    }
                });
    }

    /**
     * Works out the physical diagonal as pixels divided by dpi on each axis. For example,
     * 1200x1920 at 320 dpi gives 3.75 by 6.0 inches, about 7.08 diagonally, so it counts as a
     * tablet. 1080x2340 at 420 dpi gives about 6.14, so it counts as a phone.
     */
    private boolean checkIsTablet() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        // 6.5 inches is the cut-off; a diagonal equal to it counts as a tablet.
        return diagonalInches >= 6.5;
    }

}
