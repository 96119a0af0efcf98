/*
 * Shows each movie as a card with poster, quality badge, decrypted title with year, an
 * adult-content marker and an IMDb rating, and opens NewMovieActivity with the movie's details
 * when the card is tapped. Each bind copies the item's values into fields, sets the views from
 * them, picks a badge colour from the quality text and loads the poster with Picasso. The holder's
 * progress bar is passed to ImageLoading as the Picasso callback, while the click listener reads
 * from the item itself.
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

public class MovieMoreRecycleAdapter extends RecyclerView.Adapter<MovieMoreRecycleAdapter.CustomViewHolder> {
    private ArrayList<MoviesItem> feedItemList;
    private AppCompatActivity mContext;
    /**
     * Copies of the values from the item being bound; each bind overwrites them, so they only
     * describe the current item during onBindViewHolder.
     */
    private String strID, strCount, strVstream, strVdownload, strImdb, strChannel, strCategories, strGenre, strMovieQuality,
            strLanguage, strMovieYear, strMovieTitle, strViewCount;
    View view;
    private TypeFaceManager typeFaceManager;

    public MovieMoreRecycleAdapter(AppCompatActivity mContext, ArrayList<MoviesItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = mContext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more, viewGroup, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        final MoviesItem movieItem = feedItemList.get(i);
        FontAwesome.applyToAllViews(mContext, customViewHolder.cardView);
        // Progress bar is raised above the poster and made visible before the image request, which
        // is given this bar through ImageLoading.
        customViewHolder.progressBar.bringToFront();
        customViewHolder.progressBar.setVisibility(View.VISIBLE);
        typeFaceManager = new TypeFaceManager(mContext.getAssets());
        strMovieYear = movieItem.getYear();
        strMovieTitle = movieItem.getTitle();
        strMovieQuality = movieItem.getQuality();
        strGenre = movieItem.getGenres();
        strCategories = movieItem.getCategories();
        strLanguage = movieItem.getLanguage();
        strCount = movieItem.getCount();
        strChannel = movieItem.getChannel();
        strViewCount = movieItem.getGetview();
        strImdb = movieItem.getImdb();
        strVdownload = movieItem.getVdownload();
        strVstream = movieItem.getVstream();
        customViewHolder.getTxtQuality().setText(strMovieQuality);
        // The title is passed through AesEncryptDecrypt.getDecryptedString before display, and the
        // year is appended in parentheses, so a year value Y gives "<title> (Y)".
        customViewHolder.getTxtMovieTitle().setText(AesEncryptDecrypt.getDecryptedString(strMovieTitle)+" (" + strMovieYear + ")");
        customViewHolder.getTxtMovieYear().setText(strMovieYear);
        // Checks run in order and the first substring found wins, case-sensitively: "Blu-Ray
        // Web-dl" gets DANGER, and text with none of the three substrings, including an empty
        // string, gets WARNING.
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

        // Any genre text containing "18", such as "Drama,18+", shows the marker, which pops a
        // toast when tapped; visibility is set in both branches because a recycled holder keeps
        // the state from its last item.
        if (strGenre.contains("18")) {
            customViewHolder.getGenre().setVisibility(View.VISIBLE);
            customViewHolder.getGenre().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FancyToast.makeText(mContext, "18+ Adult Only !", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                }
            });
        } else {
            customViewHolder.getGenre().setVisibility(View.GONE);
        }

        // A null rating hides both the rating text and its star; otherwise both are shown, with a
        // space before the number.
        if (strImdb == null) {
            customViewHolder.getTxtImdb().setVisibility(View.GONE);
            customViewHolder.getTxtImdbStar().setVisibility(View.GONE);

        } else {
            customViewHolder.getTxtImdb().setVisibility(View.VISIBLE);
            customViewHolder.getTxtImdb().setText(" "+strImdb);
            customViewHolder.getTxtImdbStar().setVisibility(View.VISIBLE);
        }

        customViewHolder.cardView.setTag(customViewHolder);

        // The listener captures the final movieItem rather than the shared fields, so each card
        // opens its own movie even after later binds overwrite those fields.
        final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewMovieActivity.class);
                intent.putExtra("id", movieItem.getId());
                intent.putExtra("image", movieItem.getPhoto());
                // This extra carries the title as stored in the item, not the decrypted text shown
                // on the card.
                intent.putExtra("title", movieItem.getTitle());
                intent.putExtra("year", movieItem.getYear());
                intent.putExtra("quality", movieItem.getQuality());
                intent.putExtra("genre", movieItem.getGenres());
                intent.putExtra("language", movieItem.getLanguage());
                intent.putExtra("channel", movieItem.getChannel());
                intent.putExtra("filesize", movieItem.getFilesize());
                intent.putExtra("sdfilesize", movieItem.getSdfilesize());
                intent.putExtra("fhddfilesize", movieItem.getFhdfilesize());
                intent.putExtra("downloadcount", movieItem.getCount());
                intent.putExtra("stream", movieItem.getStream());
                intent.putExtra("review", movieItem.getReview());
                intent.putExtra("viewcount", movieItem.getGetview());
                intent.putExtra("dl1", movieItem.getDl1());
                intent.putExtra("dl2", movieItem.getDl2());
                intent.putExtra("dl3", movieItem.getDl3());
                intent.putExtra("date", movieItem.getDate());
                intent.putExtra("trailer", movieItem.getTrailer());
                intent.putExtra("streamsd", movieItem.getStreamsd());
                intent.putExtra("sddl1", movieItem.getSddl1());
                intent.putExtra("sddl2", movieItem.getSddl2());
                intent.putExtra("sddl3", movieItem.getSddl3());
                intent.putExtra("fhddl1", movieItem.getFhddl1());
                intent.putExtra("fhddl2", movieItem.getFhddl2());
                intent.putExtra("fhddl3", movieItem.getFhddl3());
                intent.putExtra("cover", movieItem.getCover());
                intent.putExtra("imdb", movieItem.getImdb());
                intent.putExtra("vdownload", movieItem.getVdownload());
                intent.putExtra("vstream", movieItem.getVstream());
                intent.putExtra("vdownload2", movieItem.getVdownload2());
                mContext.startActivity(intent);
            }
        };


        // fit() waits until the ImageView has been measured and then scales the image to its
        // bounds.
        Picasso.get()
                .load(movieItem.getPhoto())
                .fit()
                .into(customViewHolder.getImgPhoto(), new ImageLoading(customViewHolder.progressBar));

        // The same listener is attached each time the holder is bound.
        customViewHolder.cardView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return feedItemList.size();
    }

    /**
     * Looks up the card's views once at creation so every bind reuses them.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imgPhoto;
        private final BootstrapButton txtQuality;
        private final CircleImageView imgGenre;
        private final CardView cardView;
        private ProgressBar progressBar;
        private TextView txtMovieTitle, txtMovieYear, txtImdb,txtImdbStar;

        public CustomViewHolder(View view) {
            super(view);

            this.imgPhoto = view.findViewById(R.id.movie_img_id);
            this.txtQuality = view.findViewById(R.id.txtQuality);
            this.imgGenre = view.findViewById(R.id.imgGenre);
            this.cardView = view.findViewById(R.id.card);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.txtMovieTitle = view.findViewById(R.id.txtMovieTitle);
            this.txtMovieYear = view.findViewById(R.id.txtMovieYear);
            this.txtImdb = view.findViewById(R.id.txtImdb);
            this.txtImdbStar = view.findViewById(R.id.txtImdbStar);

        }

        public ImageView getImgPhoto() {
            return imgPhoto;
        }

        public BootstrapButton getTxtQuality() {
            return txtQuality;
        }

        /**
         * Returns the adult-content marker view, whose field is named imgGenre.
         */
        public CircleImageView getGenre() {
            return imgGenre;
        }

        public TextView getTxtMovieTitle() {
            return txtMovieTitle;
        }

        public TextView getTxtMovieYear() {
            return txtMovieYear;
        }

        public TextView getTxtImdb() {
            return txtImdb;
        }

        public TextView getTxtImdbStar() {
            return txtImdbStar;
        }
    }
}
