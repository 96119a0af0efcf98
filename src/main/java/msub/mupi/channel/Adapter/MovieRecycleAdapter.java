/*
 * Binds each MoviesItem to a horizontal movie card: a poster loaded by Picasso with the card's
 * progress bar shown and passed to an ImageLoading callback, the title with the year, a
 * colour-coded quality badge, an adult badge and an IMDb rating. A click on the card starts
 * NewMovieActivity with the item's fields copied into extras. Bind values are first copied into
 * the adapter-level str* fields, which each bind overwrites. The click listener instead reads the
 * final feedItem, so it sends the item that was bound to that card.
 */
package msub.mupi.channel.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;
import com.eqot.fontawesome.FontAwesome;
import com.github.abdularis.civ.CircleImageView;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import msub.mupi.channel.Activity.NewMovieActivity;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.TypeFaceManager;
import msub.mupi.channel.helper.ImageLoading;

public class MovieRecycleAdapter extends RecyclerView.Adapter<MovieRecycleAdapter.CustomViewHolder> {


    private ArrayList<MoviesItem> feedItemList;
    private AppCompatActivity mContext;
    /**
     * Shared by every bind and overwritten each time, so these values only describe the item
     * inside the current onBindViewHolder call.
     */
    private String strMovieYear,strMovieTitle,strMovieQuality,strGenre,strCategories,
            strLanguage,strCount,strChannel,strViewCount,strID,strImdb,strVdownload,strVstream;

    View view;


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgPhoto;
        private CardView cardView;
        private CircleImageView imgGenre;
        private ProgressBar progressBar;
        private BootstrapButton txtQuality;
        private TextView txtMovieTitle, txtMovieYear,txtImdb,txtImdbStar;


        public CustomViewHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.movie_img_id);
            txtQuality = view.findViewById(R.id.txtQuality);
            imgGenre = view.findViewById(R.id.imgGenre);
            cardView = view.findViewById(R.id.card);
            progressBar = view.findViewById(R.id.progressBar);
            txtMovieTitle = view.findViewById(R.id.txtMovieTitle);
            txtMovieYear = view.findViewById(R.id.txtMovieYear);
            txtImdb = view.findViewById(R.id.txtImdb);
            txtImdbStar = view.findViewById(R.id.txtImdbStar);

        }

        public ImageView getImgPhoto() {
            return imgPhoto;
        }

        public BootstrapButton getTxtQuality() {
            return txtQuality;
        }

        public CircleImageView getGenre(){ return imgGenre; }

        public TextView getTxtMovieTitle() {
            return txtMovieTitle;
        }

        public TextView getTxtMovieYear() {
            return txtMovieYear;
        }

        public TextView getTxtImdb(){ return txtImdb;}

        public TextView getTxtImdbStar(){ return txtImdbStar;}



    }

    private TypeFaceManager typeFaceManager;

    /**
     * Keeps the caller's list reference; getItemCount and every bind read it directly.
     */
    public MovieRecycleAdapter(AppCompatActivity mContext, ArrayList<MoviesItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hor, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {


        final MoviesItem feedItem = feedItemList.get(i);

        FontAwesome.applyToAllViews(mContext,customViewHolder.cardView);

        // Brought to the front and shown before the image request starts, so the spinner sits
        // above the poster while Picasso loads.
        customViewHolder.progressBar.bringToFront();
        customViewHolder.progressBar.setVisibility(View.VISIBLE);

        typeFaceManager = new TypeFaceManager(mContext.getAssets());

        strMovieYear = feedItem.getYear();
        strMovieTitle = feedItem.getTitle();
        strMovieQuality = feedItem.getQuality();
        strGenre = feedItem.getGenres();
        strCategories = feedItem.getCategories();
        strLanguage = feedItem.getLanguage();
        strCount = feedItem.getCount();
        strChannel = feedItem.getChannel();
        strViewCount = feedItem.getGetview();
        strImdb = feedItem.getImdb();
        strVdownload = feedItem.getVdownload();
        strVstream = feedItem.getVstream();

        customViewHolder.getTxtQuality().setText(strMovieQuality);

        // The title is passed through AesEncryptDecrypt.getDecryptedString and joined with the
        // year. For example, a result of "Example" with year "2019" displays "Example (2019)". The
        // year field below gets the year on its own.
        customViewHolder.getTxtMovieTitle().setText(AesEncryptDecrypt.getDecryptedString(strMovieTitle) + " (" + strMovieYear + ")");

        customViewHolder.getTxtMovieYear().setText(strMovieYear);

        // Case-sensitive substring checks, tested in this order. "Blu-Ray 1080p" gives DANGER.
        // "WEB-DL" matches none of them and falls to WARNING. A string containing both "Blu-Ray"
        // and "Web-dl" gets DANGER because the first match wins. The quality must be non-null,
        // since contains is called on it.
        if (strMovieQuality.contains("Blu-Ray")) {
            customViewHolder.getTxtQuality().setBootstrapBrand(DefaultBootstrapBrand.DANGER);
        } else if (strMovieQuality.contains("Web-dl")) {
            customViewHolder.getTxtQuality().setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
        } else if (strMovieQuality.contains("HD-Rip")) {
            customViewHolder.getTxtQuality().setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
        } else {
            customViewHolder.getTxtQuality().setBootstrapBrand(DefaultBootstrapBrand.WARNING);
        }
        customViewHolder.getTxtQuality().setTextSize(12);

        // A substring test, so any genre string containing "18", such as "Drama, 18+", shows the
        // badge. Setting GONE in the else branch keeps a recycled card from showing a previous
        // item's badge. Genres must be non-null.
        if(strGenre.contains("18")){
            customViewHolder.getGenre().setVisibility(View.VISIBLE);
            customViewHolder.getGenre().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FancyToast.makeText(mContext, "18+ Adult Only !", FancyToast.LENGTH_LONG,
                            FancyToast.INFO, false).show();
                }
            });
        }else{
            customViewHolder.getGenre().setVisibility(View.GONE);
        }

        // Only null hides the rating. An empty string still shows both views, with a lone leading
        // space as the text.
        if(strImdb == null){
            customViewHolder.getTxtImdb().setVisibility(View.GONE);
            customViewHolder.getTxtImdbStar().setVisibility(View.GONE);
        }else {
            customViewHolder.getTxtImdb().setVisibility(View.VISIBLE);
            customViewHolder.getTxtImdb().setText(" " + strImdb);
            customViewHolder.getTxtImdbStar().setVisibility(View.VISIBLE);
        }

        // Stores the holder on the card so that code holding only the card view can reach its
        // holder.
        customViewHolder.cardView.setTag(customViewHolder);

        // Reads feedItem rather than the str* fields, so the extras match the item bound to this
        // card even after later binds overwrite those fields. The title extra is the raw getTitle
        // value, not the decrypted text shown on the card. The 32 keys are the same set that
        // MovieSliderAdapter.GoMovieActivity sends.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewMovieActivity.class);
                intent.putExtra("id", feedItem.getId());
                intent.putExtra("image", feedItem.getPhoto());
                intent.putExtra("title", feedItem.getTitle());
                intent.putExtra("year", feedItem.getYear());
                intent.putExtra("quality", feedItem.getQuality());
                intent.putExtra("genre", feedItem.getGenres());
                intent.putExtra("language", feedItem.getLanguage());
                intent.putExtra("channel", feedItem.getChannel());
                intent.putExtra("filesize", feedItem.getFilesize());
                intent.putExtra("sdfilesize", feedItem.getSdfilesize());
                intent.putExtra("fhddfilesize", feedItem.getFhdfilesize());
                intent.putExtra("downloadcount", feedItem.getCount());
                intent.putExtra("stream", feedItem.getStream());
                intent.putExtra("review", feedItem.getReview());
                intent.putExtra("viewcount", feedItem.getGetview());
                intent.putExtra("dl1", feedItem.getDl1());
                intent.putExtra("dl2", feedItem.getDl2());
                intent.putExtra("dl3", feedItem.getDl3());
                intent.putExtra("date", feedItem.getDate());
                intent.putExtra("trailer", feedItem.getTrailer());
                intent.putExtra("streamsd", feedItem.getStreamsd());
                intent.putExtra("sddl1", feedItem.getSddl1());
                intent.putExtra("sddl2", feedItem.getSddl2());
                intent.putExtra("sddl3", feedItem.getSddl3());
                intent.putExtra("fhddl1", feedItem.getFhddl1());
                intent.putExtra("fhddl2", feedItem.getFhddl2());
                intent.putExtra("fhddl3", feedItem.getFhddl3());
                intent.putExtra("cover", feedItem.getCover());
                intent.putExtra("imdb", feedItem.getImdb());
                intent.putExtra("vdownload", feedItem.getVdownload());
                intent.putExtra("vdownload2", feedItem.getVdownload2());
                intent.putExtra("vstream", feedItem.getVstream());
                mContext.startActivity(intent);

            }
        };

        // fit() scales the image to the ImageView's measured size. The progress bar is passed to
        // ImageLoading as the load callback.
        Picasso.get().load(feedItem.getPhoto()).fit().into(customViewHolder.getImgPhoto(), new ImageLoading(customViewHolder.progressBar));

        // Attached after the image request; a click anywhere on the card opens the details screen.
        customViewHolder.cardView.setOnClickListener(clickListener);


    }


    @Override
    public int getItemCount() {
        // One card per MoviesItem in the held list.
        return feedItemList.size();
    }


}
