/*
 * Feeds an auto image slider with a fixed five pages. Page n shows the cover of item n through
 * Glide when the list has more than n items; otherwise it shows a fixed image whose address is
 * written into this adapter. Only pages backed by an item get a click listener. A click calls
 * GoMovieActivity with the page index, which copies that item's fields into extras and starts
 * NewMovieActivity. A list longer than five contributes only its first five items.
 */
package msub.mupi.channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import msub.mupi.channel.Activity.NewMovieActivity;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;

public class MovieSliderAdapter extends SliderViewAdapter<MovieSliderAdapter.SliderAdapterVH>{

    /**
     * Read at every bind and every click; its size decides which pages show real items.
     */
    private ArrayList<MoviesItem> SliderItem;
    private Context context;

    public MovieSliderAdapter(Context context, ArrayList<MoviesItem> sliderItem)
    {
        this.context=context;
        this.SliderItem=sliderItem;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent)
    {
        // Inflated with a null root, so the page's root layout params from XML are not resolved
        // against the slider's parent.
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item,null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position)
    {
        // Each case tests the list size against its own index. For example, with three items,
        // pages 0 to 2 show covers and pages 3 and 4 show fixed images. Any position outside 0 to
        // 4 loads nothing.
        switch (position)
        {
            case 0:
                // A page past the end of the list shows the adapter's own art.
                if (SliderItem.size() == 0)
                    Glide.with(viewHolder.itemView).load("https://cinephellasdotcom.files.wordpress.com/2019/06/darkphoenix.jpg").into(viewHolder.imageViewBackground);
                else
                    Glide.with(viewHolder.itemView).load(SliderItem.get(0).getCover()).into(viewHolder.imageViewBackground);
                break;
            case 1:
                // "<= 1" means index 1 is out of range; this is the same rule that size() == 0
                // expresses for page 0.
                if (SliderItem.size() <= 1)
                    Glide.with(viewHolder.itemView).load("https://image.tmdb.org/t/p/w780/8SF9VQW4Ktu1h6XBj9SST9KJhwa.jpg").into(viewHolder.imageViewBackground);
                else
                    Glide.with(viewHolder.itemView).load(SliderItem.get(1).getCover()).into(viewHolder.imageViewBackground);
                break;
            case 2:
                if (SliderItem.size() <= 2)
                    Glide.with(viewHolder.itemView).load("https://filmmusiccentral.files.wordpress.com/2019/05/godzillakingofthemonsterscharacterbanner1200x627.jpg").into(viewHolder.imageViewBackground);
                else
                    Glide.with(viewHolder.itemView).load(SliderItem.get(2).getCover()).into(viewHolder.imageViewBackground);
                break;
            case 3:
                if (SliderItem.size() <= 3)
                    Glide.with(viewHolder.itemView).load("https://cdn.shopify.com/s/files/1/0109/3302/files/Green-Book_1556x882_5386d64c-3ef1-4d99-96ca-c0d4dfd1093e_grande.jpeg").into(viewHolder.imageViewBackground);
                else
                    Glide.with(viewHolder.itemView).load(SliderItem.get(3).getCover()).into(viewHolder.imageViewBackground);
                break;
            case 4:
                if (SliderItem.size() <= 4)
                    Glide.with(viewHolder.itemView).load("https://specials-images.forbesimg.com/imageserve/5d0102be142c50000a32b450/960x0.jpg").into(viewHolder.imageViewBackground);
                else
                    Glide.with(viewHolder.itemView).load(SliderItem.get(4).getCover()).into(viewHolder.imageViewBackground);
                break;
        }
        // Uses the same bound as the image choice, so a listener is attached only when
        // get(position) exists. For example, with two items, pages 2 to 4 get no listener.
        if (SliderItem.size() > position) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each case passes its own position, so the switch maps page n to item n for n
                    // from 0 to 4.
                    switch (position) {
                        case 0:
                            GoMovieActivity(0);
                            break;
                        case 1:
                            GoMovieActivity(1);
                            break;
                        case 2:
                            GoMovieActivity(2);
                            break;
                        case 3:
                            GoMovieActivity(3);
                            break;
                        case 4:
                            GoMovieActivity(4);
                            break;
                    }
                }
            });
        }

    }

    //intent on activity
    private void GoMovieActivity(int index) {
        // index must be below SliderItem.size(); the only caller attaches clicks just for pages
        // that meet this. The extras use the same key set as MovieRecycleAdapter's card click.
        Intent intent = new Intent(context, NewMovieActivity.class);
        intent.putExtra("id", SliderItem.get(index).getId());
        intent.putExtra("image", SliderItem.get(index).getPhoto());
        intent.putExtra("title", SliderItem.get(index).getTitle());
        intent.putExtra("year", SliderItem.get(index).getYear());
        intent.putExtra("quality", SliderItem.get(index).getQuality());
        intent.putExtra("genre", SliderItem.get(index).getGenres());
        intent.putExtra("language", SliderItem.get(index).getLanguage());
        intent.putExtra("channel", SliderItem.get(index).getChannel());
        intent.putExtra("filesize", SliderItem.get(index).getFilesize());
        intent.putExtra("sdfilesize", SliderItem.get(index).getSdfilesize());
        intent.putExtra("fhddfilesize", SliderItem.get(index).getFhdfilesize());
        intent.putExtra("downloadcount", SliderItem.get(index).getCount());
        intent.putExtra("stream", SliderItem.get(index).getStream());
        intent.putExtra("review", SliderItem.get(index).getReview());
        intent.putExtra("viewcount", SliderItem.get(index).getGetview());
        intent.putExtra("dl1", SliderItem.get(index).getDl1());
        intent.putExtra("dl2", SliderItem.get(index).getDl2());
        intent.putExtra("dl3", SliderItem.get(index).getDl3());
        intent.putExtra("date", SliderItem.get(index).getDate());
        intent.putExtra("trailer", SliderItem.get(index).getTrailer());
        intent.putExtra("streamsd", SliderItem.get(index).getStreamsd());
        intent.putExtra("sddl1", SliderItem.get(index).getSddl1());
        intent.putExtra("sddl2", SliderItem.get(index).getSddl2());
        intent.putExtra("sddl3", SliderItem.get(index).getSddl3());
        intent.putExtra("fhddl1", SliderItem.get(index).getFhddl1());
        intent.putExtra("fhddl2", SliderItem.get(index).getFhddl2());
        intent.putExtra("fhddl3", SliderItem.get(index).getFhddl3());
        intent.putExtra("cover", SliderItem.get(index).getCover());
        intent.putExtra("imdb", SliderItem.get(index).getImdb());
        intent.putExtra("vdownload", SliderItem.get(index).getVdownload());
        intent.putExtra("vstream", SliderItem.get(index).getVstream());
        intent.putExtra("vdownload2", SliderItem.get(index).getVdownload2());
        // Android requires this flag when starting an activity from a Context that is not an
        // Activity, which the constructor's plain Context parameter allows.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getCount()
    {
        // Fixed at five regardless of list size; pages without an item show the adapter's own art.
        return 5;
    }

    /**
     * Holds the page's image and text views. itemView is also stored on this subclass, and binds
     * use it for both Glide and click handling.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder
    {
        View itemView;
        ImageView imageViewBackground;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView)
        {
            super(itemView);
            imageViewBackground=itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription=itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
