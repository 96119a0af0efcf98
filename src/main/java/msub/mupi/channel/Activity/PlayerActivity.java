/*
 * Plays one video stream with ExoPlayer and routes it through the CDNBye P2P engine when the "p2p"
 * preference is on. onCreate reads the intent extras, decrypts the stream address, may show an
 * interstitial ad to non-VIP users, and finds the player view. initializePlayer creates the player
 * and releasePlayer tears it down. Above API 23 they are paired with onStart and onStop, and at or
 * below it with onResume and onPause. playWhenReady, currentWindow and playbackPosition carry the
 * playback point across a release, and PlaybackStateListener releases the player when it goes idle
 * and turns source errors into dialogs.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cdnbye.core.p2p.PlayerInteractor;
import com.cdnbye.sdk.P2pEngine;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.AesEncryptDecrypt;
import msub.mupi.channel.Util.MyDialog;

public class PlayerActivity extends AppCompatActivity {

	private SimpleExoPlayer player;
	private PlayerView playerView;
	private PlaybackStateListener playbackStateListener;
	/**
	 * These three fields survive between releasePlayer and the next initializePlayer. On the first
	 * start they mean play at once from position 0 of window 0.
	 */
	private boolean playWhenReady = true;
	private int currentWindow = 0;
	private long playbackPosition = 0;
	String encryptedStream;
	private String strStream, strMvTitle, strStreamSD, status;
	/**
	 * Tracks the fullscreen toggle. It starts false, which matches portrait orientation and the
	 * normal icon.
	 */
	boolean fullscreen = false;
	private ImageView fullscreenButton, castButton;
	SharedPreferences prefs;
	/**
	 * Read once in onCreate, so a change to the preference takes effect only when this screen is
	 * created again.
	 */
	private boolean isP2p;
	String p2pUrl;
	private P2pEngine engine;
	Map headers;
	private InterstitialAd fInterstitialAd;

	private double totalHttpDownloaded = 0;
	private double totalP2pDownloaded = 0;
	private double totalP2pUploaded = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.exoplayer);

		this.getSupportActionBar().hide();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		// The stream extra arrives encrypted and is decrypted into strStream below. Every later
		// check and URL uses the decrypted form.
		encryptedStream = intent.getStringExtra("stream");
		strMvTitle = intent.getStringExtra("title");
		strStreamSD = intent.getStringExtra("streamsd");

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isP2p = prefs.getBoolean("p2p", false);


		strStream = AesEncryptDecrypt.getDecryptedString(encryptedStream);

		// Ads are shown only to non-VIP users, and the interstitial is chosen from the title. A
		// title containing "Episode" uses EpisodeActivity's ad, otherwise one containing "vs" uses
		// MainActivity's, otherwise NewMovieActivity's. For example, "Team A vs Team B" picks
		// MainActivity's ad. The checks are case-sensitive.
		if (!LoginActivity.isVip){

			if (strMvTitle.contains("Episode")){

				// Each shared interstitial is shown only if it exists and has finished loading;
				// otherwise playback goes ahead with no ad.
				if (EpisodeActivity.mInterstitialAd != null && EpisodeActivity.mInterstitialAd.isLoaded()) {
					EpisodeActivity.mInterstitialAd.show();
				}
			}else {

				if (strMvTitle.contains("vs")){

					if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
						MainActivity.mInterstitialAd.show();
					}
				} else{

					if (NewMovieActivity.mInterstitialAd != null && NewMovieActivity.mInterstitialAd.isLoaded()) {
						NewMovieActivity.mInterstitialAd.show();
					}
				}

			}

		}





		playerView = findViewById(R.id.video_view);
		// Only the listener is created here. The player is built later in initializePlayer, from
		// the lifecycle callbacks.
		playbackStateListener = new PlaybackStateListener();



	}


	@Override
	public void onStart() {
		super.onStart();
		// From API 24 an activity can be visible but paused in multi-window mode, so the player is
		// created in onStart and kept through onPause. Older levels create it in onResume instead.
		if (Util.SDK_INT > Build.VERSION_CODES.M) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		hideSystemUi();
		// The null check also covers a player released by PlaybackStateListener while the screen
		// stayed open, rebuilding it the next time the activity resumes.
		if ((Util.SDK_INT <= Build.VERSION_CODES.M || player == null)) {
			initializePlayer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Mirrors onResume and onStart: the player is released in the callback that pairs with the
		// one that created it.
		if (Util.SDK_INT <= Build.VERSION_CODES.M) {
			releasePlayer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT > Build.VERSION_CODES.M) {
			releasePlayer();
		}
	}

	private void initializePlayer() {
		// The click listener is attached again on every call, replacing the previous one on the
		// same view.
		fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
		fullscreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaving fullscreen restores the system bars and portrait orientation, and
				// entering it hides them and forces landscape. The flag flips last so the next tap
				// takes the other branch.
				if (fullscreen) {
					fullscreenButton.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this, R.drawable.baseline_fullscreen_white_36));
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					fullscreen = false;
				} else {
					fullscreenButton.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this, R.drawable.baseline_fullscreen_exit_white_36));
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					fullscreen = true;
				}
			}
		});

		if (isP2p) {

			// The engine asks this interactor how much media is buffered ahead. For example, a
			// buffered position of 30000 ms and a current position of 25000 ms gives 5000 ms.
			P2pEngine.getInstance().setPlayerInteractor(new PlayerInteractor() {
				@Override   //  当前播放器缓冲数据量（毫秒）
				public long onBufferedDuration() {
					return player.getBufferedPosition() - player.getCurrentPosition();
				}
			});

			// The same header map goes to the engine for both MP4 and HLS requests. Its Referer
			// matches the one the ExoPlayer data sources send below.
			headers = new HashMap();
			headers.put("Referer","msub.mupi.channel");
			headers.put("User-Agent","6.0");
			P2pEngine.getInstance().setHttpHeadersForMp4(headers);
			P2pEngine.getInstance().setHttpHeadersForHls(headers);

			// parseStreamUrl returns the address the player should load when P2P is on. Without
			// P2P the decrypted address is used as it is.
			p2pUrl = P2pEngine.getInstance().parseStreamUrl(strStream);
		} else {

			p2pUrl = strStream;
		}

		MediaItem mediaItem = MediaItem.fromUri(p2pUrl);

		// The source type is chosen from the decrypted address, not from p2pUrl. An address
		// containing ".m3u8", such as a path ending in index.m3u8, gets an HLS source; anything
		// else goes through buildMediaSource.
		if (strStream.contains(".m3u8")) {


			// A call made while a player already exists leaves that player untouched.
			if (player == null) {

				String userAgent = "msub.mupi.channel 6.0";
				// The last argument allows redirects between http and https, and the two timeouts
				// are the library defaults.
				DefaultHttpDataSourceFactory defaultHttpDataSourceFactory= new DefaultHttpDataSourceFactory(
						Util.getUserAgent(this, userAgent), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
						true);

				defaultHttpDataSourceFactory
						.getDefaultRequestProperties().set("Referer", "msub.mupi.channel");
				HlsMediaSource hlsMediaSource =
						new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(mediaItem);

				player = new SimpleExoPlayer.Builder(this).build();
				playerView.setPlayer(player);
				player.setMediaSource(hlsMediaSource);
				player.setPlayWhenReady(playWhenReady);
				// Restores the window and position saved by releasePlayer; on the first start both
				// are 0.
				player.seekTo(currentWindow, playbackPosition);
				player.addListener(playbackStateListener);
				// prepare() runs after the source, position and listener are set, so the first
				// state change already reaches playbackStateListener.
				player.prepare();
			}

		} else {
			if (player == null) {
				player = new SimpleExoPlayer.Builder(this).build();
				playerView.setPlayer(player);

				MediaSource mediaSource = buildMediaSource(mediaItem);
				player.setMediaSource(mediaSource);
				player.setPlayWhenReady(playWhenReady);
				player.seekTo(currentWindow, playbackPosition);
				player.addListener(playbackStateListener);
				player.prepare();
			}
		}


	}


	private void releasePlayer() {
		if (player != null) {
			// Position, window and play state are read before release(), while the player can
			// still be queried.
			playbackPosition = player.getCurrentPosition();
			currentWindow = player.getCurrentWindowIndex();
			playWhenReady = player.getPlayWhenReady();
			player.removeListener(playbackStateListener);
			player.release();
			// Setting player to null is what lets onResume and initializePlayer build a fresh one.
			player = null;
			// The engine must not ask a released player; initializePlayer sets the interactor again.
			if (isP2p) P2pEngine.getInstance().setPlayerInteractor(null);
		}
	}

	/**
	 * Builds a progressive, single-file source with the same user agent, timeouts, redirect
	 * setting and Referer as the HLS branch.
	 */
	private MediaSource buildMediaSource(MediaItem mediaItem) {

		String userAgent = "msub.mupi.channel 6.0";

		DefaultHttpDataSourceFactory defaultHttpDataSourceFactory= new DefaultHttpDataSourceFactory(
				Util.getUserAgent(this, userAgent), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
				true);

		defaultHttpDataSourceFactory
				.getDefaultRequestProperties().set("Referer", "msub.mupi.channel");
		return new ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory)
				.createMediaSource(mediaItem);

	}

	private void hideSystemUi() {
		// Called on every onResume, so the bars are hidden again each time the screen comes back
		// to the front.
		playerView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LOW_PROFILE
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}


	private class PlaybackStateListener implements Player.EventListener {
		@Override
		public void onPlaybackStateChanged(int playbackState) {

			// Releasing on STATE_IDLE saves the position and sets player to null, so the next
			// onResume rebuilds the player from where playback stopped.
			if (playbackState == Player.STATE_IDLE) {
				releasePlayer();
			}
		}

		@Override
		public void onPlayerError(ExoPlaybackException error) {

			// Only source errors produce a dialog; any other error type shows nothing to the user.
			switch (error.type) {
				case ExoPlaybackException.TYPE_SOURCE:
					// A source error may carry no message.
					String message = error.getSourceException().getMessage() == null ? "" : error.getSourceException().getMessage();
					// The message is matched by substring. Text containing "404" maps to a
					// not-found dialog and text containing "Unable to connect" to a connection
					// dialog. Any other text, including an empty message, is shown as it is.
					if (message.contains("404")) {

						MyDialog.show(PlayerActivity.this, "File Not Found !", "Please Contact Channel M-Sub Facebook Page . . . ");
					} else if (message.contains("Unable to connect")) {

						MyDialog.show(PlayerActivity.this, "Error : Unable to connect " , " Internet Error or Vip Server Change or Free Server Down !");
					} else {
						MyDialog.show(PlayerActivity.this, "Error : " ,  message);
					}
					break;
			}
		}
	}
}
