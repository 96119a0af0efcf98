/*
 * Shows one embedded YouTube player per video id and cues each row's video without starting
 * playback. Each inflated player view is registered with the supplied Lifecycle. The player is
 * usable only after an asynchronous ready callback, so the holder remembers the last requested id.
 * It then cues that id either at once or when onReady fires.
 */
package msub.mupi.channel.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import msub.mupi.channel.R;

public class YouTubePlayerAdapter extends RecyclerView.Adapter<YouTubePlayerAdapter.ViewHolder> {

    private String[] videoIds;

    private Lifecycle lifecycle;

    public YouTubePlayerAdapter( String[] videoIds, Lifecycle lifecycle) {

        this.videoIds = videoIds;
        this.lifecycle = lifecycle;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        YouTubePlayerView youTubePlayerView =
                (YouTubePlayerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item, parent, false);

        // Registers the player view as an observer of the host lifecycle. This happens once per
        // created view, not once per bind.
        lifecycle.addObserver(youTubePlayerView);

        return new ViewHolder(youTubePlayerView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cueVideo(videoIds[position]);
    }

    @Override
    public int getItemCount() {
        // One row per id; the array is used as passed.
        return videoIds.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private YouTubePlayer youTubePlayer;
        private String currentVideoId;


        private YouTubePlayerView youTubePlayerView;

        ViewHolder(YouTubePlayerView playerView) {
            super(playerView);

            this.youTubePlayerView = playerView;

            // onReady runs once the player has initialised. It stores the player and cues
            // whichever id was most recently bound, which covers binds that happened before the
            // player was ready.
            playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer initializedYouTubePlayer) {
                    youTubePlayer = initializedYouTubePlayer;
                    youTubePlayer.cueVideo(currentVideoId, 0);
                }
            });
        }

        /**
         * Records the id first so a later onReady uses it. If no player exists yet, the method
         * returns and onReady does the cueing; otherwise it cues the video at once from 0 seconds.
         */
        void cueVideo(String videoId) {

            currentVideoId = videoId;

            if (youTubePlayer == null)
                return;

            youTubePlayer.cueVideo(videoId,0);
        }


    }

}
