package msub.mupi.channel.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

import msub.mupi.channel.Item.DevicesItem;
import msub.mupi.channel.Item.VipUserInfo;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.retrofit.Api;
import msub.mupi.channel.retrofit.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VIP info of the signed-in user (plan, end date, bound devices with their logout) and the form
 * of a VIP extension request. With the NEW_SUBSCRIPTION extra (MainActivity.SubScribe) the same
 * form asks for a new subscription instead.
 */
public class VipExtensionActivity extends AppCompatActivity {

    public static final String NEW_SUBSCRIPTION = "subscribe";
    private static final int PICK_IMAGE = 7;

    private String userId, userName;
    private boolean newSubscription;
    private Uri imageUri;
    private LinearLayout layoutDevices;
    private EditText edtEmail, edtPayer, edtDate;
    private CheckBox chkPro;
    private ImageView imgPayment;
    private TextView txtError;
    private Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_extension);
        newSubscription = getIntent().getBooleanExtra(NEW_SUBSCRIPTION, false);
        getSupportActionBar().setTitle(newSubscription ? "Vip Subscribe" : "Vip Info");

        TextView txtUser = findViewById(R.id.txtVipUser);
        layoutDevices = findViewById(R.id.layoutDevices);
        edtEmail = findViewById(R.id.edtVipEmail);
        chkPro = findViewById(R.id.chkVipPro);
        edtPayer = findViewById(R.id.edtVipPayer);
        edtDate = findViewById(R.id.edtVipDate);
        imgPayment = findViewById(R.id.imgVipPayment);
        txtError = findViewById(R.id.txtVipError);
        btnSend = findViewById(R.id.btnVipSend);

        // The signed-in user, found as NewMovieActivity finds it: Facebook first, then Google.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (AccessToken.getCurrentAccessToken() != null) {
            userId = Profile.getCurrentProfile().getId();
            userName = Profile.getCurrentProfile().getName();
        } else if (account != null) {
            userId = account.getId();
            userName = account.getDisplayName();
            edtEmail.setText(account.getEmail());
        } else {
            MyDialog.NotLoginExit(this, "Need Login !", "Please Login First . . .");
            return;
        }
        txtUser.setText(userName + "\nUser ID : " + userId);

        if (newSubscription) {
            findViewById(R.id.layoutVipInfo).setVisibility(View.GONE);
        } else {
            edtEmail.setVisibility(View.GONE);
            chkPro.setVisibility(View.GONE);
            loadVipInfo();
        }

        findViewById(R.id.btnVipImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void loadVipInfo() {
        RetrofitClient.getInstance().getVipUserApi().getVipUserInfo(userId).enqueue(new Callback<VipUserInfo>() {
            @Override
            public void onResponse(Call<VipUserInfo> call, Response<VipUserInfo> response) {
                if (!response.isSuccessful()) return;
                VipUserInfo info = response.body();
                // VIP when the answer names the same user, as member/vip is read elsewhere.
                if (info.vipUserItem != null && userId.equals(info.vipUserItem.getUserid())) {
                    ((TextView) findViewById(R.id.txtVipPlan)).setText(
                            info.vipUserItem.getPlan().equals("1") ? "Vip Pro Member" : "Vip Member");
                    ((TextView) findViewById(R.id.txtVipEndDate)).setText("Exp. " + info.vipUserItem.getEnd_date());
                }
                if (info.devicesItems != null) {
                    for (DevicesItem device : info.devicesItems) addDevice(device);
                }
            }

            @Override
            public void onFailure(Call<VipUserInfo> call, Throwable t) {
                MyDialog.show(VipExtensionActivity.this, "Error!", t.getMessage());
            }
        });
    }

    /** One row per bound device, with a button that logs that device out. */
    private void addDevice(DevicesItem device) {
        LinearLayout row = new LinearLayout(this);
        TextView name = new TextView(this);
        name.setText(device.name + " (" + device.model + ", " + device.type + ")");
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button logout = new Button(this);
        logout.setText("Logout");
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitClient.getInstance().getVipUserApi().logout(device.id).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) layoutDevices.removeView(row);
                        else MyDialog.show(VipExtensionActivity.this, "Error!", "Please Try Again !");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        MyDialog.show(VipExtensionActivity.this, "Error!", t.getMessage());
                    }
                });
            }
        });
        row.addView(logout);
        layoutDevices.addView(row);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            Picasso.get().load(imageUri).fit().centerInside().into(imgPayment);
        }
    }

    private void send() {
        String payer = edtPayer.getText().toString().trim();
        String date = edtDate.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        if (payer.isEmpty() || date.isEmpty() || imageUri == null || (newSubscription && email.isEmpty())) {
            txtError.setText("Please fill in every field and choose the payment image.");
            return;
        }
        MultipartBody.Part image;
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            String type = getContentResolver().getType(imageUri);
            byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
            image = MultipartBody.Part.createFormData("img", "payment.jpg",
                    RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), bytes));
        } catch (IOException | RuntimeException e) {
            txtError.setText("The payment image cannot be read.");
            return;
        }
        txtError.setText("");
        btnSend.setEnabled(false);
        Api api = RetrofitClient.getInstance().getVipUserApi();
        Call<ResponseBody> call = newSubscription
                ? api.viprequest(text(userId), text(userName), text(payer), text(email), text(date), image,
                        text(chkPro.isChecked() ? "1" : "0"))
                : api.vipExtension(text(userId), text(payer), text(date), image);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                btnSend.setEnabled(true);
                if (response.isSuccessful())
                    MyDialog.show(VipExtensionActivity.this, "Thank You !", "Your request has been sent . . .");
                else MyDialog.show(VipExtensionActivity.this, "Error!", "Please Try Again !");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                btnSend.setEnabled(true);
                MyDialog.show(VipExtensionActivity.this, "Error!", t.getMessage());
            }
        });
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
