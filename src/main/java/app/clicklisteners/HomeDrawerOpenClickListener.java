package app.clicklisteners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selvivex.shortvideoapp.activity.HomeActivity;

import app.util.StringHelper;

public final class HomeDrawerOpenClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDrawerOpenClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // Gravity 3 is Gravity.LEFT.
        View viewWithGravity = drawerLayout.findDrawerWithGravity(3);
        // A layout without a left drawer throws here rather than ignoring the click.
        if (viewWithGravity != null) {
            drawerLayout.q(viewWithGravity, true);
            return;
        }
        throw new IllegalArgumentException(StringHelper.builderOf("No drawer view found with gravity ").append(DrawerLayout.gravityToString(3)).toString());
    }
}
