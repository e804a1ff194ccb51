/*
 * Shows a loading dialog, then fills a swiping pager and a three-column grid from the same shared
 * ad list, HomeActivity.adsList. After setup, a Timer posts a pager update task to the main thread
 * every two seconds, and onDestroy cancels that Timer. The back button view hands its clicks to
 * DrawerClickListener.
 */
package com.selvivex.shortvideoapp.custom_ads;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.core.callbacks.DrawerClickListener;
import app.ads.core.callbacks.PagerUpdateTask;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.custom_ads.houseAdd.AdAdapter;
import com.selvivex.shortvideoapp.custom_ads.houseAdd.PagerClassAdapter;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class HotAppsActivity extends AppCompatActivity {

    /**
     * Wait in milliseconds before the first pager update.
     */
    public final long DELAY_MS = 500;
    /**
     * Gap in milliseconds between pager updates, so the first runs at 500 ms, then 2500 ms, 4500
     * ms and so on.
     */
    public final long PERIOD_MS = 2000;
    public ProgressDialog pd;
    /**
     * Created in RecyclerAndViewPager during onCreate and cancelled in onDestroy, so no more
     * updates are posted for a finished activity.
     */
    public Timer timer;
    public RecyclerView rv;
    public ImageView drawerbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ad);
        // The dialog is shown here and dismissed within the same onCreate call once both adapters
        // are set.
        pd = new ProgressDialog(HotAppsActivity.this);
        pd.setMessage("Loading...");
        pd.show();
        InitViews();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timer threads keep running after the activity ends, so the cancel here stops further
        // posts to the handler.
        timer.cancel();
    }

    private void InitViews() {
        RecyclerAndViewPager();
        InitBackButton();
    }

    private void RecyclerAndViewPager() {
        rv = findViewById(R.id.rv);
        ViewPager viewPager = findViewById(R.id.viewpager);
        IndefinitePagerIndicator indefinitePagerIndicator = findViewById(R.id.pageIndicatorView);
        // Both adapters get the same list instance, so the pager and the grid show the same ads in
        // the same order.
        PagerClassAdapter pagerClassAdapter = new PagerClassAdapter(this, HomeActivity.adsList);
        viewPager.setAdapter(pagerClassAdapter);
        indefinitePagerIndicator.attachToViewPager(viewPager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rv.setLayoutManager(gridLayoutManager);
        AdAdapter cAd = new AdAdapter(getApplicationContext(), HomeActivity.adsList);
        rv.setAdapter(cAd);
        pd.dismiss();
        // Created on the main thread, this Handler posts to the main looper; TimerTask.run
        // executes on the Timer's own thread, so view updates must go through it.
        final Handler handler = new Handler();
        final Runnable Update = new PagerUpdateTask(this,viewPager);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }
    public int currentPage = 0;

    private void InitBackButton() {
        drawerbtn = findViewById(R.id.drawerbtn);
        drawerbtn.setOnClickListener(new DrawerClickListener(this));
    }
}
