package app.ads.core.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.selvivex.shortvideoapp.custom_ads.HotAppsActivity;

/**
 * One tick of the hot-apps pager: shows the next page, going back to the first after the last.
 */
public final class PagerUpdateTask implements Runnable {
    public final HotAppsActivity activity;
    public final ViewPager viewPager;

    public PagerUpdateTask(HotAppsActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        if (activity.currentPage >= viewPager.getAdapter().getCount() - 1) {
            activity.currentPage = 0;
        } else {
            activity.currentPage++;
        }
        viewPager.setCurrentItem(activity.currentPage, true);
    }
}
