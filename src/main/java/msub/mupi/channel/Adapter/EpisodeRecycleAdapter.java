/*
 * Builds the rows of an episode list and the actions each row offers: stream, pick a download
 * server, or stream as a VIP. Each bind copies the episode's fields into labels, and turns its
 * download links into two index-aligned lists, one of dialog rows and one of URLs. Stream and
 * download choices go through a yes/no dialog and then to RetroEpisodeCounter. VIP choices first
 * look up the signed-in user, trying a Facebook access token before a Google account, and ask the
 * VIP user API whether that id is a member. The KProgressHUD is owned by the caller and shared by
 * all these asynchronous paths.
 */
package msub.mupi.channel.Adapter;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eqot.fontawesome.FontAwesome;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.ads.RewardedVideoAd;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Activity.EpisodeActivity;
import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.Item.EpisodeItem;
import msub.mupi.channel.Item.VipUserItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.retrofit.RetroEpisodeCounter;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpisodeRecycleAdapter extends RecyclerView.Adapter<EpisodeRecycleAdapter.CustomViewHolder> {
    View view;
    /**
     * Backs getItemCount and onBindViewHolder by position, so it must not change without the
     * adapter being notified.
     */
    private List<EpisodeItem>feedItemList;
    private AppCompatActivity mContext;
    private RewardedVideoAd mRewardedVideoAd;
    private String Watchurl, Downloadurl,strID,strTitle;
    private String strDl, strDl2, strDl3 , strVDownload, strVDownload2;
    private TypeFaceManager typeFaceManager;
    /**
     * The caller's progress indicator, shown before a stream request or VIP lookup and passed on
     * to RetroEpisodeCounter.
     */
    KProgressHUD progressHUD;
    SharedPreferences prefs;

    public EpisodeRecycleAdapter(final AppCompatActivity mContext, final List<EpisodeItem> feedItemList, KProgressHUD progressHUD) {
        this.feedItemList = feedItemList;
        this.mContext = mContext;
        this.progressHUD = progressHUD;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_episode, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int position) {
        // Fields set below are overwritten on every bind, so click handlers read the final
        // episodeItem rather than these fields.
        final EpisodeItem episodeItem = feedItemList.get(position);
        typeFaceManager = new TypeFaceManager(mContext.getAssets());
        FontAwesome.applyToAllViews(mContext, customViewHolder.cardView);

        strDl = episodeItem.getDl1();
        strDl2 = episodeItem.getDl2();
        strDl3 = episodeItem.getDl3();
        strID = episodeItem.getId();
        strTitle = episodeItem.getEpsname();
        strVDownload = episodeItem.getVdownload();
        strVDownload2 = episodeItem.getVdownload2();

        final ArrayList<DialogMenuItem> DownloadItem = new ArrayList<>();
        final ArrayList<String> links = new ArrayList<>(); // the link of each row shown

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The menu button stays INVISIBLE, keeping its layout space, unless at least one of the
        // "kyi" or "swe" preference flags is true.
        if(!prefs.getBoolean("kyi" , false) && !prefs.getBoolean("swe" , false)) {
            customViewHolder.btnDots.setVisibility(View.INVISIBLE);
        }else{
            customViewHolder.btnDots.setVisibility(View.VISIBLE);
        }

        // Order here fixes the order of dialog rows: the three plain links first, then the VIP
        // direct link, then the VIP ADM link. For example, dl1 on drive.google.com, dl2 the text
        // "null", dl3 on teracloud, a non-null vdownload and a vdownload2 ending in .m3u8 give
        // three rows: Google Drive, TeraCloud and Vip Direct, at indexes 0 to 2.
        ServerItemAdd(DownloadItem , links , strDl);
        ServerItemAdd(DownloadItem , links , strDl2);
        ServerItemAdd(DownloadItem , links , strDl3);
        // Null arguments only select the overload; the unused dlurl slots are never read.
        ServerItemAdd(DownloadItem , links , null , strVDownload);
        ServerItemAdd(DownloadItem , links , null , null ,strVDownload2);

        // Lists are built once per bind and captured here, so the download dialog shows the rows
        // of the episode bound at that moment.
        customViewHolder.getBtnDots().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(customViewHolder.getBtnDots(), position, DownloadItem , links , episodeItem.getId(), episodeItem.getDl1(),
                        episodeItem.getDl2(), episodeItem.getDl3(), episodeItem.getVdownload(), episodeItem.getStream(),
                        episodeItem.getVstream(), episodeItem.getEpsname() , episodeItem.getVdownload2());
            }
        });

        customViewHolder.getTxtEpsName().setText(episodeItem.getEpsname());
        customViewHolder.getTxtDownloadCount().setText(episodeItem.getCount());
        customViewHolder.getTxtFilesize().setText(episodeItem.getFilesize());
        customViewHolder.getTxtViewCount().setText(episodeItem.getViewcount());
        customViewHolder.cardView.setTag(customViewHolder);
    }

    @Override
    public int getItemCount() {
        return feedItemList.size();
    }

    /**
     * Only STream, VStream, id and EpsName, together with the two prepared lists, decide what each
     * menu entry does.
     */
    private void showPopupMenu(View view , final int position , final ArrayList<DialogMenuItem> DownloadItem, final ArrayList<String> links, final String id , final String Dl1, final String Dl2
            , final String Dl3, final String vDownload , final String STream , final String VStream , final String EpsName, final String VDownload2) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_episode, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // A non-VIP user sees the interstitial only if it has already loaded; the
                    // stream confirmation follows either way.
                    case R.id.btnwatch:
                        if(LoginActivity.isVip == false ){
                        if (EpisodeActivity.mInterstitialAd.isLoaded()) {
                            EpisodeActivity.mInterstitialAd.show();
                        }
                        }
                        StreamMovie(STream, id, EpsName);
                        return true;
                    case R.id.btndownload:
                        // Rows come straight from the prepared list, so the clicked position can
                        // index links below.
                        final NormalListDialog dialog = new NormalListDialog(mContext, DownloadItem);
                        dialog.title("").isTitleShow(false).itemPressColor(Color.parseColor("#85D3EF"))
                                .itemTextColor(Color.parseColor("#303030"))
                                .itemTextSize(12)
                                .cornerRadius(2)
                                .widthScale(0.75f)
                                .show();
                        dialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                                // Works only because every ServerItemAdd overload adds to
                                // DownloadItem and links together or not at all, keeping both
                                // lists the same length and order.
                                DownloadMovie(links.get(position), id, EpsName);

                                dialog.dismiss();
                            }
                        });
                        return true;
                    case R.id.btnVipWatch:
                        // Holds true when there is no Facebook token, so the Facebook branch runs
                        // only when a token exists and otherwise a Google account is tried.
                        Boolean isLoggedInFb = AccessToken.getCurrentAccessToken() == null;
                        GoogleSignInAccount account2 = GoogleSignIn.getLastSignedInAccount(mContext);
                        if (!isLoggedInFb){
                            CheckVipStream(Profile.getCurrentProfile().getId() , VStream , id , EpsName );
                        }
                        else if(account2 != null){
                            CheckVipStream(account2.getId() , VStream , id , EpsName);
                        }
                        else{
                            MyDialog.NotLogin(mContext , "Need Login !" , "Please Login First . . .");
                        }
                        return true;


                    default:
                        return false;
                }
            }
        });
        // Showing the menu through MenuPopupHelper with setForceShowIcon makes the menu icons
        // visible.
        final MenuPopupHelper menuHelper = new MenuPopupHelper(mContext, (MenuBuilder) popupMenu.getMenu(), view);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        protected ImageView imgPhoto;
        private final TextView txtEpsName;
        private final TextView txtDownloadCount;
        private final TextView txtViewCount;
        private final ImageButton btnDots;
        private final TextView txtFilesize;


        public CustomViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card);
            txtEpsName = view.findViewById(R.id.txtEpName);
            txtDownloadCount = view.findViewById(R.id.txtDownloadCount);
            txtViewCount = view.findViewById(R.id.txtViewCount);
            btnDots = view.findViewById(R.id.btnDots);
            txtFilesize = view.findViewById(R.id.txtFileSize);

        }

        public TextView getTxtEpsName(){ return txtEpsName;}

        public TextView getTxtDownloadCount(){ return txtDownloadCount;}

        public TextView getTxtViewCount(){ return txtViewCount;}

        /**
         * Returns the ImageButton typed as ImageView; callers only need it as a View to set a
         * click listener.
         */
        public ImageView getBtnDots(){
            return btnDots;
        }

        public TextView getTxtFilesize(){
            return txtFilesize;
        }
    }

    // check url download
    private void ServerItemAdd(ArrayList<DialogMenuItem> DownloadItem , ArrayList<String> links , String dlurl){
                if (!dlurl.equals("null")) links.add(dlurl); // every branch below adds a row then
                if (dlurl.contains("megaup")) {
                    DownloadItem.add(new DialogMenuItem("Megaup Server", R.mipmap.mega));
                }
                else if (dlurl.contains("drive.google.com")) {
                        DownloadItem.add(new DialogMenuItem("Google Drive Server", R.mipmap.drive));

                }
                else if (dlurl.contains("save") || dlurl.contains("direct") ) {
                    DownloadItem.add(new DialogMenuItem("M-Sub Server (Direct Download)", R.mipmap.msub));
                }
                else if (dlurl.contains("storage.msubmovie.com")){
                    DownloadItem.add(new DialogMenuItem("Storage M-Sub Server", R.mipmap.msub));
                }
                else if (dlurl.contains("server.mfile.cloud")){
                    DownloadItem.add(new DialogMenuItem("Server MFile (Direct Download)", R.mipmap.msub));
                }
                else if (dlurl.contains("mfile.cloud")) {
                    DownloadItem.add(new DialogMenuItem("M File Server", R.mipmap.msub));
                }
                else if (dlurl.contains("microsoft")) {
                        DownloadItem.add(new DialogMenuItem("One Drive Server", R.mipmap.onedrive));
                }
                else if (dlurl.contains("teracloud")) {
                DownloadItem.add(new DialogMenuItem("TeraCloud Server", R.mipmap.tera));
                }
                else if(dlurl.equals("null")) {

                }
                else {
                    DownloadItem.add(new DialogMenuItem("Other Server" , R.mipmap.msub));
                }
    }

    // check vdownload exists
    private void ServerItemAdd(ArrayList<DialogMenuItem> DownloadItem , ArrayList<String> links , String dlurl , String vdownload){
                // The VIP direct link is added whenever it is non-null, with no check on its
                // content.
                if(vdownload != null){
                        DownloadItem.add(new DialogMenuItem("Vip Direct Download Server" , R.mipmap.vip));
                        links.add(vdownload);
                    }
    }

    //check vdownload2 exists
    private void ServerItemAdd(ArrayList<DialogMenuItem> DownloadItem , ArrayList<String> links , String dlurl , String vdownload , String vdownload2){
        if(vdownload2 != null) {
            // HLS playlists (.m3u8) are left out of the download choices; any other non-null value
            // becomes the ADM row.
            if (!vdownload2.contains(".m3u8")) {
                DownloadItem.add(new DialogMenuItem("Vip ADM Server", R.mipmap.vip));
                links.add(vdownload2);
            }
        }
    }

    /**
     * The ad check happens before the confirmation dialog, so it runs even if the user then
     * answers No.
     */
    private void DownloadMovie(final String url, final String epid , final String title){
        if(LoginActivity.isVip == false ){
        if (EpisodeActivity.mInterstitialAd.isLoaded()) {
            EpisodeActivity.mInterstitialAd.show();
        }}
        new AlertDialog.Builder(mContext)
                .setTitle("Download Movie !")
                .setMessage("Are You Sure ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //action after cancel button is pressed
                            }
                        })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    //action after yes button is pressed
                        if(url.contains("vip")){
                            Boolean isLoggedInFb = AccessToken.getCurrentAccessToken() == null;
                            GoogleSignInAccount account2 = GoogleSignIn.getLastSignedInAccount(mContext);
                            if (!isLoggedInFb){
                                CheckVipDownload(Profile.getCurrentProfile().getId() , url , epid , title );
                            }
                            else if(account2 != null){
                                CheckVipDownload(account2.getId() , url , epid , title);
                            }
                            else{
                                MyDialog.NotLogin(mContext , "Need Login !" , "Please Login First . . .");
                            }
                        }
                        else if(url.contains("http")) {
                            RetroEpisodeCounter.insert(mContext, "download", epid, url, null, title , progressHUD);
                        }
                        else{
                            // A value with neither "vip" nor "http" is also treated as members
                            // only and goes through the same login and VIP check.
                            Boolean isLoggedInFb = AccessToken.getCurrentAccessToken() == null;
                            GoogleSignInAccount account2 = GoogleSignIn.getLastSignedInAccount(mContext);
                            if (!isLoggedInFb){
                                CheckVipDownload(Profile.getCurrentProfile().getId() , url , epid , title );
                            }
                            else if(account2 != null){
                                CheckVipDownload(account2.getId() , url , epid , title);
                            }
                            else{
                                MyDialog.NotLogin(mContext , "Need Login !" , "Please Login First . . .");
                            }
                        }
                    }
                })
                .show();
    }

    private void StreamMovie(final String url, final String epid , final String title){
        new AlertDialog.Builder(mContext)
                .setTitle("Watch Stream Movie !")
                .setMessage("Are You Sure ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //action after cancel button is pressed
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //action after yes button is pressed
                        progressHUD.show();
                        RetroEpisodeCounter.insert(mContext, "view", epid, null, url, title , progressHUD);
                    }
                })
                .show();
    }

    /**
     * Reuses the confirmation in StreamMovie, so a VIP user confirms again before the VIP stream
     * URL is recorded and opened.
     */
    private void CheckVipStream(final String userid , final String VStream , final String epid , final String title){
        progressHUD.show();
        Call<VipUserItem> call = RetrofitClient.getInstance().getVipUserApi().getVipUser(userid);
        call.enqueue(new Callback<VipUserItem>() {
            @Override
            public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                // A response that is not successful leads to no dialog and no call.
                if (response.isSuccessful()){
                    progressHUD.dismiss();
                    // Membership is taken to mean that the API returns a record whose userid
                    // equals the id that was asked for; any other id gets the subscribe dialog.
                    if (response.body().getUserid().equals(userid))
                    {
                        StreamMovie(VStream , epid , title);
                    }
                    else
                    {
                        MyDialog.NotVip(mContext , "Vip Member Only !" , "Please Subscribe . . .");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipUserItem> call, Throwable t) {
                MyDialog.show(mContext , "Error!" , "Please Try Again !");
            }
        });
    }

    /**
     * The download counterpart of CheckVipStream: the same lookup and membership test, but on
     * success it goes straight to the counter, with no second confirmation.
     */
    private void CheckVipDownload(final String userid , final String vDownload , final String epid , final String title){
        progressHUD.show();
        Call<VipUserItem> call = RetrofitClient.getInstance().getVipUserApi().getVipUser(userid);
        call.enqueue(new Callback<VipUserItem>() {
            @Override
            public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                if (response.isSuccessful()){
                    progressHUD.dismiss();
                    if (response.body().getUserid().equals(userid))
                    {
                        // Picks the counter call by URL: links containing "vip" use insert, and
                        // others, such as the non-http values sent from DownloadMovie, use
                        // Vinsert.
                        if(vDownload.contains("vip")) {
                            RetroEpisodeCounter.insert(mContext, "download", epid, vDownload, null, title , progressHUD);
                        }
                        else{
                            RetroEpisodeCounter.Vinsert(mContext, "download", epid, vDownload, null, title , progressHUD);
                        }
                    }
                    else
                    {
                        MyDialog.NotVip(mContext , "Vip Member Only !" , "Please Subscribe . . .");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipUserItem> call, Throwable t) {
                MyDialog.show(mContext , "Error!" , "Please Try Again !");
            }
        });
    }
}
