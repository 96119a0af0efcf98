/*
 * Binds a list of series into card rows. Each row shows the decrypted title with its year, a
 * season label, the episode count, quality, genre, and download and view counts, with a poster
 * loaded by Picasso. Each position reads a SerieItem and an EpisodeSumItem from two parallel
 * lists, but the row count comes from the series list alone. Tapping a card opens EpisodeActivity
 * with the series fields as string extras. Row views are looked up once in CustomViewHolder and
 * reused on every later bind of that row.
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
import com.squareup.picasso.Picasso;

import java.util.List;

import msub.mupi.channel.Activity.EpisodeActivity;
import msub.mupi.channel.Item.EpisodeSumItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.helper.ImageLoading;

public class SeriesMoreRecycleAdapter extends RecyclerView.Adapter<SeriesMoreRecycleAdapter.CustomViewHolder> {
    private List<SerieItem> feedItemList;
    private List<EpisodeSumItem> episodeSumItems;
    private AppCompatActivity mContext;
    /**
     * Holds the last row view inflated; each onCreateViewHolder call overwrites it, so it does not
     * track any particular row.
     */
    View view;


    /**
     * Scratch copies of the current item's fields, rewritten on every bind and read only inside
     * that bind. The click listener reads serieItem directly, so later binds cannot change what a
     * tapped card sends.
     */
    private String strChannel,strGenre,strSeason,strEpisode,strLanguage,strMovieYear,strCategories
            ,strSeriesTitle,strMovieTitle,strID,strSeriesQuality;

    private TypeFaceManager typeFaceManager;


    /**
     * Both lists are kept by reference, not copied. A bind at position i reads index i from each
     * list.
     */
    public SeriesMoreRecycleAdapter(AppCompatActivity context, List<SerieItem> feedItemList,
                                    List<EpisodeSumItem> episodeSumItems) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        this.episodeSumItems = episodeSumItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_series_more, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        final SerieItem serieItem = feedItemList.get(i);
        // This uses the same index as the series list, so episodeSumItems must hold at least as
        // many entries as feedItemList or this get throws IndexOutOfBoundsException.
        EpisodeSumItem episodeSumItem = episodeSumItems.get(i);
        FontAwesome.applyToAllViews(mContext,customViewHolder.cardView);
        // The bar is shown and raised above the poster before the load starts, so a recycled row
        // does not keep the previous item's visibility. The same bar is handed to ImageLoading,
        // which is Picasso's callback for the load below.
        customViewHolder.progressBar.bringToFront();
        customViewHolder.progressBar.setVisibility(View.VISIBLE);

        // A new TypeFaceManager is built from the app assets on each bind and stored in the shared
        // field.
        typeFaceManager = new TypeFaceManager(mContext.getAssets());
        strMovieYear = serieItem.getYear();
        strMovieTitle = serieItem.getTitle();
        strSeriesQuality = serieItem.getQuality();
        strGenre = serieItem.getGenres();
        strEpisode = serieItem.getEpisode();
        strID = serieItem.getId();
        strSeason = serieItem.getSeason();
        strSeriesTitle = serieItem.getTitle();

        // The title passes through AesEncryptDecrypt.getDecryptedString, and the raw year is
        // appended in brackets. A year of 2019 gives the decrypted title followed by (2019).
        customViewHolder.getTxtSeriesTitle().setText(AesEncryptDecrypt.getDecryptedString
                (strSeriesTitle)+" ("+strMovieYear+")");
        customViewHolder.getTxtSeriesTitle().setTypeface(typeFaceManager.getTime());
        // Season codes: 0 shows Complete, 99 shows OnGoing, and any other value, such as 3, shows
        // Season 3. equals is called on the season string, so getSeason must not return null.
        if (strSeason.equals("0")){
            customViewHolder.getTxtSeasonNumber().setText("Complete");
        }else if (strSeason.equals("99")){
            customViewHolder.getTxtSeasonNumber().setText("OnGoing");
        }
        else {
            customViewHolder.getTxtSeasonNumber().setText("Season "+strSeason);
        }
        customViewHolder.getTxtEpisodeNumber().setText("Episodes: "+strEpisode);
        customViewHolder.getTxtQuality().setText(strSeriesQuality);
        customViewHolder.getTxtGenre().setText(strGenre);
        // These counts come from the matching EpisodeSumItem, not the SerieItem, and are set as
        // text directly.
        customViewHolder.getTxtDownload().setText(episodeSumItem.getDownloadcount());
        customViewHolder.getTxtViewCount().setText(episodeSumItem.getViewcount());



        customViewHolder.cardView.setTag(customViewHolder);




        // The listener is built on each bind and captures the final serieItem, so each card opens
        // EpisodeActivity for the item it was last bound to. The title extra carries the raw value
        // from getTitle, not the decrypted text shown on the card. Genres are sent under both
        // genre and seriesgenres.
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
        // Only the series list sets the row count.
        return feedItemList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgPhoto;
        private final TextView txtSeriesTitle;
        private final TextView txtEpisodeNumber;
        private final TextView txtSeasonNumber;
        private final TextView txtQuality;
        private final TextView txtGenre;
        private final TextView txtViewCount;
        private final TextView txtDownload;
        private ProgressBar progressBar;
        private Button txtEpsCount;
        private final CardView cardView;

        /**
         * Each view is looked up once when the holder is created; binds then reach it through the
         * getters or fields without searching again.
         */
        public CustomViewHolder(View view) {
            super(view);

            this.imgPhoto = view.findViewById(R.id.movie_img_id);
            this.txtSeriesTitle = view.findViewById(R.id.txtSeriesTitle);
            progressBar=view.findViewById(R.id.progressBar);
            this.txtSeasonNumber = view.findViewById(R.id.txtSeasonNumber);
            this.txtEpisodeNumber = view.findViewById(R.id.txtEpisodeNumber);
            this.txtQuality = view.findViewById(R.id.txtQuality);
            this.txtGenre = view.findViewById(R.id.txtGenre);
            this.txtViewCount = view.findViewById(R.id.txtViewCount);
            this.txtDownload = view.findViewById(R.id.txtDownload);
            this.cardView = view.findViewById(R.id.card);


        }

        public TextView getTxtDownload() {
            return txtDownload;
        }

        public TextView getTxtViewCount() {
            return txtViewCount;
        }

        public TextView getTxtGenre() {
            return txtGenre;
        }

        public TextView getTxtQuality() {
            return txtQuality;
        }

        public TextView getTxtSeriesTitle() {
            return txtSeriesTitle;
        }

        public ImageView getImgPhoto() {

            return imgPhoto;
        }

        public TextView getTxtSeasonNumber() {
            return txtSeasonNumber;
        }


        public TextView getTxtEpisodeNumber() {
            return txtEpisodeNumber;
        }
    }
}
