/*
 * Plays a vertical, page-snapping feed of short videos under a horizontal category strip, and puts
 * an ad row after every four videos. onCreate builds the rows from the video and category lists
 * passed in the intent. On scroll, the current ExoPlayer is released, and Set_Player builds a new
 * one for the last visible row when that row's view type is 2. Reaching the last row calls
 * loadMore and LoadMoreDataList, which append the next page and move to the next category when a
 * page comes back empty. A category tap calls fetchVideoList, which rebuilds the rows from page 1.
 * The static privious_player and row list are shared by the static startplayer and stopplayer and
 * by the lifecycle callbacks, which pause playback on pause and stop and release it on destroy.
 */
package com.selvivex.shortvideoapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.clicklisteners.StatusAdDialogClickListener;
import app.clicklisteners.StatusBackClickListener;
import app.clicklisteners.StatusCategoryRetryClickListener;
import app.clicklisteners.StatusDialogBackKeyListener;
import app.clicklisteners.StatusDialogDismissListener;
import app.clicklisteners.StatusRetryClickListener;
import app.clicklisteners.StatusUpdateDialogKeyListener;
import app.clicklisteners.StatusWindowInsetsListener;
import app.clicklisteners.WatchVideoItemClickListener;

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
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.RestThings.VideoStatusClient;
import com.selvivex.shortvideoapp.RestThings.VideoStatusService;
import com.selvivex.shortvideoapp.SnackVideoApp;
import com.selvivex.shortvideoapp.adapter.CategoryAdapter;
import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter;
import com.selvivex.shortvideoapp.model.Category;
import com.selvivex.shortvideoapp.model.VideoList_Model;
import com.selvivex.shortvideoapp.moreutils.RecyclerTouchListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Registered as the listener on each player Set_Player builds, so onPlayerStateChanged and
 * onPlayerError hear from the attached player; Privious_Player detaches it before releasing it.
 */
public class StatusViewActivity extends AppCompatActivity implements Player.EventListener {
    public RecyclerView recyclerView, rv_category;
    public ProgressBar p_bar;
    public LinearLayoutManager layoutManager, HorizontalLayout;
    /**
     * Raw videos of the last page received, from the STATUS extra or a server response; the rows
     * on screen are copies of these built into updatelistiem.
     */
    public ArrayList<VideoList_Model.Datas.Datass> listiem = new ArrayList<>();
    /**
     * Rows the adapter shows: copies of listiem entries with view type 0, plus ad placeholders
     * with view type 1 and null or 0 fields. Static, so it outlives an instance; onCreate and
     * fetchVideoList clear it before rebuilding, and LoadMoreDataList only appends to it.
     */
    public static ArrayList<VideoList_Model.Datas.Datass> updatelistiem = new ArrayList<>();
    /**
     * Categories from the CATEGORY extra; cat_pos indexes into it, and the selected flags on its
     * entries drive the category strip.
     */
    public static ArrayList<Category.Datas> datasArrayList = new ArrayList<>();
    public Watch_Videos_Adapter adapter;
    public CategoryAdapter categoryAdapter;
    public Context context;
    public int CAT_ID;
    public int position = 0;
    /**
     * Index of the last visible row, set on every scroll callback; the auto advance at the end of
     * a video targets currentPage + 1.
     */
    public int currentPage = -1;
    public int lastVisibleItem, totalItemCount;
    private Integer itemcount = 0;
    /**
     * Guards load-more: set before loadMore and cleared when the page request ends, so further
     * scroll callbacks at the last row send nothing until then.
     */
    public boolean isLoading = false;
    /** The scroll listeners Set_Adapter and initScrollListener added last, replaced on each call. */
    private RecyclerView.OnScrollListener playerScrollListener, loadMoreScrollListener;

    public ImageView ads;
    public InterstitialAd mInterstitialAd;
    public AlertDialog dialog;
    /**
     * True from onPause until onResume; goBackToActivity shows the interstitial only while it is
     * false.
     */
    private boolean isActivityLeft;

    /**
     * Static so startplayer and stopplayer can reach the current player without an instance. It
     * holds the player for the row set up last until onDestroy releases it and sets it to null.
     */
    public static SimpleExoPlayer privious_player;
    /**
     * Set while a category's page-1 request is open; only fetchVideoList checks it.
     */
    public boolean isFetching = false;
    /**
     * cat_id is the category LoadMoreDataList requests; cat_pos is its index in datasArrayList and
     * moves forward when a page comes back empty.
     */
    public int cat_id = 1, cat_pos = 0;
    /**
     * Next page number loadMore asks for; fetchVideoList loads page 1 and then resets this to 2.
     */
    public int pageidd = 2;
    /**
     * Counts videos since the last ad row, plus one: when it reaches 5 an ad row goes in and it
     * drops back to 1. Pages share it, so the spacing runs on from one page to the next; the
     * category tap resets it to 0.
     */
    public int counter = 0;
    public int random = 0;

    /**
     * Releases the stored player and detaches this activity as its listener, so its state changes
     * no longer reach onPlayerStateChanged. The static field keeps pointing at the released
     * instance until Set_Player stores a new one or onDestroy clears it.
     */
    public void Privious_Player() {
        if (privious_player != null) {
            privious_player.removeListener(this);
            privious_player.release();
        }
    }

    /**
     * Builds a fresh player for the row at postion in updatelistiem and attaches it to that row's
     * PlayerView. It does not release the earlier player, so callers run Privious_Player first.
     * Any exception here, such as from a row that is not laid out, reaches the caller; the scroll
     * listener catches and prints it.
     */
    public void Set_Player(int postion) {

        VideoList_Model.Datas.Datass list = updatelistiem.get(postion);

        // Buffer limits in milliseconds: playback starts once 500 ms is buffered and resumes after
        // a stall once 1024 ms is buffered. Min and max are equal, so the buffer is held at 1024
        // ms.
        int defaultBufferForPlaybackMs = 500;
        int defaultBufferForPlaybackAfterRebufferMs = 1024;
        int defaultMinBufferMs = 1024;
        int defaultMaxBufferMs = 1024;

        // the builder checks the buffer durations before the load control is built
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(defaultMinBufferMs, defaultMaxBufferMs,
                        defaultBufferForPlaybackMs, defaultBufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .setBackBuffer(0, false)
                .build();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        //Player instance
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        // The HTTP User-Agent reads name/version (Linux;Android release) ExoPlayerLib/2.11.6; if
        // the package info cannot be found, the version part is "?".
        String applicationName = context.getResources().getString(R.string.app_name);
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        String userAgent = applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.11.6";
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // The stream address is the row's getVideo_thumb value.
        Uri uri = Uri.parse(list.getVideo_thumb());

        DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();


        // A progressive source with the default load-error retry policy;
        // setContinueLoadingCheckIntervalBytes(1048576) sets how many bytes, here 1 MiB, are read
        // between checks on whether loading should go on.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(MediaItem.fromUri(uri));
        //Loading the media source
        player.setMediaSource(mediaSource, true);
        player.prepare();
        // From here this activity receives the player's state callbacks, which show or hide p_bar
        // and drive the auto advance.
        player.addListener(StatusViewActivity.this);
        // The row must already be laid out; if it is not, findViewByPosition returns null and the
        // next line throws.
        View view = layoutManager.findViewByPosition(postion);
        PlayerView playerView = view.findViewById(R.id.playerview);
        playerView.setPlayer(player);

        // HomeActivity.checkplay decides the value passed to setPlayWhenReady. goBackToActivity sets
        // it to true before finishing.
        if (HomeActivity.checkplay) {
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(false);
        }
        // Stored only after the view lookup has succeeded, so a failed lookup leaves the earlier
        // reference in the field.
        privious_player = player;

        RelativeLayout mainlayout = view.findViewById(R.id.mainlayout);


        // onTouch returns true for every event, so the PlayerView's own touch handling never runs
        // and these gestures alone control playback. In a double tap, GestureDetector calls
        // onSingleTapUp only for the first tap and then onDoubleTap. From paused, the first tap
        // starts playback and onDoubleTap finds it already playing. From playing, the first tap
        // pauses and onDoubleTap resumes. Either way, a double tap ends with the video playing.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    super.onFling(e1, e2, velocityX, velocityY);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    // player is the instance built in this call for this row's view, while
                    // privious_player is static and may since have been replaced by a later row.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    return true;
                }


            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inset listener and the transparent status bar are set up only on API 20 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            setStatusBarTransparentFlag();
        }
        setContentView(R.layout.activity_status_view);
        // Set_Player and both adapters use context, so it must be set before any of them runs.
        context = this;
        isActivityLeft = false;
        LoadAds();
        Intent intent = getIntent();
        // If one step fails, the catch prints the error and every later field keeps its default.
        // For example, an empty CATEGORY list throws at get(0), so position and CAT_ID stay 0 and
        // cat_id stays 1.
        try {
            listiem = (ArrayList<VideoList_Model.Datas.Datass>) intent.getSerializableExtra("STATUS");
            datasArrayList = (ArrayList<Category.Datas>) intent.getSerializableExtra("CATEGORY");
            cat_id = datasArrayList.get(0).getId();
            position = intent.getIntExtra("POSITION", 0);
            CAT_ID = intent.getIntExtra("CATEGORYID", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init finds the views that NativeDialog and the layout manager setup below use, so it has
        // to run first.
        init();

        NativeDialog();

        HorizontalLayout = new LinearLayoutManager(StatusViewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_category.setLayoutManager(HorizontalLayout);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        // PagerSnapHelper makes the vertical list settle on one row at a time after each drag or
        // fling.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        categoryAdapter = new CategoryAdapter(this, datasArrayList);
        rv_category.setAdapter(categoryAdapter);
        // The static row list may still hold rows from an earlier instance, so it is emptied
        // before being rebuilt from listiem.
        updatelistiem.clear();
        // every fifth entry is an ad slot (view type 1)
        for (int i = 0; i < listiem.size(); i++) {
            counter++;
            if (counter == 5) {
                // Ad placeholder: view type 1, with every other field null or 0.
                updatelistiem.add(new VideoList_Model.Datas.Datass(1, null, null, 0, null, null, null, null, null, null, null, null, 0, null));
                counter = 1;
            }
            updatelistiem.add(new VideoList_Model.Datas.Datass(0, listiem.get(i).getId(), listiem.get(i).getCatid(), listiem.get(i).getUser_id(), listiem.get(i).getThumbnail(), listiem.get(i).getVideo_thumb(), listiem.get(i).getHashtags(),
                    listiem.get(i).getVideo_view(), listiem.get(i).getVideo_share_count(), listiem.get(i).getVideo_save_count(), listiem.get(i).getVideo_like(), listiem.get(i).getPos(), listiem.get(i).getIs_active(), listiem.get(i).getUser()));
        }

        // A category tap resets the ad counter, requests page 1 of the tapped category and
        // releases the current player at once; the rows are replaced only when the response
        // arrives. The onClick position parameter hides the field, and the field is left
        // unchanged.
        rv_category.addOnItemTouchListener(new RecyclerTouchListener(this, rv_category, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                cat_id = datasArrayList.get(position).getId();
                cat_pos = position;
                counter = 0;
                fetchVideoList(cat_id);
                Privious_Player();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Set_Adapter runs last so the rows are complete before the adapter and scroll listener
        // read them.
        Set_Adapter();
    }

    /**
     * StatusWindowInsetsListener.instance handles the window insets, and requestApplyInsets asks
     * for a fresh pass. onCreate calls this only on API 20 and above, so from there only the first
     * branch runs. On API 21 and above the status bar color is also set to transparent.
     */
    public void setStatusBarTransparentFlag() {
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(StatusWindowInsetsListener.instance);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH) {
            decorView.requestApplyInsets();
        } else {
            decorView.requestFitSystemWindows();
        }
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Only connects the ads image to StatusAdDialogClickListener; init must have found that view
     * first.
     */
    private void NativeDialog() {


        ads.setOnClickListener(new StatusAdDialogClickListener(this));
    }

    /**
     * Creates a new adapter over the static row list and removes the scroll listener the previous
     * call added, so repeated category loads keep a single player listener. onCreate calls it, and
     * so does each successful fetchVideoList.
     */
    private void Set_Adapter() {
        adapter = new Watch_Videos_Adapter(context, updatelistiem, WatchVideoItemClickListener.instance, this);
        recyclerView.setAdapter(adapter);
        recyclerView.removeOnScrollListener(playerScrollListener);
        recyclerView.addOnScrollListener(playerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with dx and dy at 0 when a layout changes the
                // visible range, so the row shown after scrollToPosition gets a player without a
                // user scroll. Each callback releases the current player before looking at the
                // last visible row.
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                currentPage = lastVisibleItem;
                Privious_Player();
                // viewtype starts at 2 and keeps that value only when currentPage is outside the
                // list, such as -1 from an empty layout, in which case the catch prints the
                // exception.
                int viewtype = 2;
                try {
                    viewtype = updatelistiem.get(currentPage).getViewType();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // Only a row whose type is 2 gets a new player; any other type leaves playback
                // stopped.
                if (viewtype == 2) {
                    try {
                        Set_Player(currentPage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Privious_Player();
                    if (privious_player != null) {
                        privious_player.setPlayWhenReady(false);
                    }
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires once the last row is visible, unless a page is still loading.
                if (!isLoading && layoutManager != null && lastVisibleItem == updatelistiem.size() -1) {
                    // Worked case: with 12 rows, the callback whose last visible index is 11 sets
                    // isLoading and asks for the next page, and later callbacks at 11 skip this
                    // until the response clears the flag.
                    isLoading = true;
                    loadMore();
                }

            }
        });
        // Scrolls to the row index from the POSITION extra. Only onCreate sets this field, so
        // after a category reload the list also lands on that same index.
        recyclerView.scrollToPosition(position);
    }

    /**
     * Finds the back control, ads image, progress bar and both lists by id; nothing else reads the
     * layout before this runs.
     */
    private void init() {
        // The back control goes through StatusBackClickListener, which is given this activity.
        findViewById(R.id.Goback).setOnClickListener(new StatusBackClickListener(this));
        ads = findViewById(R.id.ads);
        p_bar = findViewById(R.id.p_bar);
        recyclerView = findViewById(R.id.recylerview);
        rv_category = findViewById(R.id.rv_category);
    }

    /**
     * Adds a second load-more listener beside the one Set_Adapter adds, and replaces only the one
     * this method added before. Both read and set the same isLoading flag, so whichever runs first
     * at the last row starts the request and the other skips it.
     */
    private void initScrollListener() {
        recyclerView.removeOnScrollListener(loadMoreScrollListener);
        recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == updatelistiem.size() - 1) {
                    //bottom of list!
                    isLoading = true;
                    loadMore();
                }
            }
        });
    }

    /**
     * True only when there is an active network and it is connected; with no active network
     * getActiveNetworkInfo gives null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Sends the request for pageidd and moves it on straight away, before any response, so the
     * next call asks for the following page even if this one fails.
     */
    private void loadMore() {
        LoadMoreDataList(pageidd);
        pageidd++;

    }

    /**
     * Static so code without an instance can resume the stored player; does nothing when no player
     * is stored, as before the first Set_Player or after onDestroy.
     */
    public static void startplayer() {
        if (privious_player != null) {
            privious_player.setPlayWhenReady(true);
        }
    }

    /**
     * Counterpart of startplayer: pauses the stored player and does nothing when there is none.
     */
    public static void stopplayer() {
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
    }

    /**
     * Starts loading the interstitial in onCreate so it may be ready by the time goBackToActivity
     * checks isLoaded; the ad unit id comes from a string resource.
     */
    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.statusviewactivityback_intertial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Appends page page_id of the category in cat_id to the rows. Without a connected network it
     * sends no request; it clears isLoading and shows a no-internet dialog that cannot be
     * cancelled, whose retry card is handled by StatusRetryClickListener.
     */
    public void LoadMoreDataList(int page_id) {
        if (isNetworkAvailable()) {
            VideoStatusClient.getClientstatus().create(VideoStatusService.class).GetVideoList(SnackVideoApp.MYSECRET, cat_id, page_id).enqueue(new Callback<VideoList_Model>() {
                @Override
                public void onResponse(Call<VideoList_Model> call, Response<VideoList_Model> response) {
                    VideoList_Model video_list_model = response.body();
                    // Both response.isSuccessful() and the body's status flag must hold; an HTTP error
                    // has no body. Any other outcome shows the key-error dialog, and only while the
                    // activity is not finishing.
                    if (response.isSuccessful() && video_list_model.isStatus()) {
                        try {
                            isFetching = false;
                            // listiem is replaced by this page's list, not merged with it; the
                            // accumulated rows live in updatelistiem.
                            listiem = response.body().getData().getDatass();

                            // An empty page ends the current category: the next one in
                            // datasArrayList is marked selected in the strip and its page 1 is
                            // requested. The nested call only enqueues, so pageidd is set to 2
                            // before that response arrives. Example: category index 0 returns
                            // nothing for page 3, so cat_pos becomes 1, page 1 of that category is
                            // requested, and the next loadMore asks for its page 2.
                            if (listiem.size() == 0) {
                                pageidd = 1;
                                cat_pos++;
                                cat_id = datasArrayList.get(cat_pos).getId();
                                for (Category.Datas category : datasArrayList) {
                                    category.setSelected(false);
                                }
                                datasArrayList.get(cat_pos).setSelected(true);
                                categoryAdapter.notifyDataSetChanged();
                                LoadMoreDataList(pageidd);
                                pageidd = 2;
                            } else {
                                // Every fetched video gets a row, and an ad row comes before each
                                // fifth video. With ten fetched items and counter at 0, the rows
                                // run v,v,v,v,ad,v,v,v,v,ad,v,v.
                                for (int m = 0; m < listiem.size(); m++) {
                                    // counter carries on from the previous page: after the
                                    // ten-item example it stands at 2, so the next page's rows
                                    // begin v,v,ad,v.
                                    counter++;
                                    if (counter == 5) {
                                        updatelistiem.add(new VideoList_Model.Datas.Datass(1, null, null, 0, null, null, null, null, null, null, null, null, 0, null));
                                        counter = 1;
                                    }
                                    updatelistiem.add(new VideoList_Model.Datas.Datass(0, listiem.get(m).getId(), listiem.get(m).getCatid(), listiem.get(m).getUser_id(), listiem.get(m).getThumbnail(), listiem.get(m).getVideo_thumb(), listiem.get(m).getHashtags(), listiem.get(m).getVideo_view(), listiem.get(m).getVideo_share_count(), listiem.get(m).getVideo_save_count(), listiem.get(m).getVideo_like(), listiem.get(m).getPos(), listiem.get(m).getIs_active(), listiem.get(m).getUser()));
                                }
                                // The existing adapter reads the same static list, so a change
                                // notice is enough to show the appended rows without a new
                                // adapter.
                                adapter.notifyDataSetChanged();
                            }
                            isLoading = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        isLoading = false;
                        // Shown with no title and a transparent window background; the try-again
                        // card and the cancel image both only dismiss it, so nothing is
                        // re-requested from here.
                        final Dialog dialog = new Dialog(StatusViewActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_keyerror);
                        CardView cardView = dialog.findViewById(R.id.tryagain);
                        cardView.setOnClickListener(new StatusDialogDismissListener(dialog));
                        View imageView_cancel = dialog.findViewById(R.id.iv_cancel);
                        imageView_cancel.setOnClickListener(new StatusDialogDismissListener(dialog));
                        cardView.setOnClickListener(new StatusDialogDismissListener(dialog));
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VideoList_Model> call, Throwable t) {
                    // A network failure clears both flags and shows the same key-error dialog as a
                    // failed response.
                    isFetching=false;
                    isLoading = false;
                    final Dialog dialog = new Dialog(StatusViewActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_keyerror);
                    CardView cardView = dialog.findViewById(R.id.tryagain);
                    cardView.setOnClickListener(new StatusDialogDismissListener(dialog));
                    View imageView_cancel = dialog.findViewById(R.id.iv_cancel);
                    imageView_cancel.setOnClickListener(new StatusDialogDismissListener(dialog));
                    cardView.setOnClickListener(new StatusDialogDismissListener(dialog));
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
            });
        } else {
            // Cleared so that the next scroll to the last row can try again.
            isLoading = false;
            final Dialog dialog2 = new Dialog(this);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.dialog_nointernet);
            dialog2.setCancelable(false);
            CardView tryagain = dialog2.findViewById(R.id.tryagain);
            tryagain.setOnClickListener(new StatusRetryClickListener(this, dialog2));
            dialog2.show();
            dialog2.setOnKeyListener(new StatusUpdateDialogKeyListener(dialog2));


        }
    }

    /**
     * Replaces all rows with page 1 of the given category. The cat_id parameter hides the field:
     * this request uses the parameter, while later LoadMoreDataList calls use the field, which the
     * tap handler sets beforehand.
     */
    public void fetchVideoList(int cat_id) {
        if (isNetworkAvailable()) {
            // isFetching keeps a second category tap from starting another request while one is
            // open. Every response and onFailure clear it.
            if (!isFetching) {
                isFetching=true;
                VideoStatusClient.getClientstatus().create(VideoStatusService.class).GetVideoList(SnackVideoApp.MYSECRET, cat_id, 1).enqueue(new Callback<VideoList_Model>() {
                    @Override
                    public void onResponse(Call<VideoList_Model> call, Response<VideoList_Model> response) {
                        VideoList_Model video_list_model = response.body();
                        if (response.isSuccessful() && video_list_model.isStatus()) {
                            try {
                                isFetching = false;
                                // Both lists are emptied before listiem is replaced; clearing
                                // listiem empties the old list object itself, not just the field.
                                if (updatelistiem != null) {
                                    updatelistiem.clear();
                                }
                                if (listiem != null) {
                                    listiem.clear();
                                }
                                listiem = response.body().getData().getDatass();
                                // counter starts from the 0 the tap handler set, so the first ad
                                // row comes after four videos.
                                for (int i = 0; i < listiem.size(); i++) {
                                    counter++;
                                    if (counter == 5) {
                                        updatelistiem.add(new VideoList_Model.Datas.Datass(1, null, null, 0, null, null, null, null, null, null, null, null, 0, null));
                                        counter = 1;
                                    }
                                    updatelistiem.add(new VideoList_Model.Datas.Datass(0, listiem.get(i).getId(), listiem.get(i).getCatid(), listiem.get(i).getUser_id(), listiem.get(i).getThumbnail(), listiem.get(i).getVideo_thumb(), listiem.get(i).getHashtags(), listiem.get(i).getVideo_view(), listiem.get(i).getVideo_share_count(), listiem.get(i).getVideo_save_count(), listiem.get(i).getVideo_like(), listiem.get(i).getPos(), listiem.get(i).getIs_active(), listiem.get(i).getUser()));
                                }
                                // Page 1 is in, so the next loadMore asks for page 2. Set_Adapter
                                // swaps in a new adapter and scrolls to position, and
                                // initScrollListener adds the second end-of-list listener.
                                pageidd = 2;
                                Set_Adapter();
                                initScrollListener();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Clears isFetching so that another tap can try again; the dialog's
                            // buttons only dismiss it.
                            isFetching = false;
                            final Dialog dialog = new Dialog(StatusViewActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_keyerror);
                            CardView cardView = dialog.findViewById(R.id.tryagain);
                            cardView.setOnClickListener(new StatusDialogDismissListener(dialog));
                            View imageView_cancel = dialog.findViewById(R.id.iv_cancel);
                            imageView_cancel.setOnClickListener(new StatusDialogDismissListener(dialog));
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<VideoList_Model> call, Throwable t) {
                        // A network failure only clears isFetching: no dialog appears and the
                        // current rows stay.
                        isFetching=false;
                    }
                });
            }
        } else {
            // No network: a dialog that cannot be cancelled, whose cancel image dismisses it and
            // whose retry card hands the requested cat_id to StatusCategoryRetryClickListener.
            // isFetching is untouched because this branch never set it.
            final Dialog dialog2 = new Dialog(this);
            dialog2.setContentView(R.layout.dialog_nointernet);
            dialog2.setCancelable(false);
            CardView cardView = dialog2.findViewById(R.id.tryagain);
            View cancel = dialog2.findViewById(R.id.iv_cancel);
            cancel.setOnClickListener(new StatusDialogDismissListener(dialog2));
            cardView.setOnClickListener(new StatusCategoryRetryClickListener(this, dialog2, cat_id));
            dialog2.show();
            dialog2.setOnKeyListener(new StatusDialogBackKeyListener(dialog2));


        }
    }


    public void goBackToActivity() {
        try {
            // The interstitial shows only when it has loaded and the activity has not passed
            // onPause; any exception from the ad call is swallowed so that finish still runs.
            if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded() && !isActivityLeft) {
                mInterstitialAd.show();
            }
            }
        } catch (Exception e) {

        }
        HomeActivity.checkplay = true;
        finish();// move one activity before
    }

    @Override
    public void onBackPressed() {
        goBackToActivity();
    }

    @Override
    public void onDestroy() {
        // Releases whatever player is stored and clears the static field, so startplayer and
        // stopplayer do nothing after this.
        super.onDestroy();
        if (privious_player != null) {
            privious_player.release();
            privious_player = null;
        }
        isActivityLeft = true;
    }

    /**
     * Left empty: of the player callbacks, only onPlayerStateChanged and onPlayerError act.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A playback error only hides the buffering bar; the player stays as it is and nothing
        // retries.
        p_bar.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Hidden first, so only buffering leaves the bar visible.
        p_bar.setVisibility(View.GONE);
        if (playbackState == Player.STATE_BUFFERING) {
            // buffering
            p_bar.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            // ready
            p_bar.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_ENDED) {
            // ended: scroll to the next item
            p_bar.setVisibility(View.GONE);
            // Auto advance: when a video ends, the list smooth-scrolls to the row after
            // currentPage, and the onScrolled calls from that scroll set up the next player.
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), currentPage + 1);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so that a back press from now on may show the interstitial.
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses again in case onStop is reached without the player having stayed paused since
        // onPause.
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
        isActivityLeft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the stored player rather than releasing it, so it is kept while the activity is
        // hidden; onResume does not restart playback.
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
        isActivityLeft = true;
    }
}
