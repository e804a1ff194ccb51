/*
 * Runs the home screen: it binds a navigation drawer and its buttons, loads several kinds of ads,
 * and fetches video categories and then the videos of the first category into static lists.
 * onCreate fixes the order: LoadAds starts the interstitial, init binds views and starts the
 * category fetch through loadData and Load, LoadNative fills the native card, and GetAdsAPI loads
 * the in-house promotion list into adsList. The static lists datassArrayList, updatelistiem and
 * adsList are shared by every instance, and checkplay records whether an interstitial is on
 * screen. The permission results for request codes 100, 110 and 200 either open a target screen or
 * send the user to the app's settings page.
 */
package com.selvivex.shortvideoapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clicklisteners.HomeAdDialogKeyListener;
import app.clicklisteners.EffectsFetchClickListener;
import app.clicklisteners.HomeShareClickListener;
import app.clicklisteners.HomeDismissDialogClickListener;
import app.clicklisteners.HomeAdBackKeyListener;
import app.clicklisteners.HomeStatusPermissionListener;
import app.clicklisteners.HomeAdDialogDismissListener;
import app.clicklisteners.HomeRetryLoadClickListener;
import app.clicklisteners.HomeAdLinkClickListener;
import app.clicklisteners.HomeHotAppsClickListener;
import app.clicklisteners.HomeFeedbackClickListener;
import app.clicklisteners.HomeRateClickListener;
import app.clicklisteners.HomeDrawerOpenClickListener;
import app.clicklisteners.HomeAdClickListener;
import app.clicklisteners.HomeAdDialogClickListener;
import app.clicklisteners.HomePermissionClickListener;
import app.clicklisteners.HomeStoragePermissionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.RestThings.VideoStatusClient;
import com.selvivex.shortvideoapp.RestThings.VideoStatusService;
import com.selvivex.shortvideoapp.SnackVideoApp;
import com.selvivex.shortvideoapp.custom_ads.NativeAdModel;
import com.selvivex.shortvideoapp.custom_ads.nativead.NativeClient;
import com.selvivex.shortvideoapp.custom_ads.nativead.NativeService;
import com.selvivex.shortvideoapp.model.Category;
import com.selvivex.shortvideoapp.model.VideoList_Model;
import com.selvivex.shortvideoapp.moreutils.Utilities;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Random;

public class HomeActivity extends AppCompatActivity {

    public ImageView drawer_open;
    /**
     * Guards fetchEffectsList against overlapping requests. It is set true before the call is
     * enqueued and cleared in both the success and the failure callback.
     */
    public boolean isFetching = false;
    public DrawerLayout drawerLayout;
    public TextView rateus,device_videos,feedback,shareapp;
    /**
     * Holds the list from the latest successful video response. The reference is replaced on each
     * success rather than merged, and its elements are then copied into updatelistiem.
     */
    public ArrayList<VideoList_Model.Datas.Datass> listiem = new ArrayList<>();
    /**
     * Public and static, so it is shared across instances. ShowFullAdd sets it false when an
     * interstitial is shown, and the interstitial listener sets it back to true when the ad closes
     * or fails to load.
     */
    public static boolean checkplay = true;
    public LinearLayout hotapp,nativeAdContainer;
    private UnifiedNativeAd nativeAd;
    public Dialog loaddialog;
    /**
     * Categories from featchData. The first entry is marked selected, and the list is sent as the
     * "CATEGORY" extra when request code 100 is granted.
     */
    public static ArrayList<Category.Datas> datassArrayList = new ArrayList<>();
    /**
     * Cleared and refilled by each successful fetchEffectsList response, and sent as the "STATUS"
     * extra to StatusViewActivity.
     */
    public static ArrayList<VideoList_Model.Datas.Datass> updatelistiem = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    /**
     * Promotions whose package is not installed on the device. GetAdsAPI clears it first;
     * GetAdForDrwaer, NativeDialog and the offers click all read it.
     */
    public static ArrayList<NativeAdModel.Datass> adsList = new ArrayList<>();
    public TextView ads_name_setting,installbtn;
    public ImageView ads_icon_setting;
    public LinearLayout ad_lay_setting;
    public CardView card_view,ad_card_drwaer;
    /**
     * Index into adsList chosen by GetAdForDrwaer. It starts at 0 and keeps its last value when
     * the list is empty.
     */
    public int random;
    public RelativeLayout iv_offers;
    /**
     * False while in the foreground (set in onCreate and onResume) and true after onPause, onStop
     * or onDestroy. The back-press runnable reads it so the interstitial is not shown once the
     * activity has left the foreground.
     */
    public Boolean isActivityLeft;

    /**
     * Index 0 is read access and index 1 is write access. Both must be granted in
     * onRequestPermissionsResult, but the rationale check uses only index 0.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Back first closes an open drawer and does nothing else. Otherwise it shows a non-cancelable
     * loading dialog and, 2000 ms later, dismisses it, opens Exit_Activity and shows the
     * interstitial if one is ready.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {

            // Show a loading dialog briefly before opening the exit screen
            ShowLoadingDialog();
            // A Handler built with no arguments uses the current thread's looper, here the main
            // thread, so the delayed runnable can touch views and dialogs.
            new Handler().postDelayed(
                    () -> {
                        try {
                            if(loaddialog.isShowing())
                                loaddialog.dismiss();
                            startActivity(new Intent(HomeActivity.this, Exit_Activity.class));
                            try {
                                // The ad shows only when it has finished loading and the activity
                                // has not been paused, stopped or destroyed during the delay. Any
                                // exception is printed and the exit screen is still started.
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded() && !isActivityLeft) {
                                    mInterstitialAd.show();
                                }else{
                                    if (loaddialog.isShowing())
                                        loaddialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 2000);
        }

    }


    /**
     * Fills the drawer's promo card from one random adsList entry: the media image, loaded through
     * Glide, and the name. GetAdsAPI calls it only after at least one entry has survived its
     * filter.
     */
    private void GetAdForDrwaer() {
        try {

            {


                if (HomeActivity.adsList.size() != 0) {

                    // nextInt(n) returns 0 to n-1. With 3 promotions the index is 0, 1 or 2.
                    random = new Random().nextInt(HomeActivity.adsList.size());
                }
                // CenterCrop runs before RoundedCorners(16), so the image fills the view first and
                // its corners are then rounded with a 16-pixel radius.
                Glide.with(this).load(HomeActivity.adsList.get(random).getAds_media()).transform(new CenterCrop(), new RoundedCorners(16))
                        .into(ads_icon_setting);
                ads_name_setting.setText(HomeActivity.adsList.get(random).getAds_name());
                // The listener is given only the activity, not the chosen index.
                ad_lay_setting.setOnClickListener(new HomeAdLinkClickListener(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds adsList from the promotion service. It drops apps that are already installed, then
     * fills the drawer card and reveals the offers button. With no network it hides the hot-apps
     * entry and the drawer ad card and makes no request.
     */
    private void GetAdsAPI() {
        // Cleared before the request, so repeated calls do not pile up duplicates in the shared
        // static list.
        adsList.clear();
        try {
            if (Utilities.isNetworkAvailable(this)) {

                // The call is asynchronous. Retrofit on Android delivers these callbacks on the
                // main thread, which is why they can show toasts and change view visibility
                // directly.
                NativeClient.Getnative().create(NativeService.class)
                        .GetAds("abcdef", 27).enqueue(new Callback<NativeAdModel>() {
                    @Override
                    public void onResponse(Call<NativeAdModel> call, Response<NativeAdModel> response) {
                        if (response.isSuccessful() && response.body().getStatus()) {
                            // An empty list shows "No Data!" and returns, leaving the offers
                            // button at its layout visibility.
                            if (!(response.body().getDatass().size() > 0)) {
                                Toast.makeText(HomeActivity.this,"No Data!",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Keep only ads for apps that are not installed yet
                            for (int i = 0; i < response.body().getDatass().size(); i++) {
                                // Example: if the response has 3 entries and one of their packages
                                // is installed, adsList ends with 2 entries.
                                if (!(Utilities.isPackageInstalled(HomeActivity.this, response.body().getDatass().get(i).getAds_package_name()))) {
                                    HomeActivity.adsList.add(response.body().getDatass().get(i));
                                }
                            }

                            // Only a non-empty filtered list makes the offers button visible;
                            // otherwise it stays as the layout defines it.
                            if (HomeActivity.adsList != null && HomeActivity.adsList.size() > 0) {
                                GetAdForDrwaer();
                                iv_offers.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<NativeAdModel> call, Throwable t) {
                        // Only a host-resolution failure produces a toast; any other failure is
                        // silent.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            Toast.makeText(HomeActivity.this,"Please check your internet connectivity",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                hotapp.setVisibility(View.GONE);
                ad_card_drwaer.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one unified native ad using the unit id from resources. Each loaded ad replaces the
     * previous one in nativeAdContainer, and the listener shows card_view on success and hides it
     * on failure.
     */
    private void LoadNative() {
        try {

            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.mainactivity_native));
            builder.forUnifiedNativeAd(unifiedNativeAd -> {
                // OnUnifiedNativeAdLoadedListener implementation.
                if (nativeAd != null) {
                    // The previous ad is destroyed before the reference is overwritten, so only
                    // the ad now on screen holds resources.
                    nativeAd.destroy();
                }
                try {
                    nativeAd = unifiedNativeAd;

                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.native_ad_container_big, null);
                    populateUnifiedNativeAdView(nativeAd, adView);
                    // Clearing the container first keeps exactly one ad view in it.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    card_view.setVisibility(View.GONE);
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    card_view.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a dialog for one random promotion from adsList, with its media, icon and name, plus
     * close, media and install actions. Its index is drawn independently of GetAdForDrwaer's, so
     * it can show a different promotion from the drawer card.
     */
    private void NativeDialog() {
        View view = getLayoutInflater().inflate(R.layout.customnativedialog, null);
        ImageView adsMedia = view.findViewById(R.id.ads_media);
        ImageView adsIcon = view.findViewById(R.id.ads_icon);
        TextView adsName = view.findViewById(R.id.ads_name);
        TextView installbtn = view.findViewById(R.id.installbtn);
        ImageView remove = view.findViewById(R.id.closead);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        alert.setCancelable(true);
        AlertDialog dialog = alert.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Showing is skipped while the activity is finishing, but the views below are still
        // populated.
        if (!isFinishing()) {
            dialog.show();
        }
        // adsList must not be empty, because nextInt(0) throws IllegalArgumentException; the
        // offers click checks the size before calling this.
        int ranadsno = new Random().nextInt(HomeActivity.adsList.size());

        Glide.with(this).load(adsList.get(ranadsno).getAds_media()).into(adsMedia);

        Glide.with(this).load(adsList.get(ranadsno).getAds_icon()).into(adsIcon);
        adsName.setText(adsList.get(ranadsno).getAds_name());
        // Each listener gets the dialog so it can close it, and the media and install listeners
        // also get ranadsno so they act on the entry shown.
        remove.setOnClickListener(new HomeDismissDialogClickListener(this, dialog));
        adsMedia.setOnClickListener(new HomeAdClickListener(this, ranadsno, dialog));
        installbtn.setOnClickListener(new HomeAdDialogClickListener(this, ranadsno, dialog));



    }


    /**
     * Builds a new dialog on every call and stores it in loaddialog, replacing the previous
     * reference. It is full width, wraps its content, is centered, and cannot be dismissed with
     * back, so only onBackPressed's delayed runnable closes it.
     */
    private void ShowLoadingDialog() {
        loaddialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
        loaddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaddialog.setContentView(R.layout.loading_view);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        // Starting from a copy of the window's current attributes means only width, height and
        // gravity change.
        lWindowParams.copyFrom(loaddialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity = Gravity.CENTER;
        loaddialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaddialog.getWindow().setAttributes(lWindowParams);
        loaddialog.setCancelable(false);
        loaddialog.show();
    }

    /**
     * Fetches categories with SnackVideoApp.MYSECRET. On success it stores them in the static
     * list, starts the video fetch for the first category's id and marks that category selected.
     */
    private void featchData() {
        VideoStatusClient.getClientstatus().create(VideoStatusService.class).getCategory(SnackVideoApp.MYSECRET).enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                try {
                    // On an HTTP error body() can be null; the resulting exception is caught below
                    // and nothing is stored.
                    if (response.body().isStatus()) {
                        datassArrayList = response.body().getDatas();
                        // With an empty list no video fetch starts and updatelistiem keeps its
                        // earlier contents.
                        if (datassArrayList.size() != 0) {
                            fetchEffectsList(datassArrayList.get(0).getId());
                            datassArrayList.get(0).setSelected(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                // Every failure is logged. A host-resolution failure gets the connectivity toast
                // and any other failure gets the generic one.
                Log.e("TAG", "onFailure: " + t.getMessage());
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    Toast.makeText(HomeActivity.this,"Please check your internet connectivity",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HomeActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 3.0 gives 360 dp, and the cast truncates any fraction.
     */
    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Below API 23 (isAboveLollipop false) permissions are granted at install time, so this
     * returns true; otherwise it checks the runtime grant.
     */
    private boolean hasPermission(String perm) {
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout. It
     * binds the views, attaches click listeners, starts the offers animation, starts data loading
     * and then adds a banner built in code.
     */
    private void init() {
        iv_offers = findViewById(R.id.iv_offers);
        installbtn = findViewById(R.id.installbtn);
        ad_card_drwaer = findViewById(R.id.ad_card_drwaer);
        ads_name_setting = findViewById(R.id.ads_name_setting);
        ads_icon_setting = findViewById(R.id.ads_icon_setting);
        ad_lay_setting = findViewById(R.id.ad_lay_setting);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawer_open = findViewById(R.id.iv_drawer);
        rateus = findViewById(R.id.rateus);
        feedback = findViewById(R.id.feedback);
        shareapp = findViewById(R.id.shareapp);
        hotapp = findViewById(R.id.hotapp);
        device_videos = findViewById(R.id.device_videos);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        card_view = findViewById(R.id.card_view);

        findViewById(R.id.iv_all_videos).setOnClickListener(new HomeStoragePermissionListener(this));

        findViewById(R.id.iv_status).setOnClickListener(new HomeStatusPermissionListener(this));
        device_videos.setOnClickListener(new HomePermissionClickListener(this));
        drawer_open.setOnClickListener(new HomeDrawerOpenClickListener(this));
        rateus.setOnClickListener(new HomeRateClickListener(this));
        hotapp.setOnClickListener(new HomeHotAppsClickListener(this));
        shareapp.setOnClickListener(new HomeShareClickListener(this));
        feedback.setOnClickListener(new HomeFeedbackClickListener(this));
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.ad_anim);
        iv_offers.startAnimation(myAnim);
        // A tap on offers opens the promotion dialog only when adsList has entries; otherwise it
        // does nothing.
        iv_offers.setOnClickListener(view -> {
            if (adsList != null && adsList.size() > 0) {
                NativeDialog();
            }
        });
        // Starts the category fetch, or shows the no-internet dialog, before the banner is set up.
        loadData();

        LinearLayout adContainer = findViewById(R.id.adcontainer);
        // The AdView is created in code, so loadBanner sets its size before loading, because a
        // banner needs a size before loadAd.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.mainactivity_banner_id));
        adContainer.addView(adView);
        HomeActivity.loadBanner(this, adView);
    }

    /**
     * True from API 23 (M) upward, the level where runtime permissions begin.
     */
    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }



    /**
     * Builds an ad request, gives the banner an adaptive size for the current screen width, and
     * loads it.
     */
    private static void loadBanner(Activity activity, AdView adView) {


        AdRequest.Builder builder = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = builder.build();
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);


    }

    /**
     * When online, runs Load, which enqueues featchData. When offline, it shows a non-cancelable
     * no-internet dialog whose try-again listener receives this activity and the dialog.
     */
    public void loadData() {
        if (Utilities.isNetworkAvailable(this)) {
            new Load().execute();
        } else {
            try {
                Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_nointernet);
                dialog.setCancelable(false);

                CardView tryagain = dialog.findViewById(R.id.tryagain);
                View imageView = dialog.findViewById(R.id.iv_cancel);
                imageView.setOnClickListener(new HomeAdDialogDismissListener(dialog));
                tryagain.setOnClickListener(new HomeRetryLoadClickListener(this,dialog));
                dialog.show();
                // The key listener is attached after show and receives the dialog.
                dialog.setOnKeyListener(new HomeAdDialogKeyListener(dialog));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registers the media, headline, call-to-action and icon views with the ad view and fills them
     * from the ad. setNativeAd runs last so the SDK links the ad to views that are already
     * registered.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, while a missing icon below uses
            // GONE and collapses its space.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Creates the interstitial and starts its first load. After each close it loads the next ad
     * and calls StatusViewActivity.startplayer(). A failed load only resets checkplay and is not
     * retried.
     */
    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.mainactivity_intertial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps an ad ready for the next ShowFullAdd or back press.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                checkplay = true;
                StatusViewActivity.startplayer();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // No reload happens here, so after a failure mInterstitialAd stays unloaded until
                // onCreate runs again.
                checkplay = true;
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Shows the interstitial only if it has finished loading and then clears checkplay. If it is
     * not ready, nothing changes.
     */
    public void ShowFullAdd() {
        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                checkplay = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches page 1 of the videos for category id and replaces updatelistiem with the result.
     * When offline it shows a no-internet dialog whose retry listener keeps the same id.
     */
    public void fetchEffectsList(int id) {
        if (Utilities.isNetworkAvailable(HomeActivity.this)) {
            // A call made while a request is in flight is dropped, not queued.
            if (!isFetching) {
                isFetching = true;
                VideoStatusClient.getClientstatus()
                        .create(VideoStatusService.class)
                        .GetVideoList(SnackVideoApp.MYSECRET, id, 1)
                        .enqueue(new Callback<VideoList_Model>() {
                            @Override
                            public void onResponse(Call<VideoList_Model> call, Response<VideoList_Model> response) {
                                try {
                                    // The flag is cleared before the body is read, so an exception
                                    // while parsing cannot leave it stuck at true.
                                    isFetching = false;
                                    if (response.body().isStatus()) {
                                        // Clearing both lists before the copy leaves updatelistiem
                                        // holding exactly the new page, with nothing left from the
                                        // previous category.
                                        if (updatelistiem != null)
                                            updatelistiem.clear();
                                        if (listiem != null)
                                            listiem.clear();
                                        listiem = response.body().getData().getDatass();
                                        updatelistiem.addAll(listiem);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<VideoList_Model> call, Throwable t) {
                                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                    Toast.makeText(HomeActivity.this,"Please check your internet connectivity",Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Toast.makeText(HomeActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                                }
                                // Reset after a failure so a later call, such as the dialog's
                                // retry, can send a new request.
                                isFetching = false;
                            }
                        });
            }
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.setCancelable(false);
            CardView tryagain = dialog.findViewById(R.id.tryagain);

            // The retry listener gets the same category id so it can repeat this exact request.
            tryagain.setOnClickListener(new EffectsFetchClickListener(this,dialog,id));
            dialog.show();
            dialog.setOnKeyListener(new HomeAdBackKeyListener(dialog));
        }
    }
    /**
     * setContentView must come before init, whose view lookups depend on it. GetAdsAPI runs last
     * because both of its branches change views that init bound.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        isActivityLeft = false;
        LoadAds();
        init();
        LoadNative();
        GetAdsAPI();
    }

    @Override
    public void onDestroy() {
        // Marked before the superclass call so a pending back-press runnable sees the activity as
        // gone.
        isActivityLeft = true;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }

    /**
     * All three request codes first require both storage permissions. Denied with rationale
     * allowed returns silently; denied permanently opens the app details settings. Granted, 100
     * opens the status screen with the fetched lists, 110 opens CreationActivity, both then show
     * the interstitial, and 200 opens AllVideosActivity without an ad.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        int sdk = Build.VERSION.SDK_INT;
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        switch (requestCode) {
            case 100:
                if (!hasPermission(permissions[0]) || !hasPermission(permissions[1])) {
                    // shouldShowRequestPermissionRationale returns false after the user chose not
                    // to be asked again, so only that case reaches the settings intent below.
                    if (sdk < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // A "package:" URI with this app's package name opens its own details page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The settings page is started with request code 100 from all three cases.
                    startActivityForResult(intent, 100);
                    return;
                }
                // Called before the status screen starts; its return value is not used.
                CreationActivity.getSavedExternalDirectoryPath(this);
                Intent statusIntent = new Intent(this, StatusViewActivity.class);
                // ArrayList is passed through the Serializable overload, so every element of both
                // lists must be serializable or the intent cannot be delivered.
                statusIntent.putExtra("STATUS", updatelistiem);
                statusIntent.putExtra("CATEGORY", datassArrayList);
                startActivity(statusIntent);
                ShowFullAdd();
                return;
            case 110:
                if (!hasPermission(permissions[0]) || !hasPermission(permissions[1])) {
                    if (sdk < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, 100);
                    return;
                }
                startActivity(new Intent(this, CreationActivity.class));
                ShowFullAdd();
                return;
            case 200:
                if (!hasPermission(permissions[0]) || !hasPermission(permissions[1])) {
                    if (sdk < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, 100);
                    return;
                }
                startActivity(new Intent(this, AllVideosActivity.class));
                return;
            // Any other request code is ignored.
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }


    /**
     * An AsyncTask whose background step only calls featchData. That method just enqueues a
     * Retrofit call, so doInBackground returns at once and the results arrive later in
     * featchData's callbacks.
     */
    public class Load extends AsyncTask<Void, Void, Void> {
        public Dialog nointernetDialog;

        public Load() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            nointernetDialog = new Dialog(HomeActivity.this);
        }

        @SuppressLint("WrongThread")
        public Void doInBackground(Void... params) {
            featchData();
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
