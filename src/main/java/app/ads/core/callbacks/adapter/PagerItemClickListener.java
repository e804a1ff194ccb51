/*
 * Click handler for one pager page. Each click reads the ad URL at the stored position in the
 * adapter's list and starts a view intent for it.
 */
package app.ads.core.callbacks.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.custom_ads.houseAdd.PagerClassAdapter;

/**
 * Opens the URL of the ad shown on the pager's page at position.
 */
public final class PagerItemClickListener implements View.OnClickListener {
    public final PagerClassAdapter adapter;
    /**
     * Fixed when the listener is made, while the list is read at click time.
     */
    public final int position;

    public PagerItemClickListener(PagerClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.datassArrayList.get(position).getAds_url()));
        // The adapter's context need not be an activity, and NEW_TASK lets a non-activity context
        // start one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
