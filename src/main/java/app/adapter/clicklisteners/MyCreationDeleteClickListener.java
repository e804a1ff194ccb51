/*
 * Deletes the saved video shown in one row by handing the adapter its stored path and the captured
 * position.
 */
package app.adapter.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.adapter.MyCreationAdapter;

public final class MyCreationDeleteClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationDeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Position is fixed at construction and indexes videosList as it was then.
        adapter.deleteFile(adapter.videosList.get(position), position);
    }
}
