/*
 * Click handler that closes every open drawer of the home screen first, then starts the feedback
 * screen from the home activity.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.selvivex.shortvideoapp.activity.FeedbackActivity;
import com.selvivex.shortvideoapp.activity.HomeActivity;

public final class HomeFeedbackClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeFeedbackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.closeDrawers();
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
