/*
 * Plays a fixed animation on a fixed layout whenever the listener's view is clicked; the clicked
 * view itself is ignored, so the animated layout can differ from the tapped one.
 */
package app.adapter.clicklisteners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class RelativeLayoutAnimationClickListener implements View.OnClickListener {
    public final RelativeLayout layout;
    public final Animation animation;

    public RelativeLayoutAnimationClickListener(RelativeLayout layout, Animation animation) {
        this.layout = layout;
        this.animation = animation;
    }

    @Override
    public final void onClick(View v) {
        layout.startAnimation(animation);
    }
}
