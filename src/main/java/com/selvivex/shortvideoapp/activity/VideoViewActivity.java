/*
 * Plays one saved video whose path arrives as the "uri" string extra, shows its file name, and
 * wires the back, share and delete buttons to listener objects that are given this activity.
 * onCreate must run first, because it stores the path in savevideopath. Each share action later
 * turns that path into a content URI through the app's FileProvider. An interstitial ad is
 * requested at creation and shown, if ready, when back is pressed, while an adaptive banner sized
 * to the screen width fills the adcontainer layout.
 */
package com.selvivex.shortvideoapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.clicklisteners.VideoBackClickListener;
import app.clicklisteners.VideoDeleteClickListener;
import app.clicklisteners.VideoFacebookClickListener;
import app.clicklisteners.VideoInstagramClickListener;
import app.clicklisteners.VideoMoreClickListener;
import app.clicklisteners.VideoPreparedListener;
import app.clicklisteners.VideoWhatsappClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;

public class VideoViewActivity extends AppCompatActivity {
    public VideoView videoView;
    public String savevideopath;
    public ImageView  moreBtn, btn_whatsapp, fbBtn, instaBtn, delete;
    public TextView tv_video_title;
    private InterstitialAd mInterstitialAd;

    /**
     * Converts the display width from pixels to density-independent units and asks for an anchored
     * adaptive banner of that width in the current orientation; for example, 1080 px at density
     * 2.625 gives 411.43, truncated to 411.
     */
    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The size has to be set on the AdView before loadAd is called, so the size step comes first.
     * The request also registers one test device.
     */
    private static void loadBanner(Activity activity, AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);
    }

    /**
     * Loading runs asynchronously, so the ad may still be unready when onBackPressed checks
     * isLoaded.
     */
    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.videoviewback_intertial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The interstitial is shown only if it has finished loading. In every case, including when
     * showing throws, the activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            finish();
        } catch (Exception e) {
            finish();

        }

    }


    /**
     * The three app-specific handlers differ only in the package name passed to
     * shareVideoWithPackage, which shows "Not Installed" when that app cannot be launched.
     */
    public void onClickFacebook() {
        shareVideoWithPackage("com.facebook.katana");
    }

    public void onClickInstagram() {
        shareVideoWithPackage("com.instagram.android");
    }

    public void onClickWhatsapp() {
        shareVideoWithPackage("com.whatsapp");
    }

    public void onClickMore() {
        shareVideoWIthShareIntent(savevideopath);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        videoView = findViewById(R.id.videoView);
        tv_video_title = findViewById(R.id.tv_video_title);
        ImageView back = findViewById(R.id.iv_back);

        LoadAds();

        btn_whatsapp = findViewById(R.id.iv_whatsapp);
        fbBtn = findViewById(R.id.iv_facebook);
        instaBtn = findViewById(R.id.iv_instagram);
        moreBtn = findViewById(R.id.iv_more);
        delete = findViewById(R.id.iv_delete);


        // The controller is anchored to the video view so its controls overlay it. It is both
        // attached to the view and passed to the prepared listener.
        MediaController mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(videoView);

        // A failure while reading the extra or starting playback is only logged, so the button
        // listeners and banner below are still set up.
        try {
            savevideopath = getIntent().getStringExtra("uri");
            Uri uri = Uri.parse(savevideopath);
            // The title is the text after the last path separator; for example,
            // "/storage/x/clip.mp4" shows "clip.mp4".
            File file = new File(uri.toString());
            tv_video_title.setText( file.getName());
            videoView.setMediaController(mediacontroller);
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            if (!videoView.isPlaying()) {
                videoView.start();
            }
            videoView.setOnPreparedListener(new VideoPreparedListener(this, mediacontroller));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each listener receives this activity as its only link back to the share, delete and back
        // behaviour.
        back.setOnClickListener(new VideoBackClickListener(this));
        btn_whatsapp.setOnClickListener(new VideoWhatsappClickListener(this));
        fbBtn.setOnClickListener(new VideoFacebookClickListener(this));
        instaBtn.setOnClickListener(new VideoInstagramClickListener(this));
        moreBtn.setOnClickListener(new VideoMoreClickListener(this));
        delete.setOnClickListener(new VideoDeleteClickListener(this));

        // The banner view is built in code, given its unit id and added to the container before
        // loadBanner sizes and loads it.
        RelativeLayout adContainerView = findViewById(R.id.adcontainer);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.videoview_banner_id));
        adContainerView.addView(adView);
        loadBanner(this, adView);


    }


    /**
     * The authority is the package name plus ".fileprovider" and must match the provider declared
     * for the app. A file outside the provider's configured paths makes getUriForFile throw, which
     * is caught here and reported with an error toast.
     */
    public void shareVideoWIthShareIntent(String filePath) {

        try {
            final File photoFile = new File(filePath);

            Uri videoFileUri = FileProvider.getUriForFile(VideoViewActivity.this,
                    getPackageName() + ".fileprovider",
                    photoFile);


            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            Log.e("TAG", "shareVideoWIthShareIntent: " + videoFileUri);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
            shareIntent.putExtra(Intent.EXTRA_TEXT, SnakeUtils.PLAY_STORE_URL + getPackageName());

            // No chooser is used, so the system decides how to offer the targets. A failure to
            // start lands in the catch block below.
            startActivity(shareIntent);


        } catch (Exception e) {
            Log.e("TAG", "shareVideoWIthShareIntent: " + e.getMessage());
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error sharing file", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Installation is tested by asking the package manager for the target's launch intent: null
     * skips straight to the "Not Installed" toast. The URI is built before that check and outside
     * any try block.
     */
    @SuppressLint({"LongLogTag", "WrongConstant"})
    public void shareVideoWithPackage(String packagename) {

        File fileWithinFilesPath = new File(savevideopath);

        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider",
                fileWithinFilesPath);
        Intent shareIntent;
        PackageManager pm = getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packagename);
        if (launchIntent != null) {
            try {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage(packagename);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nGet more videos from this app, Install Now\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                shareIntent.setType("video/*");
                // The intent is restricted to one package yet still wrapped in a chooser, and the
                // return skips the toast. If starting throws, the exception is dropped and the
                // "Not Installed" toast appears.
                startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
                return;

            } catch (Exception unused) {
            }
        }
        Toast.makeText(
                VideoViewActivity.this, "Not Installed", Toast.LENGTH_SHORT) .show();


    }
}
