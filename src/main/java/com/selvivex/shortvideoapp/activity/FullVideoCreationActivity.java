/*
 * Full-screen player and share screen for one saved video, whose path arrives as an intent extra.
 * onCreate reads that path, starts loading an interstitial, binds the views and a banner ad, and
 * attaches listener objects that call back into the public onClick methods. It then builds the
 * ExoPlayer and starts playback. The play/pause state lives in isPlayerIsPlaying plus the
 * visibility of the two overlay buttons, and the pause, play and reset methods change them
 * together. Every share path turns the saved path into a FileProvider URI under the authority
 * packageName + ".fileprovider".
 */
package com.selvivex.shortvideoapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.clicklisteners.FullBackClickListener;
import app.clicklisteners.FullFacebookClickListener;
import app.clicklisteners.FullHomeClickListener;
import app.clicklisteners.FullInstagramClickListener;
import app.clicklisteners.FullMoreClickListener;
import app.clicklisteners.FullVideoDeleteClickListener;
import app.clicklisteners.FullVideoHidePlayRunnable;
import app.clicklisteners.FullVideoPlayerClickListener;
import app.clicklisteners.FullVideoWhatsappClickListener;
import app.clicklisteners.HidePauseButtonRunnable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;

public class FullVideoCreationActivity extends AppCompatActivity {
    /**
     * Created and loaded in LoadAds during onCreate; onBackPressed shows it only if loading has
     * finished by then.
     */
    private InterstitialAd mInterstitialAd;
    public Handler saveDialogHandler = new Handler();
    public Handler dataadsprocess = new Handler();
    public Handler dialogbackprocess = new Handler();
    public LinearLayout btnhone;
    public SimpleExoPlayer simpleExoPlayer;
    public PlayerView playerView;
    public TrackSelector trackSelector;
    public ExtractorsFactory extractorsFactory;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public MediaSource mediaSource;
    /**
     * Seek target used by setExoPlayerListeners and by the end-of-playback rewind; the rewind sets
     * playbackPosition back to 0 so the video restarts at its first frame.
     */
    public int currentWindow = 0;
    public long playbackPosition = 0;
    public boolean isPlayerIsPlaying = true;
    public boolean isVideoSaved = false;
    public ImageView iv_back, delete;
    public Button bt_full_player;
    public ImageView btn_whatsapp, instaBtn, fbBtn, pauseBtn, playBtn, moreBtn;
    /**
     * Read in onCreate before setExoPlayer runs, because both media source choice and every share
     * method parse or wrap this string.
     */
    public String savevideopath;

    /**
     * Builds the player, picks a media source by whether the path is an existing file, binds the
     * player to playerView, prepares it and starts playback. It then registers the listener.
     * playerView must already be found, so findByID has to run first.
     */
    public void setExoPlayer() {

        try {
            // The track selector gets the bandwidth meter from the player it is built into.
            BandwidthMeter bandwidthMeter = new BandwidthMeter() {
                @Override
                public void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {

                }

                @Override
                public long getBitrateEstimate() {
                    return 0;
                }

                @Override
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener eventListener) {

                }
            };
            // Adaptive selection lets the selector switch between tracks of different bitrate
            // within a group.
            DefaultTrackSelector selector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
            trackSelector = selector;
            // Load control values are in milliseconds: buffer at least 15 s and at most 50 s,
            // start playback after 2.5 s, and resume after a rebuffer once 5 s are held. A target
            // of -1 lets the size be derived from the renderers, time thresholds win over the size
            // limit, and back buffer 0 keeps no data behind the playhead.
            simpleExoPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(selector)
                    .setLoadControl(new DefaultLoadControl.Builder()
                            .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                            .setBufferDurationsMs(15000, 50000, 2500, 5000)
                            .setTargetBufferBytes(-1)
                            .setPrioritizeTimeOverSizeThresholds(true)
                            .setBackBuffer(0, false)
                            .build())
                    .setBandwidthMeter(bandwidthMeter)
                    .build();
        } catch (Exception e) {
        }


        // Used only when the path below is not an existing local file; the null argument means no
        // transfer listener is attached.
        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorsFactory = new DefaultExtractorsFactory();

        // Uri.parse followed by toString gives back the same string, so the File check tests the
        // raw path as given.
        Uri path = Uri.parse(savevideopath);
        File file = new File(path.toString());
        // An existing file is read through a DefaultDataSourceFactory; any other path goes to the
        // HTTP factory built above.
        if (file.exists()) {

            // DefaultDataSourceFactory handles file, content and asset URIs as well as HTTP, so
            // local files never go through the HTTP-only factory.
            DefaultDataSourceFactory fileDataSource = new DefaultDataSourceFactory(this, "ua");
            ExtractorsFactory fileExtractorsFactory = new DefaultExtractorsFactory();
            mediaSource = new ProgressiveMediaSource.Factory(fileDataSource, fileExtractorsFactory)
                    .createMediaSource(MediaItem.fromUri(path));

        } else {

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(savevideopath)));

        }

        playerView.setPlayer(simpleExoPlayer);

        // Passing true for resetPosition starts from the default position of the new source.
        simpleExoPlayer.setMediaSource(mediaSource, true);
        simpleExoPlayer.prepare();
        simpleExoPlayer.setPlayWhenReady(true);

        // Runs after the first prepare, so the listener is attached once playback has already been
        // requested.
        setExoPlayerListeners();
    }

    /**
     * Adds one listener whose only active callback handles the end of playback, then seeks to the
     * stored position, sets the same media source again and prepares once more.
     */
    public void setExoPlayerListeners() {

        Player.EventListener playerListener = new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean bl) {

            }

            @Override
            public void onIsPlayingChanged(boolean bl) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {


            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            // Only the ended state is acted on; every other callback above is left empty.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                try {
                    // On STATE_ENDED the player seeks back to position 0 with playWhenReady false,
                    // so the first frame stays on screen, paused. resetVideoPlaying then shows the
                    // play button and clears the flag, so the next tap on bt_full_player starts
                    // playback again.
                    if (simpleExoPlayer != null && playbackState == Player.STATE_ENDED) {
                        if (simpleExoPlayer != null) {
                            playbackPosition = 0;
                            simpleExoPlayer.seekTo(currentWindow, playbackPosition);
                            simpleExoPlayer.setPlayWhenReady(false);
                            resetVideoPlaying();
                        }
                    }
                } catch (Error error) {

                }
            }


        };

        // registers the listener on the player
        simpleExoPlayer.addListener(playerListener);

        simpleExoPlayer.seekTo(currentWindow, playbackPosition);
        simpleExoPlayer.setMediaSource(mediaSource, true);
        simpleExoPlayer.prepare();
    }

    /**
     * Each listener receives this activity and calls back into its public methods. The views must
     * already be assigned by findByID, which is why onCreate calls that first.
     */
    private void Clicks() {

        iv_back.setOnClickListener(new FullBackClickListener(this));
        btn_whatsapp.setOnClickListener(new FullVideoWhatsappClickListener(this));
        fbBtn.setOnClickListener(new FullFacebookClickListener(this));
        instaBtn.setOnClickListener(new FullInstagramClickListener(this));
        moreBtn.setOnClickListener(new FullMoreClickListener(this));

        bt_full_player.setOnClickListener(new FullVideoPlayerClickListener(this));
        btnhone.setOnClickListener(new FullHomeClickListener(this));


        delete.setOnClickListener(new FullVideoDeleteClickListener(this));


    }

    /**
     * Assigns every view field used elsewhere. btnhone is bound to the cv_next id and drives
     * onClickHome.
     */
    private void findByID() {

        iv_back = findViewById(R.id.iv_back);
        bt_full_player = findViewById(R.id.bt_full_player);
        btnhone = findViewById(R.id.cv_next);

        pauseBtn = findViewById(R.id.iv_pause);
        playBtn = findViewById(R.id.iv_play);
        playerView = findViewById(R.id.pv_video_player);
        btn_whatsapp = findViewById(R.id.iv_whatsapp);
        fbBtn = findViewById(R.id.iv_facebook);
        instaBtn = findViewById(R.id.iv_instagram);
        moreBtn = findViewById(R.id.iv_more);
        delete = findViewById(R.id.delete);


        // The banner is created in code rather than in the layout, added to adcontainer, and sized
        // and loaded in loadBanner.
        RelativeLayout adContainer = findViewById(R.id.adcontainer);
        AdView adView = new AdView(this);
        adView.setAdUnitId(this.getString(R.string.videocreation_banner_id));
        adContainer.addView(adView);

        loadBanner(this, adView);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels for an anchored adaptive
     * banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392 dp.
     */
    private static AdSize getAdSize(Activity currentActivity) {
        Display display = currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(currentActivity, adWidth);
    }


    private static void loadBanner(Activity currentActivity, AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();


        AdSize adSize = getAdSize(currentActivity);
        // The size is set before loadAd, since an AdView needs its size fixed before it can load.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.creation_intertial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Pauses playback, shows the interstitial only if it has finished loading, and then finishes
     * either way. Exceptions from showing it are ignored so that finish still runs, and
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        simpleExoPlayer.setPlayWhenReady(false);
        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } catch (Exception e) {

        }
        finish();
    }

    public void onClickHome() {

        pauseVideoPlaying();

        Intent i = new Intent(FullVideoCreationActivity.this, HomeActivity.class);
        // With CLEAR_TOP, any activities above an existing HomeActivity in the task are removed;
        // this activity also finishes itself right after.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Toggles on the flag, not on the player's state. It starts true, matching
     * setPlayWhenReady(true) in setExoPlayer, and every pause or reset clears it.
     */
    public void onClickVideoPlayer() {
        if (isPlayerIsPlaying) {
            isPlayerIsPlaying = false;
            pauseVideoPlaying();
        } else {
            isPlayerIsPlaying = true;
            playVideoPlaying();
        }
    }


    /**
     * Each of these three methods only passes a fixed target package to shareVideoWithPackage.
     */
    public void onClickWhatsapp() {
        shareVideoWithPackage("com.whatsapp");
    }

    public void onClickFacebook() {
        shareVideoWithPackage("com.facebook.katana");
    }

    public void onClickInstagram() {
        shareVideoWithPackage("com.instagram.android");
    }

    /**
     * Shares through the system chooser without limiting it to one app.
     */
    public void onClickMore() {
        shareVideoWIthShareIntent(savevideopath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        // The path is read first because setExoPlayer and the share methods depend on it. findByID
        // must come before Clicks and setExoPlayer, since both use the views it assigns.
        savevideopath = getIntent().getStringExtra(SnakeUtils.SAVED_FILE_PATH);
        LoadAds();
        findByID();
        Clicks();
        setPlayerInPortrait();
        setExoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these three handlers are cleared, and the player is released. The one-second
        // runnables below are posted on new local handlers and are not removed here.
        dataadsprocess.removeCallbacksAndMessages(null);
        saveDialogHandler.removeCallbacksAndMessages(null);
        dialogbackprocess.removeCallbacksAndMessages(null);
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground, and the overlay shows
        // the play button.
        pauseVideoPlaying();
    }

    /**
     * Does nothing if the player was never built. Otherwise it shows the play button, stops
     * playback and clears the flag, then posts FullVideoHidePlayRunnable one second later on a new
     * handler.
     */
    public void pauseVideoPlaying() {
        if (simpleExoPlayer != null) {
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            simpleExoPlayer.setPlayWhenReady(false);
            isPlayerIsPlaying = false;
            Handler pauseBtnhandlerr = new Handler();
            pauseBtnhandlerr.postDelayed(new FullVideoHidePlayRunnable(this), 1000);
        }
    }

    /**
     * Unlike pause and reset, there is no null check and the flag is not set here;
     * onClickVideoPlayer sets it before calling.
     */
    public void playVideoPlaying() {
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        simpleExoPlayer.setPlayWhenReady(true);
        Handler handlerr = new Handler();
        // Posted on a fresh handler, so onDestroy's removal of the three field handlers does not
        // cancel it.
        handlerr.postDelayed(new HidePauseButtonRunnable(this), 1000);
    }

    /**
     * Same state change as pauseVideoPlaying but without the delayed runnable, so after playback
     * ends the play button stays visible.
     */
    public void resetVideoPlaying() {
        if (simpleExoPlayer != null) {
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            simpleExoPlayer.setPlayWhenReady(false);
            isPlayerIsPlaying = false;
        }
    }


    public void setPlayerInPortrait() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


    }

    /**
     * Sends the file with ACTION_SEND through a chooser, adding a subject and a store link built
     * from the package name. Any failure is printed and reported as an error toast.
     */
    public void shareVideoWIthShareIntent(String filePath) {
        try {
            File file = new File(filePath);

            // The authority must match a provider declared for this package. A file outside its
            // configured paths throws, which the catch below turns into the toast.
            Uri apkURI = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
            shareIntent.putExtra(Intent.EXTRA_TEXT, SnakeUtils.PLAY_STORE_URL + getPackageName());
            startActivity(Intent.createChooser(shareIntent,
                    "Share File Using!"));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error sharing file", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void shareVideoWithPackage(String pkgName) {
        File shareVideo = new File(savevideopath);
        Uri uri;
        // The URI is built before the install check and outside the try, so an exception from
        // FileProvider here is not turned into a toast.
        uri = FileProvider.getUriForFile(
                FullVideoCreationActivity.this,
                getPackageName() + ".fileprovider", shareVideo);
        // A non-null launch intent is taken as proof that the target app is installed and can be
        // started.
        boolean installed = getPackageManager().getLaunchIntentForPackage(pkgName) != null;
        if (installed) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage(pkgName);
                // NEW_TASK starts the target in its own task. The chooser still appears, but
                // setPackage limits it to that one app.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT,
                        "\nGet more videos from this app, Install Now\n\n" +
                                "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                share.setType("video/*");
                startActivity(Intent.createChooser(share, "Share File Using!"));
            } catch (Exception ex) {
                Toast.makeText(this, "Not Installed", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "Not Installed", Toast.LENGTH_SHORT).show();
        }
    }


}
