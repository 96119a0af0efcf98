package msub.mupi.channel.helper;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Picasso callback that hides the row's progress bar once the image has loaded or failed.
 */
public class ImageLoading implements Callback {

    private final ProgressBar progressBar;

    public ImageLoading(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Success and failure both hide the bar, so it stops showing once Picasso reports either way.
     */
    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
