/*
 * Shared insets listener that lets the view apply insets as usual, then returns a copy with the
 * top system inset set to zero.
 */
package app.clicklisteners;

import android.view.View;
import android.view.WindowInsets;

public final class StatusWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final StatusWindowInsetsListener instance = new StatusWindowInsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The view itself sees the full insets; for example left 0, top 63, right 0, bottom 126 is
        // returned as 0, 0, 0, 126.
        WindowInsets appliedInsets = view.onApplyWindowInsets(windowInsets);
        // Drop the top system inset, keep the others
        return appliedInsets.replaceSystemWindowInsets(appliedInsets.getSystemWindowInsetLeft(), 0, appliedInsets.getSystemWindowInsetRight(), appliedInsets.getSystemWindowInsetBottom());
    }
}
