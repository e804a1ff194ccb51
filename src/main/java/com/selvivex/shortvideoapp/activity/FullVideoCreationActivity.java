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

import b.q.o;

import c.e.b.b.a0;
import c.e.b.b.d1.j;
import c.e.b.b.i1.p;
import c.e.b.b.k1.g_2;
import c.e.b.b.k1.h_2;
import c.e.b.b.m0;
import c.e.b.b.m1.c0;
import c.e.b.b.m1.f_2;
import c.e.b.b.m1.n;
import c.e.b.b.m1.q;
import c.e.b.b.m1.s;
import c.e.b.b.p0;
import c.e.b.b.v0;
import c.e.b.b.w0;
import c.e.b.b.x;
import c.e.b.b.z;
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

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;

/**
 * Full-screen preview of the video at savevideopath. It plays on open, rewinds and stops at the
 * end, and offers share, delete and home actions. It also shows an adaptive banner and preloads an
 * interstitial that back may show.
 */
public class FullVideoCreationActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    public Handler saveDialogHandler = new Handler();
    public Handler dataadsprocess = new Handler();
    public Handler dialogbackprocess = new Handler();
    public LinearLayout btnhone;
    public v0 simpleExoPlayer;
    public PlayerView playerView;
    public h_2 trackSelector;
    public j extractorsFactory;
    public s dataSourceFactory;
    public c.e.b.b.i1.s mediaSource;
    public int currentWindow = 0;
    public long playbackPosition = 0;
    public boolean isPlayerIsPlaying = true;
    public boolean isVideoSaved = false;
    public ImageView iv_back, delete;
    public Button bt_full_player;
    public ImageView btn_whatsapp, instaBtn, fbBtn, pauseBtn, playBtn, moreBtn;
    public String savevideopath;

    /**
     * Builds the player, picks a source for savevideopath, attaches it to playerView and starts
     * it. setExoPlayerListeners then prepares the source again.
     */
    public void setExoPlayer() {

        try {
            DefaultTrackSelector selector = new DefaultTrackSelector(new c.e.b.b.k1.a_2.d_2(new f_2() {
                @Override
                public void addEventListener(Handler handler, f_2.a_2 eventListener) {

                }

                @Override
                public long getBitrateEstimate() {
                    return 0;
                }

                @Override
                public c0 getTransferListener() {
                    return null;
                }

                @Override
                public void removeEventListener(f_2.a_2 eventListener) {

                }
            }));
            trackSelector = selector;
            simpleExoPlayer = o.R(this, new z(this), selector, new x(new n(true, 65536),
                    15000,
                    50000,
                    50000,
                    2500,
                    5000,
                    -1,
                    true,
                    0,
                    false
            ));
        } catch (Exception e) {
            // builds the error text; the result is not used
            new StringBuilder().append("exp_player").append(e.toString());
        }


        dataSourceFactory = new s("exoplayer_video", null);
        extractorsFactory = new c.e.b.b.d1.f_2();

        // Uri.parse keeps the original string, so the File check tests savevideopath exactly as
        // passed in the intent.
        Uri path = Uri.parse(savevideopath);
        File file = new File(path.toString());
        // An existing file is read through q; any other path goes to the s factory built above.
        if (file.exists()) {

            q fileDataSource = new q(this, "ua");
            j fileExtractorsFactory = new c.e.b.b.d1.f_2();
            mediaSource = new p(path,
                    fileDataSource, fileExtractorsFactory, null, null);

        } else {

            mediaSource = new p(Uri.parse(savevideopath), dataSourceFactory, extractorsFactory, null, null);

        }

        playerView.setPlayer(simpleExoPlayer);

        simpleExoPlayer.d(mediaSource, true, false);
        simpleExoPlayer.N(true);

        setExoPlayerListeners();
    }

    /**
     * Only the ended state is handled. All other callbacks are left empty on purpose.
     */
    public void setExoPlayerListeners() {

        p0.a_2 playerListener = new p0.a_2() {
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
            public void onPlaybackParametersChanged(m0 playbackParameters) {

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
            public void onTracksChanged(TrackGroupArray trackGroups, g_2 trackSelections) {

            }

            @Override
            public void onTimelineChanged(w0 timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlayerError(a0 error) {


            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                try {
                    // state 4: playback has ended
                    if (simpleExoPlayer != null && playbackState == 4) {
                        if (simpleExoPlayer != null) {
                            // Rewinds to the start of currentWindow and shows the play button, so
                            // a finished video waits for a tap instead of repeating.
                            playbackPosition = 0;
                            simpleExoPlayer.S(currentWindow, playbackPosition);
                            simpleExoPlayer.N(false);
                            resetVideoPlaying();
                        }
                    }
                } catch (Error error) {

                }
            }


        };

        // registers the listener on the player
        simpleExoPlayer.m();
        simpleExoPlayer.c_4.h.addIfAbsent(new c.e.b.b.s.a_2(playerListener));

        // Seeks to the stored window and position, which are 0 and 0 on first run. The source is
        // then prepared a second time after the call in setExoPlayer.
        simpleExoPlayer.S(currentWindow, playbackPosition);
        simpleExoPlayer.d(mediaSource, true, false);
    }

    /**
     * Every listener receives this activity and calls back into its public onClick methods. This
     * needs the views from findByID.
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
     * Binds the views and adds the banner. It must run before Clicks and setExoPlayer, which use
     * these fields.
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


        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adcontainer);
        AdView adView = new AdView(this);
        adView.setAdUnitId(this.getString(R.string.videocreation_banner_id));
        adContainer.addView(adView);

        loadBanner(this, adView);
    }

    private static AdSize getAdSize(Activity currentActivity) {
        Display display = currentActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width to dp for the adaptive size. For example, 1080 px at density 2.625
        // gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK derives the banner height from this width for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(currentActivity, adWidth);
    }


    private static void loadBanner(Activity currentActivity, AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();


        // The AdView needs its size set before loadAd.
        AdSize adSize = getAdSize(currentActivity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Starts loading early. The interstitial is shown only from onBackPressed, and only if it has
     * finished loading by then.
     */
    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.creation_intertial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before any interstitial covers the screen.
        simpleExoPlayer.N(false);
        // A failure while showing the ad is swallowed, so back always reaches finish().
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
        // If HomeActivity is already in the back stack, the activities above it are cleared
        // instead of a new instance being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Toggles on the flag, not on the player's state. It starts true, matching N(true) in
     * setExoPlayer.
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


    public void onClickWhatsapp() {
        shareVideoWithPackage("com.whatsapp");
    }

    public void onClickFacebook() {
        shareVideoWithPackage("com.facebook.katana");
    }

    public void onClickInstagram() {
        shareVideoWithPackage("com.instagram.android");
    }

    public void onClickMore() {
        shareVideoWIthShareIntent(savevideopath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        // Must be read before setExoPlayer and the share actions, which all use this path.
        savevideopath = getIntent().getStringExtra(SnakeUtils.SAVED_FILE_PATH);
        // Starts the interstitial load before the views and player are set up.
        LoadAds();
        findByID();
        Clicks();
        setPlayerInPortrait();
        setExoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these three handlers are cleared. The one-second runnables below are posted on new
        // local handlers and are not removed here.
        dataadsprocess.removeCallbacksAndMessages(null);
        saveDialogHandler.removeCallbacksAndMessages(null);
        dialogbackprocess.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideoPlaying();
    }

    /**
     * Shows the play button at once, then runs FullVideoHidePlayRunnable after 1000 ms.
     */
    public void pauseVideoPlaying() {
        if (simpleExoPlayer != null) {
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            simpleExoPlayer.N(false);
            Handler pauseBtnhandlerr = new Handler();
            pauseBtnhandlerr.postDelayed(new FullVideoHidePlayRunnable(this), 1000);
        }
    }

    /**
     * Mirrors pauseVideoPlaying: shows the pause button, then runs HidePauseButtonRunnable after
     * 1000 ms.
     */
    public void playVideoPlaying() {
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        simpleExoPlayer.N(true);
        Handler handlerr = new Handler();
        handlerr.postDelayed(new HidePauseButtonRunnable(this), 1000);
    }

    /**
     * Like pauseVideoPlaying but posts no delayed runnable, so the play button stays on screen
     * after playback ends.
     */
    public void resetVideoPlaying() {
        if (simpleExoPlayer != null) {
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            simpleExoPlayer.N(false);
        }
    }


    public void setPlayerInPortrait() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


    }

    public void shareVideoWIthShareIntent(String filePath) {
        try {
            File file = new File(filePath);

            // The authority is package name plus ".fileprovider" and has to match the provider
            // declared for the app. If the file lies outside that provider's paths, the call
            // throws and the catch below shows the toast.
            Uri apkURI = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
            // Appends the package name to the store URL prefix from SnakeUtils.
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
        new StringBuilder().append(getApplicationContext().getPackageName()).append(".fileprovider");
        Uri uri;
        // Uses the same authority as shareVideoWIthShareIntent.
        uri = FileProvider.getUriForFile(
                FullVideoCreationActivity.this,
                getPackageName() + ".fileprovider", shareVideo);
        // A null result means the package is missing or has no launcher activity. Both cases get
        // the "Not Installed" toast.
        boolean installed = getPackageManager().getLaunchIntentForPackage(pkgName) != null;
        if (installed) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                // Limits the chooser to targets inside pkgName.
                share.setPackage(pkgName);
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
