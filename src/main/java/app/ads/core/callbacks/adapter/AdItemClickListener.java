package app.ads.core.callbacks.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.custom_ads.houseAdd.AdAdapter;

/**
 * Opens the URL of the ad at position in the grid.
 */
public final class AdItemClickListener implements View.OnClickListener {
    public final AdAdapter adapter;
    public final int position;

    public AdItemClickListener(AdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.adsList.get(position).getAds_url()));
        // The adapter holds the application context, which can start an activity only in a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
