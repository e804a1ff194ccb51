/*
 * Click handler that ends the held creation screen with finish(), bypassing onBackPressed so any
 * override of that is not run.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.CreationActivity;

public final class CreationCloseClickListener implements View.OnClickListener {
    public final CreationActivity activity;

    public CreationCloseClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
