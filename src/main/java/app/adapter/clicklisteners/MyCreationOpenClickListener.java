/*
 * Opens a saved video full screen: a click starts FullVideoCreationActivity from the adapter's
 * context, passing the row's file path as an extra.
 */
package app.adapter.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;
import com.selvivex.shortvideoapp.adapter.MyCreationAdapter;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.util.Objects;

public final class MyCreationOpenClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationOpenClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException here if no adapter was given, before any intent is built.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, FullVideoCreationActivity.class);
        // The receiving activity must read the path under the same SnakeUtils.SAVED_FILE_PATH key.
        intent.putExtra(SnakeUtils.SAVED_FILE_PATH, adapter.videosList.get(position));
        adapter.context.startActivity(intent);
    }
}
