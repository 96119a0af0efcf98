/*
 * Binds each football match to a card showing the match name, date, league, time and both team
 * flags, and on a tap asks the server through Retrofit for that match's stream links. The
 * response's six optional link fields are read in a fixed order and turned into a list dialog of
 * server labels plus a parallel list of URLs, with null links left out. Picking an entry starts
 * PlayerActivity with the URL at the same position as the chosen label. A spinner covers the
 * request and is dismissed on a good response, an error response or a failure.
 */
package msub.mupi.channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.eqot.fontawesome.FontAwesome;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.Activity.MainActivity;
import msub.mupi.channel.Activity.PlayerActivity;
import msub.mupi.channel.Item.FootBallItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootBallRecycleAdapter extends RecyclerView.Adapter<FootBallRecycleAdapter.CustomViewHolder> {
    private List<FootBallItem> feedItemList;
    private AppCompatActivity mContext;
    /**
     * Rebuilt on every bind as a cancellable spinner; it is shown just before the request is
     * queued and dismissed in each callback branch.
     */
    private KProgressHUD progressHUD;
    /**
     * Set to the most recently inflated item view; its context is used for image loading, the
     * spinner and the dialogs.
     */
    View view;
    private String strID, strChannel, strCategories, strGenre, strMovieQuality, strSeason, strEpisode, strMovieTitle,
            strLanguage, strMovieYear, strSeriesTitle;
    /**
     * Holds the dialog built by ShowLink, so the response callback can attach the item click
     * listener after the dialog is shown.
     */
    private NormalListDialog showList;
    private FootBallItem streamFootBallItem;
    private TypeFaceManager typeFaceManager;
    /**
     * Labels shown in the dialog; entry i describes the URL at index i of arrayUrl.
     */
    private ArrayList<DialogMenuItem> Quality;
    /**
     * Stream URLs indexed by the same position as the dialog entries, so a click position can be
     * used directly as an index here.
     */
    private List<String> arrayUrl;

    public FootBallRecycleAdapter(AppCompatActivity mContext, List<FootBallItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hor_football, viewGroup, false);
        return new CustomViewHolder(view);

    }

    public String CheckNull(String str, String type) {
        if (str != null) {
            return type + " | ";
        } else {
            return "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder customViewHolder, final int i) {

        final FootBallItem footBallItem = feedItemList.get(i);
        // Applies FontAwesome icon glyphs to the text views inside the card.
        FontAwesome.applyToAllViews(mContext, customViewHolder.cardView);
        typeFaceManager = new TypeFaceManager(mContext.getAssets());
        customViewHolder.txtMatch.setText(footBallItem.getMatchname());
        customViewHolder.txtDate.setText(footBallItem.getDate());
        customViewHolder.txtLeague.setText(footBallItem.getLeague());
        customViewHolder.txtTime.setText(footBallItem.getTime());
        customViewHolder.txtMatch.setTypeface(typeFaceManager.getUbuntuBold());
        customViewHolder.txtDate.setTypeface(typeFaceManager.getUbuntuBold());
        customViewHolder.txtLeague.setTypeface(typeFaceManager.getUbuntuBold());
        customViewHolder.txtTime.setTypeface(typeFaceManager.getUbuntuBold());
        // Home flag is centered in its view, with the R.mipmap.msub placeholder shown until the
        // image arrives; the away flag below is loaded the same way.
        Glide.with(view.getContext())
                .load(footBallItem.getFlag()).fitCenter()
                .placeholder(R.mipmap.msub)
                .into(customViewHolder.getImgHome());
        Glide.with(view.getContext())
                .load(footBallItem.getFlag2()).fitCenter()
                .placeholder(R.mipmap.msub)
                .into(customViewHolder.getImgAway());
        progressHUD = KProgressHUD.create(view.getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Both lists are replaced with new empty lists on every bind, before any tap can fill
        // them.
        Quality = new ArrayList<>();
        arrayUrl = new ArrayList<>();
        customViewHolder.cardView.setTag(customViewHolder);
        customViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptied before each request so a second tap does not add a second set of entries
                // after those from the first tap.
                Quality.clear();
                arrayUrl.clear();

                progressHUD.show();
                // enqueue runs the request asynchronously, and Retrofit on Android delivers
                // onResponse and onFailure on the main thread, where the dialogs can be shown.
                RetrofitClient.getInstance()
                        .getShowLiveApi()
                        .getShowLive(footBallItem.getId())
                        .enqueue(new Callback<FootBallItem>() {
                            @Override
                            public void onResponse(Call<FootBallItem> call, Response<FootBallItem> response) {
                                // isSuccessful holds only for HTTP 2xx codes; any other status
                                // goes to the error branch below.
                                if (response.isSuccessful()) {
                                    progressHUD.dismiss();
                                    streamFootBallItem = response.body();
                                    // Order fixed here is the dialog order: if sd is null but sd2
                                    // and hd are set, the dialog shows "SD Server 2" then "HD
                                    // Server 1" and arrayUrl holds sd2 then hd, so position 1
                                    // plays hd. The fhd and fhd2 links are labelled HD Server 3
                                    // and 4.
                                    GetLink(streamFootBallItem.getSd(), "SD Server 1", Quality, R.mipmap.ic_sd);
                                    GetLink(streamFootBallItem.getSd2(), "SD Server 2", Quality, R.mipmap.ic_sd);
                                    GetLink(streamFootBallItem.getHd(), "HD Server 1", Quality, R.mipmap.ic_hd);
                                    GetLink(streamFootBallItem.getHd2(), "HD Server 2", Quality, R.mipmap.ic_hd);
                                    GetLink(streamFootBallItem.getFhd(), "HD Server 3", Quality, R.mipmap.ic_hd);
                                    GetLink(streamFootBallItem.getFhd2(), "HD Server 4", Quality, R.mipmap.ic_hd);
                                    // The dialog is shown first and the click listener is attached
                                    // right after, still inside this main-thread callback, so it
                                    // is in place before any tap on the dialog is handled.
                                    ShowLink(view.getContext(), Quality);

                                    showList.setOnOperItemClickL(new OnOperItemClickL() {
                                        @Override
                                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The interstitial appears only for users who are not
                                            // VIP and only if an ad has already loaded; the player
                                            // starts in every case.
                                            if (!LoginActivity.isVip) {
                                                if (MainActivity.mInterstitialAd.isLoaded()) {
                                                    MainActivity.mInterstitialAd.show();
                                                }

                                            }
                                            Intent streamIntent = new Intent(mContext, PlayerActivity.class);
                                            streamIntent.putExtra("title", footBallItem.getMatchname());
                                            // Dialog position indexes arrayUrl directly, which
                                            // relies on GetLink adding each label and its URL
                                            // together.
                                            streamIntent.putExtra("stream", arrayUrl.get(position));
                                            mContext.startActivity(streamIntent);

                                        }
                                    });

                                } else {
                                    // Any non-2xx status dismisses the spinner and shows a generic
                                    // retry message.
                                    progressHUD.dismiss();
                                    MyDialog.show(view.getContext(), "Error !", "Please Try Again");
                                }
                            }

                            @Override
                            public void onFailure(Call<FootBallItem> call, Throwable t) {
                                // Network errors or a body that cannot be converted end up here,
                                // and the exception's message is shown as the dialog text.
                                MyDialog.show(view.getContext(), "Error !", t.getMessage());
                                progressHUD.dismiss();
                            }
                        });

            }
        });


    }

    /**
     * Adds the label and the URL together or not at all, which keeps the two lists aligned.
     * iconResId is a drawable resource id shown as the item icon.
     */
    private void GetLink(String url, String Server, ArrayList<DialogMenuItem> arrayList, int iconResId) {
        if (url != null) {
            arrayList.add(new DialogMenuItem(Server, iconResId));
            arrayUrl.add(url);
        }
    }

    private void ShowLink(Context mContext, ArrayList<DialogMenuItem> arrayList) {
        // A new dialog is built on every call and replaces the previous one held in showList.
        showList = new NormalListDialog(mContext, arrayList);
        // Title is hidden; items use dark grey 12-size text and the dialog width is set to 0.75 of
        // the screen width.
        showList.title("")
                .isTitleShow(false)
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(12)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();
    }


    @Override
    public int getItemCount() {
        return feedItemList.size();

    }

    /**
     * Holds the card's views.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every view is looked up once in the constructor so binds reuse the references.
         */
        private final CardView cardView;
        private final TextView txtTime;
        private TextView txtDate, txtLeague;
        private ImageView imgAway, imgHome;
        private TextView txtMatch;

        public CustomViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card);
            this.txtTime = view.findViewById(R.id.txtTime);
            this.txtDate = view.findViewById(R.id.txtDate);
            this.txtLeague = view.findViewById(R.id.txtleague);
            this.imgAway = view.findViewById(R.id.imgAway);
            this.imgHome = view.findViewById(R.id.imgHome);
            this.txtMatch = view.findViewById(R.id.txtMatch);
        }

        public TextView getTxtTime() {
            return txtTime;
        }

        public TextView getTxtDate() {
            return txtDate;
        }

        public TextView getTxtLeague() {
            return txtLeague;
        }

        public ImageView getImgHome() {
            return imgHome;
        }

        public ImageView getImgAway() {
            return imgAway;
        }

        private TextView getTxtMatch() {
            return txtMatch;
        }

    }
}
