/*
 * Runs a RecyclerView list of short videos mixed with native ad rows, and handles saving and
 * sharing a video from a row. Items with type 0 become video rows that show counts, the like state
 * and whether the file is already saved. Items with type 1 become ad rows that load their own
 * native ad when the holder is built. A save or share goes from downloadThumb, which checks
 * folders and whether the file exists, to DownloadData, which shows a dialog, runs PRDownloader,
 * then reports counts through SetCounts and may share the file with shareVia. The dialog, progress
 * views, the isDownloading flag and one nativeAd field are adapter-wide state shared by every row.
 */
package com.selvivex.shortvideoapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.clicklisteners.RelativeLayoutAnimationClickListener;
import app.adapter.clicklisteners.WatchItemClickListener;
import app.adapter.clicklisteners.WatchLikeClickListener;
import app.adapter.clicklisteners.WatchThumbDownloadClickListener;
import app.adapter.clicklisteners.WatchThumbSaveClickListener;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.RestThings.VideoStatusClient;
import com.selvivex.shortvideoapp.RestThings.VideoStatusService;
import com.selvivex.shortvideoapp.SnackVideoApp;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import com.selvivex.shortvideoapp.model.VideoList_Model;
import com.selvivex.shortvideoapp.model.VideoModel;
import com.selvivex.shortvideoapp.moreutils.SharePrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Watch_Videos_Adapter extends RecyclerView.Adapter<Watch_Videos_Adapter.CustomViewHolder> {
    /**
     * These three public fields are replaced on every DownloadData call (and frameLayout also by
     * attachNativeAd), so they point at views of the most recent dialog or ad placeholder.
     */
    public FrameLayout frameLayout;
    public TextView adslayout;
    public ProgressBar progressBar;
    /**
     * Holds only the latest dialog built by DownloadData; dismissDialog closes this one.
     */
    private AlertDialog dialog;
    /**
     * Adapter-wide, so only one download runs across all rows; set just before the download starts
     * and cleared in both the completion and error callbacks.
     */
    private boolean isDownloading;
    /**
     * View type codes that getItemViewType maps from an item's type field (0 and 1) and
     * onCreateViewHolder switches on.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    public Context context;
    private final ArrayList<VideoList_Model.Datas.Datass> dataList;
    /**
     * One ad reference shared by the dialog ad callback, attachNativeAd, destroyNativeAd and
     * refreshAd; each incoming ad destroys whatever is held here before replacing it.
     */
    private UnifiedNativeAd nativeAd;
    private final OnItemClickListener listener;
    public Activity activity;

    /**
     * Shows the download dialog with an ad and a progress bar, then starts the download unless one
     * is already running. With share set, the file is shared once it is saved.
     */
    private void DownloadData(String id, String url, CustomViewHolder holder, boolean share) {
        File Rootfile = new File("/storage/emulated/0/" + "Likely");
        // Takes the text after the last slash, so "a/b/clip.mp4" gives "clip.mp4"; a url with no
        // slash gives lastIndexOf -1 and the whole url is used.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.download_dialog, null);

        progressBar = dialogLayout.findViewById(R.id.progressBar);
        adslayout = dialogLayout.findViewById(R.id.adslayout);
        TextView okeybutton = dialogLayout.findViewById(R.id.close_btn);
        TextView downlod_txt = dialogLayout.findViewById(R.id.downlod_txt);

        // The dialog is made non-cancelable below, so this close button is the only way this code
        // dismisses it.
        okeybutton.setOnClickListener(v -> {
            dismissDialog(v);

        });
        RelativeLayout dioge = dialogLayout.findViewById(R.id.dioge);
        Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.shake);
        // Tapping the dialog body plays the shake animation on that layout.
        dioge.setOnClickListener(new RelativeLayoutAnimationClickListener(dioge, anim2));

        TextView download_progress = dialogLayout.findViewById(R.id.download_progress);
        // The ad callback destroys the previously held ad, keeps the new one in the shared field
        // and puts its view into this dialog's placeholder frame.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.video_scroll_native_ad));

        builder.forUnifiedNativeAd(unifiedNativeAd ->
        {

            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = unifiedNativeAd;
            frameLayout = dialogLayout.findViewById(R.id.fl_adplaceholder);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.small_native_adlayout, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();
        // A transparent window background leaves only the inflated layout visible around the
        // dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before the busy check, so it also appears when another download is
        // running and only the toast follows.
        dialog.show();

        adslayout = dialogLayout.findViewById(R.id.adslayout);
        // The adslayout view is shown only when the ad fails to load; a loaded ad or an impression
        // hides it.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adslayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {
                adslayout.setVisibility(View.GONE);
                super.onAdImpression();

            }

            @Override
            public void onAdLoaded() {
                adslayout.setVisibility(View.GONE);
                super.onAdLoaded();

            }

        }).build().loadAd(new AdRequest.Builder().build());


        // When a download is already running nothing else starts; this dialog stays open with its
        // ad and an untouched progress bar.
        if (isDownloading) {

            Toast.makeText(context, context.getResources().getString(R.string.another_download), Toast.LENGTH_SHORT).show();
        } else {
            // This task's callbacks keep this dialog's bar, not the field a later dialog replaces.
            final ProgressBar progressBar = this.progressBar;
            isDownloading = true;
            progressBar.setMax(100);
            progressBar.setProgress(0);

            // While downloading, the row's save icon is hidden and this dialog's bar and
            // percentage text take its place.
            holder.iv_icon.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            download_progress.setVisibility(View.VISIBLE);

            String Filepath = "";

            Filepath = Rootfile.getPath();

            // Writes to the Likely folder under the name taken from the url, the same path
            // downloadThumb checks for an existing file.
            PRDownloader.download(url, Filepath, fileName).build()
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // currentBytes * 100 is done in 64 bits and cannot overflow. With 512 of 2048
                            // bytes the result is 25, shown as "25%".
                            long mProgress = progress.currentBytes * 100 / progress.totalBytes;
                            System.out.println(mProgress);
                            download_progress.setText(mProgress + "%");
                            progressBar.setProgress((int) mProgress);
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onDownloadComplete() {
                            // The flag is cleared first so another row can start a download; the
                            // row icon is then switched to the saved image.
                            isDownloading = false;
                            progressBar.setVisibility(View.INVISIBLE);
                            download_progress.setVisibility(View.INVISIBLE);
                            holder.iv_icon.setVisibility(View.VISIBLE);
                            holder.iv_icon.setImageResource(R.drawable.saved_green);
                            // SetCounts type codes: 1 view, 2 share, 3 save, 4 like. A finished download
                            // always bumps the save count. When share is set, the video is then shared and the
                            // share count is bumped as well.
                            SetCounts(id, 3, holder);

                            if (share) {
                                // Shares the exact path the download just wrote.
                                shareVia("video/mp4", Rootfile.getPath() + "/" + fileName);
                                SetCounts(id, 2, holder);
                            }

                            downlod_txt.setText("Video Downloaded Successfully");
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On failure the flag is cleared and the row icon returns with its
                            // previous image; no count is reported and the dialog stays open.
                            Toast.makeText(context, "network error", Toast.LENGTH_SHORT).show();
                            isDownloading = false;
                            progressBar.setMax(100);
                            progressBar.setProgress(0);
                            holder.iv_icon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            download_progress.setVisibility(View.INVISIBLE);
                        }
                    });
        }

        dialog.show();
    }

    public static void startLayoutAnimation(RelativeLayout taskTitleLayout, Animation anim, View view) {
        taskTitleLayout.startAnimation(anim);
    }

    /**
     * Closes whichever dialog DownloadData created last, since the field is overwritten on each
     * call.
     */
    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * The list is kept as given, so item count and view types follow the caller's list. context is
     * used for resources, toasts, ads and sharing, and activity for the layout inflater of dialogs
     * and ads.
     */
    public Watch_Videos_Adapter(Context mcontext, ArrayList<VideoList_Model.Datas.Datass> dataList, OnItemClickListener listener, Activity mactivity) {
        this.context = mcontext;
        this.dataList = dataList;
        this.listener = listener;
        this.activity = mactivity;
    }

    /**
     * Holder for video rows and base class of the ad holder. The adapter field lets the click
     * listener classes, which get this holder, reach the outer adapter.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView iv_profile;
        public PlayerView playerview;
        public ImageView iv_icon, iv_like;
        public TextView tv_name, desc_txt, tv_view, tv_share_count, tv_save_count, tv_like;
        public final Watch_Videos_Adapter adapter = Watch_Videos_Adapter.this;

        public CustomViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_profile = view.findViewById(R.id.iv_profile);
            playerview = view.findViewById(R.id.playerview);
            desc_txt = view.findViewById(R.id.desc_txt);
            tv_view = view.findViewById(R.id.tv_view);
            tv_share_count = view.findViewById(R.id.tv_share_count);
            tv_save_count = view.findViewById(R.id.tv_save_count);
            tv_like = view.findViewById(R.id.tv_like);

            iv_icon = view.findViewById(R.id.iv_icon);
            iv_like = view.findViewById(R.id.iv_like);
        }

        /**
         * position and data are captured when bind runs, so the item click listener reports the
         * values from the last bind of this holder. The share count text, save icon and like icon
         * each get their own listener built with this holder, the item and the holder argument.
         */
        public void bind(final int position, final VideoList_Model.Datas.Datass data, final OnItemClickListener listener, CustomViewHolder holder) {
            itemView.setOnClickListener(new WatchItemClickListener(listener, position, data));

            tv_share_count.setOnClickListener(new WatchThumbDownloadClickListener(this, data, holder));
            iv_icon.setOnClickListener(new WatchThumbSaveClickListener(this, data, holder));
            iv_like.setOnClickListener(new WatchLikeClickListener(this, data, holder));
        }
    }

    /**
     * If the file is already under /storage/emulated/0/Likely, it is shared when share is true,
     * otherwise a toast says it exists. If it is not there, it is downloaded. That folder is
     * created when missing, and nothing is downloaded or shared if it cannot be. The DCIM/Likely
     * folder is created first.
     */
    public final void downloadThumb(String id, String url, CustomViewHolder holder, boolean share) {
        // Any exception in the whole body, including from DownloadData or shareVia, is caught here
        // and nothing is shown to the user.
        try {
            File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Likely");
            // success stays false when the DCIM folder already exists; the next check accepts
            // either case.
            boolean success = false;
            if (!image.exists()) {
                success = image.mkdirs();
            }
            if (image.exists() || success) {
                File Rootfile = new File("/storage/emulated/0/" + "Likely");

                String fileName = url.substring(url.lastIndexOf('/') + 1);
                boolean savefilePath = false;
                // Existence of this file alone decides between starting a download and sharing or
                // showing the toast.
                File file = new File("/storage/emulated/0/Likely/" + fileName);
                if (!file.exists()) {
                    savefilePath = true;
                }
                Log.e("TAG", "downloadThumb: " + file);

                if (Rootfile.exists() || Rootfile.mkdirs()) {
                    // The player is stopped before either branch, including the branch that only
                    // shows a toast.
                    StatusViewActivity.stopplayer();
                    if (savefilePath) {
                        DownloadData(id, url, holder, share);
                    } else {
                        if (share) {
                            shareVia("video/mp4", "/storage/emulated/0/Likely/" + fileName);
                        } else {
                            Toast.makeText(context, "Already downloaded...", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    image.mkdirs();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Destroys the ad in the shared nativeAd field if one is held, and leaves the field set.
     */
    private void destroyNativeAd(UnifiedNativeAd my_nativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Does the same as the dialog ad callback for any view that has an fl_adplaceholder frame, and
     * points frameLayout at that frame.
     */
    private void attachNativeAd(View convertView, UnifiedNativeAd unifiedNativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = unifiedNativeAd;
        frameLayout = convertView.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.small_native_adlayout, null);
        populateUnifiedNativeAdView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Integer division truncates and both tests use > 1, not >= 1. So 2,500,000 gives "2m",
     * 1,500,000 gives "1500k", 2,500 gives "2k" and 1,999 stays "1999". Math.abs lets negative
     * values follow the same rule.
     */
    private String formatedata(int like) {
        int i = like / 1000000;
        if (Math.abs(i) > 1) {
            like = (like / 1000000);
            return like + "" + "m";
        } else if (Math.abs(like / 1000) > 1) {
            like = (like / 1000);
            return like + "" + "k";
        } else
            return String.valueOf(like);
    }

    /**
     * Assets are registered on the view before setNativeAd. A missing body or call to action is
     * made INVISIBLE and keeps its space, while a missing icon is made GONE.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.setBodyView(adView.findViewById(R.id.ad_body));
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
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

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Sends the id, the type code and an app constant asynchronously, then on a true status
     * updates only the view that matches the type with the count from the server. A failed call
     * leaves the views as they were.
     */
    public void SetCounts(String id, final int type, CustomViewHolder holder) {

        Call<VideoModel> call = VideoStatusClient.getClientstatus().create(VideoStatusService.class).getVideoUpdate((id), type, SnackVideoApp.MYSECRET);
        call.enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                try {

                    // A null body or a non-numeric count throws inside this try and is only
                    // printed, so the view keeps its earlier text.
                    if (response.body().isStatus()) {
                        if (type == 1) {
                            holder.tv_view.setText("" + formatedata(Integer.parseInt(response.body().getData().getVideo_view())));
                        } else if (type == 2) {
                            holder.tv_share_count.setText("" + formatedata(Integer.parseInt(response.body().getData().getVideo_share_count())));

                        } else if (type == 3) {
                            holder.tv_save_count.setText("" + formatedata(Integer.parseInt(response.body().getData().getVideo_save_count())));
                        } else if (type == 4) {

                            // A like also sets one app-wide ISLIKED flag in shared preferences;
                            // the flag does not name a video.
                            holder.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_heart_red));
                            SharePrefs.getInstance(context).putBoolean(SharePrefs.ISLIKED, true);

                            holder.tv_like.setText("" + formatedata(Integer.parseInt(response.body().getData().getVideo_like())));
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts ad items too, since they live in the same list.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 0 or 1 yields -1. onCreateViewHolder builds a video row for it, but
        // onBindViewHolder binds only type 0, so that row is left unfilled.
        switch (dataList.get(position).type) {
            case 0:
                return MENU_ITEM_VIEW_TYPE;

            case 1:
                return UNIFIED_NATIVE_AD_VIEW_TYPE;

            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Ad rows are skipped here; their ad is loaded when their holder is constructed.
        if (getItemViewType(position) == MENU_ITEM_VIEW_TYPE) {
            VideoList_Model.Datas.Datass data = dataList.get(position);
            // Any exception below, such as a non-numeric count or a null user, stops binding
            // quietly, and the fields not yet set keep their values from the holder's previous
            // item.
            try {
                // The saved icon is chosen by whether a file named after the last path segment of
                // the thumb url exists in the Likely folder.
                String videoFileName = data.getVideo_thumb().substring(data.getVideo_thumb().lastIndexOf('/') + 1);
                File file1 = new File("/storage/emulated/0/Likely/" + videoFileName);
                if (file1.exists()) {
                    holder.iv_icon.setImageResource(R.drawable.saved_green);
                } else {
                    holder.iv_icon.setImageResource(R.drawable.save);
                }
                // Every bind, including rebinds after scrolling, sends a view count request; its
                // response later replaces the tv_view text set below.
                SetCounts(data.getId(), 1, holder);
                holder.bind(position, data, listener, holder);
                holder.tv_name.setText(data.getUser().getUsername());
                holder.desc_txt.setText(data.getHashtags());
                holder.tv_like.setText("" + formatedata(Integer.parseInt(data.getVideo_like())));
                holder.tv_view.setText("" + formatedata(Integer.parseInt(data.getVideo_view())));
                holder.tv_share_count.setText("" + formatedata(Integer.parseInt(data.getVideo_share_count())));
                holder.tv_save_count.setText("" + formatedata(Integer.parseInt(data.getVideo_save_count())));

                // Glide loads the uploader's profile picture into the round image view.
                Glide.with(context).load(data.getUser().getProfile()).into(holder.iv_profile);
                try {
                    // A null liked value counts as not liked.
                    if ("1".equals(data.getLiked())) {
                        holder.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_heart_red));
                        SharePrefs.getInstance(context).putBoolean(SharePrefs.ISLIKED, true);
                    } else {
                        holder.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_heart));
                    }
                    holder.tv_like.setText("" + formatedata(Integer.parseInt(data.getVideo_like())));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
            }

        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomViewHolder holder = null;
        View view;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                view = inflater.inflate(R.layout.item_watch_layout, parent, false);
                holder = new CustomViewHolder(view);
                // Each new video row holder also starts an ad request through refreshAd.
                refreshAd();
                break;

            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                view = inflater.inflate(R.layout.item_facebook_ads, parent, false);
                holder = new FacebookNativeHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_watch_layout, parent, false);
                holder = new CustomViewHolder(view);
        }

        return holder;
    }

    /**
     * Has its own nativeAd field, separate from the adapter's, so each ad row destroys only the ad
     * it previously showed. As a CustomViewHolder subclass it can be returned by
     * onCreateViewHolder, and its inherited view fields are looked up in the ad layout.
     */
    public class FacebookNativeHolder extends CustomViewHolder {
        private UnifiedNativeAd nativeAd;
        private final LinearLayout nativeAdContainer;

        public FacebookNativeHolder(View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
            Nativead(itemView);

        }

        @SuppressLint("MissingPermission")
        private void Nativead(View itemView) {

            // Uses the same ad unit string as the dialog ad. Each ad that arrives replaces the
            // container contents with a new_native view, and a failure is only logged.
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.video_scroll_native_ad));

            builder.forUnifiedNativeAd(unifiedNativeAd ->
            {
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.new_native, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());

                }


            };


            AdRequest request = new AdRequest.Builder().build();
            builder.withAdListener(adListener).build().loadAd(request);

        }

    }

    /**
     * Receives the bound position, the item and the clicked view when a video row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int animtionPosition, VideoList_Model.Datas.Datass item, View view);
    }

    /**
     * The authority is the package name plus ".fileprovider", which must match a FileProvider
     * declared for the app. getUriForFile throws IllegalArgumentException for a path outside the
     * provider's configured paths.
     */
    private void shareVia(String format, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(format);

        File media = new File(path);
        Uri contentUri = FileProvider.getUriForFile(
                context, context.getPackageName() + ".fileprovider",
                media);

        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Adds a text extra inviting the receiver to install the app, with a store address built
        // from the package name.
        share.putExtra(Intent.EXTRA_TEXT, "\nGet more videos from this app, Install Now\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");

        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Requests an ad whose callback only destroys the ad held in the shared field and neither
     * keeps nor shows the new one. Both listener methods just call super, and a missing ad unit
     * string resource is caught and printed.
     */
    private void refreshAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.video_scroll_native_ad));

            builder.forUnifiedNativeAd(unifiedNativeAd ->
            {

                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }
            };

            AdRequest request = new AdRequest.Builder().build();
            builder.withAdListener(adListener).build().loadAd(request);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
