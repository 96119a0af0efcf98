/*
 * Shows a vertical timeline of upcoming titles fetched from the server. Non-VIP users see
 * MainActivity's interstitial if it has finished loading, plus a banner ad; for VIP users the
 * banner is hidden. The list request runs behind a progress HUD. On success the response replaces
 * upComingItems, and initView turns each item into a TimeLineModel for TimeLineAdapter. The
 * pending call is kept in a field so onDestroy can cancel it.
 */
package msub.mupi.channel.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Item.UpComingItem;
import msub.mupi.channel.R;
import msub.mupi.channel.UpComing.Orientation;
import msub.mupi.channel.UpComing.TimeLineAdapter;
import msub.mupi.channel.UpComing.TimeLineModel;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.NetWorkCheck;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private Orientation mOrientation;
    private boolean mWithLinePadding;
    private TypeFaceManager typeFaceManager;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd fInterstitialAd;
    private KProgressHUD progressHUD;
    /**
     * Reset to an empty list in onCreate and replaced by the response body on success.
     */
    public static ArrayList<UpComingItem> upComingItems;

    private TimeLineAdapter mTimeLineAdapter;
    /**
     * setDataListItems appends to this list without clearing it, so it is filled once per initView
     * call.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    private Call<ArrayList<UpComingItem>> upComingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.movie_action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reads the static LoginActivity.isVip flag. The non-VIP branch requires
        // MainActivity.mInterstitialAd to be created already, since isLoaded is called on it
        // directly.
        if (!LoginActivity.isVip){
        if (MainActivity.mInterstitialAd.isLoaded()) {
            MainActivity.mInterstitialAd.show();
        }
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        }else {
            mAdView = findViewById(R.id.adView2);
            mAdView.setVisibility(View.GONE);
        }
        typeFaceManager = new TypeFaceManager(getAssets());
        TextView view = findViewById(R.id.txtMovieTitle);
        view.setTypeface(typeFaceManager.getNotoSans());
        view.setTextSize(15);
        view.setText("Upcoming Movies & Series");
        upComingItems = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        mRecyclerView.setHasFixedSize(true);
        // The HUD is built every time but shown only when the network check passes. Because it is
        // cancellable, the user can dismiss it while the request keeps running.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        if (NetWorkCheck.isInternetAvailable(this)) {
            progressHUD.show();
            upComingCall = RetrofitClient.getInstance().getUpComingApi().getUpComing();
            upComingCall.enqueue(new Callback<ArrayList<UpComingItem>>() {
                @Override
                public void onResponse(Call<ArrayList<UpComingItem>> call, Response<ArrayList<UpComingItem>> response) {
                    if (response.isSuccessful()) {
                        progressHUD.dismiss();
                        upComingItems = response.body();

                        initView();
                    } else {
                        progressHUD.dismiss();
                        MyDialog.show(UpComingActivity.this, "Internet Error!", "Please Try Again . . ");
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<UpComingItem>> call, Throwable t) {
                    // A call cancelled in onDestroy has no screen left to tell.
                    if (call.isCanceled()) return;
                    progressHUD.dismiss();
                    MyDialog.show(UpComingActivity.this, "Internet Error!", "Please Try Again . . ");
                }
            });

        } else {
            // Offline, the error dialog appears without the HUD and without making a request, so
            // upComingCall stays null.
            MyDialog.show(UpComingActivity.this, "Internet Error!", "Please Try Again . . ");
        }

    }

    private LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void initView() {
        setDataListItems();
        mTimeLineAdapter = new TimeLineAdapter(this, mDataList, Orientation.VERTICAL, true);
        mRecyclerView.setAdapter(mTimeLineAdapter);
    }

    /**
     * Copies name, date, status and image from each item in list order; an empty response gives an
     * empty timeline.
     */
    private void setDataListItems() {


        for (int i = 0; i < upComingItems.size(); i++) {
            mDataList.add(new TimeLineModel(upComingItems.get(i).getName(), upComingItems.get(i).getDate(), upComingItems.get(i).getStatus(), upComingItems.get(i).getImage()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow uses the same path as the system back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the offline path where no call was made. Cancelling stops a
        // pending request from updating this screen after it is destroyed.
        if (upComingCall != null) upComingCall.cancel();
        super.onDestroy();
    }
}
