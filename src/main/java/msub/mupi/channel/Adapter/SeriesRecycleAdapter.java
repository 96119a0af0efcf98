/*
 * Binds series into horizontal cards showing a decrypted title, the year, a season label, an
 * episode-count button and a poster loaded by Picasso. A circular genre badge appears only for
 * items whose genre text contains 18, and tapping the badge shows a toast. Tapping the card opens
 * EpisodeActivity with the series fields as string extras. Row views are found once in
 * CustomViewHolder and reused across binds.
 */
package msub.mupi.channel.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eqot.fontawesome.FontAwesome;
import com.github.abdularis.civ.CircleImageView;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;

import java.util.List;

import msub.mupi.channel.Activity.EpisodeActivity;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.helper.ImageLoading;

public class SeriesRecycleAdapter extends RecyclerView.Adapter<SeriesRecycleAdapter.CustomViewHolder> {
    private List<SerieItem> feedItemList;
    private AppCompatActivity mContext;
    /**
     * Holds the last row view inflated; each onCreateViewHolder call overwrites it.
     */
    View view;

    /**
     * Scratch copies of the current item's fields, rewritten on every bind; the click listener
     * reads serieItem instead, so it is unaffected by later binds.
     */
    private String strChannel,strGenre,strSeason,strEpisode,strLanguage,strMovieYear,strCategories
            ,strSeriesTitle,strMovieTitle,strID,strMovieQuality;

    private TypeFaceManager typeFaceManager;


    /**
     * The list is kept by reference, so changes to it reach the screen only after the caller
     * notifies the adapter.
     */
    public SeriesRecycleAdapter(AppCompatActivity context, List<SerieItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_hor_series, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        final SerieItem serieItem = feedItemList.get(i);
        FontAwesome.applyToAllViews(mContext,customViewHolder.cardView);
        // The bar is made visible above the poster before each load so a recycled row starts in
        // the loading state. It is then passed to ImageLoading as Picasso's callback.
        customViewHolder.progressBar.bringToFront();
        customViewHolder.progressBar.setVisibility(View.VISIBLE);
        // Raises the episode-count button so it draws above overlapping siblings such as the
        // poster.
        customViewHolder.txtEpsCount.bringToFront();

        typeFaceManager = new TypeFaceManager(mContext.getAssets());
        strMovieYear = serieItem.getYear();
        strMovieTitle = serieItem.getTitle();
        strGenre = serieItem.getGenres();
        strEpisode = serieItem.getEpisode();
        strSeason = serieItem.getSeason();
        strSeriesTitle = serieItem.getTitle();

        // Unlike the wider list, the title here has no year appended. The year goes to its own
        // view with a leading space, so 2019 shows as a space followed by 2019.
        customViewHolder.getTxtSeriesTitle().setText(AesEncryptDecrypt.getDecryptedString
                (strSeriesTitle));
        customViewHolder.getTxtEpsCount().setTypeface(typeFaceManager.getTime());
        customViewHolder.getTxtEpsCount().setText(strEpisode);
        customViewHolder.getTxtYear().setText(" "+strMovieYear);
        // Season codes: 0 shows Complete, 99 shows OnGoing, and any other value, such as 5, shows
        // Season 5. getSeason must not return null because equals is called on it.
        if (strSeason.equals("0")){
            customViewHolder.getTxtSeasonNumber().setText("Complete");
        }else if (strSeason.equals("99")){
            customViewHolder.getTxtSeasonNumber().setText("OnGoing");
        }
        else {
            customViewHolder.getTxtSeasonNumber().setText("Season "+strSeason);
        }

        // This is a plain substring test on the genre text: any genre string containing 18 shows
        // the badge, and all others hide it. Both branches set visibility because recycled rows
        // keep the previous item's state. contains is called on strGenre, so getGenres must not
        // return null.
        if (!strGenre.contains("18"))
        customViewHolder.getGenre().setVisibility(View.GONE);
        else {
            customViewHolder.getGenre().setVisibility(View.VISIBLE);
            // A new listener is attached each time the badge is shown. A hidden badge is GONE and
            // so cannot receive taps.
            customViewHolder.getGenre().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FancyToast.makeText(mContext,"18+ Adult Only !",FancyToast.LENGTH_LONG
                            , FancyToast.INFO,false).show();
                }
            });

        }

        customViewHolder.cardView.setTag(customViewHolder);




        // The listener is built per bind and captures the final serieItem. It sends the raw title
        // from getTitle rather than the decrypted text, and it sends genres under both genre and
        // seriesgenres.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EpisodeActivity.class);
                intent.putExtra("id",serieItem.getId());
                intent.putExtra("image",serieItem.getPhoto());
                intent.putExtra("title",serieItem.getTitle());
                intent.putExtra("year",serieItem.getYear());
                intent.putExtra("quality",serieItem.getQuality());
                intent.putExtra("genre",serieItem.getGenres());
                intent.putExtra("language",serieItem.getLanguage());
                intent.putExtra("channel",serieItem.getChannel());
                intent.putExtra("seasonnumber",serieItem.getSeason());
                intent.putExtra("episodenumber",serieItem.getEpisode());
                intent.putExtra("seriesgenres",serieItem.getGenres());
                intent.putExtra("cover",serieItem.getCover());
                intent.putExtra("date",serieItem.getDate());
                intent.putExtra("trailer",serieItem.getTrailer());
                intent.putExtra("review",serieItem.getReview());
                mContext.startActivity(intent);

            }
        };

        // fit makes Picasso wait for the ImageView's measured size and scale the poster to it.
        Picasso.get().load(serieItem.getPhoto())
                .fit()
                .into(customViewHolder.getImgPhoto(), new ImageLoading(customViewHolder.progressBar));

        customViewHolder.cardView.setOnClickListener(onClickListener);



    }


    @Override
    public int getItemCount() {
        return feedItemList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgPhoto;
        private final TextView txtSeriesTitle;
        private final TextView txtSeasonNumber;
        private final TextView txtYear;
        private ProgressBar progressBar;
        /**
         * This badge is toggled by the genre check in onBindViewHolder and is reached through
         * getGenre.
         */
        private final CircleImageView imgGenre;
        private Button txtEpsCount;
        private final CardView cardView;

        /**
         * Each view is looked up once at creation, so binds reuse these references without
         * searching the layout again.
         */
        public CustomViewHolder(View view) {
            super(view);

            this.imgPhoto = view.findViewById(R.id.movie_img_id);
            this.txtSeriesTitle = view.findViewById(R.id.txtSeriesTitle);
            progressBar=view.findViewById(R.id.progressBar);
            this.txtSeasonNumber = view.findViewById(R.id.txtSeasonNumber);
            this.txtYear= view.findViewById(R.id.txtYear);
            this.imgGenre= view.findViewById(R.id.imgGenre);
            this.txtEpsCount = view.findViewById(R.id.txtEpsCount);
            this.cardView = view.findViewById(R.id.card);
        }


        public ImageView getImgPhoto() {

            return imgPhoto;
        }

        public TextView getTxtSeriesTitle() {
            return txtSeriesTitle;
        }

        public Button getTxtEpsCount() {
            return txtEpsCount;
        }

        public TextView getTxtSeasonNumber() {
            return txtSeasonNumber;
        }



        public TextView getTxtYear() {
            return txtYear;
        }

        public CircleImageView getGenre() {
            return imgGenre;
        }
    }
}
