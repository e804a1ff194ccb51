/*
 * Click handler that builds and shows a custom ad dialog on the status screen, filling it from a
 * random entry of HomeActivity's static ad list. The new dialog goes into the activity's dialog
 * field and the chosen index into its random field; the close, open and link listeners attached at
 * the end read both at click time, so they act on this dialog and this ad.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Random;

public final class StatusAdDialogClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public StatusAdDialogClickListener(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.customnativedialog, null);
        ImageView mediaImage = dialogView.findViewById(R.id.ads_media);
        ImageView iconImage = dialogView.findViewById(R.id.ads_icon);
        TextView nameText = dialogView.findViewById(R.id.ads_name);
        TextView installButton = dialogView.findViewById(R.id.installbtn);
        ImageView closeButton = dialogView.findViewById(R.id.closead);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // Replacing activity.dialog here is what lets the three listeners set below dismiss this
        // dialog rather than an earlier one.
        activity.dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (!activity.isFinishing()) {
            activity.dialog.show();
        }

        try {
            // nextInt(size) yields 0 to size-1, e.g. 0 to 3 for four ads; an empty list throws
            // IllegalArgumentException, caught below, leaving random unchanged and the views
            // unfilled.
            activity.random = new Random().nextInt(HomeActivity.adsList.size());
            Glide.with(activity).load(HomeActivity.adsList.get(activity.random).getAds_media()).into(mediaImage);
            Glide.with(activity).load(HomeActivity.adsList.get(activity.random).getAds_icon()).into(iconImage);
            nameText.setText(HomeActivity.adsList.get(activity.random).getAds_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeButton.setOnClickListener(new StatusAdCloseClickListener(activity));
        mediaImage.setOnClickListener(new StatusAdOpenListener(activity));
        installButton.setOnClickListener(new StatusAdLinkClickListener(activity));
    }
}
