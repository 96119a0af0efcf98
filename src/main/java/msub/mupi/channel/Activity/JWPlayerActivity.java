/*
 * Plays one video stream named in the launching Intent inside a JW Player view, with the movie
 * title shown in a custom action bar. onCreate reads the extras, builds a single playlist item
 * with a single source, and sets up the player to autostart with controls and a red time-slider
 * skin before loading it. The start, resume, pause, stop and destroy callbacks each forward to the
 * player view after the superclass call. Fullscreen follows orientation, the fullscreen listener
 * hides or shows the action bar to match, and Back leaves fullscreen before it leaves the
 * activity.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlaybackRateConfig;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.configuration.SkinConfig;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.LevelsEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.JWEventHandler;
import msub.mupi.channel.Util.KeepScreenOnHandler;

public class JWPlayerActivity extends AppCompatActivity implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnLevelsListener {
    private CoordinatorLayout mCoordinatorLayout;
    private JWPlayerView mPlayerView;
    private JWEventHandler mEventHandler;
    private String strStream,strMvTitle,strStreamSD;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jwplayer);

        // Setting only the custom-view flag drops the default title, and the up arrow is turned
        // back on two lines down; the title TextView is found afterwards because it lives in the
        // custom layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.movie_action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tv = findViewById(R.id.txtMovieTitle);

        Intent intent = getIntent();
        // A missing extra comes back as null and is passed on unchanged to the media source and
        // the title view.
        strStream = intent.getStringExtra("stream");
        strMvTitle =   intent.getStringExtra("title");
        strStreamSD=   intent.getStringExtra("streamsd");
        tv.setText(strMvTitle);

        mPlayerView = findViewById(R.id.jwplayer);
        TextView output = findViewById(R.id.output);

        mPlayerView.addOnFullscreenListener(this);
        // The handler is built for its effect on the player view and window, and no reference to
        // it is kept here.
        new KeepScreenOnHandler(mPlayerView, getWindow());
        mEventHandler = new JWEventHandler(mPlayerView, output);

        PlaylistItem playlistItem = new PlaylistItem();
        List<MediaSource> listSource = new ArrayList<>();
        // Only the HD stream becomes a source, so the item has one quality option.
        listSource.add(new MediaSource.Builder().file(strStream).label("HD (For Wifi User)").build());

        playlistItem.setSources(listSource);

        //Skin
        SkinConfig skinConfig = new SkinConfig.Builder().
                timeSliderProgress("#ff1744").
                build();


        // With autostart on, playback begins as soon as load runs, without a tap.
        PlayerConfig playerConfig= new PlayerConfig.Builder()
                .playbackRates(PlaybackRateConfig.Factory.createPlaybackRateConfig(false))
                        .autostart(true)
                        .controls(true)
                        .skinConfig(skinConfig)
                        .build();


        // Setup has to run before load so the item plays under this configuration.
        mPlayerView.setup(playerConfig);
        mPlayerView.load(playlistItem);

    }

    @Override
    protected void onStart() {
        super.onStart();
        mPlayerView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPlayerView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerView.onDestroy();
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (event.getFullscreen()) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Rotating to landscape passes true and enters fullscreen, which fires onFullscreen and
        // hides the bar; rotating back to portrait reverses both.
        this.mPlayerView.setFullscreen(
                config.orientation == Configuration.ORIENTATION_LANDSCAPE,
                true
        );
        super.onConfigurationChanged(config);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, Back only exits fullscreen and skips the superclass, so the activity
        // stays open; a second Back then finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && this.mPlayerView.getFullscreen()) {
            mPlayerView.setFullscreen(false, true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch ( item.getItemId() )
        {
            case android.R.id.home :
                // This path goes around the fullscreen check in onKeyDown, which causes no
                // conflict because the bar, and so the up arrow, is hidden in fullscreen.
                super.onBackPressed();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public void onLevels(LevelsEvent event) {
        this.mPlayerView.onResume();
    }



}
