/*
 * Provides RecyclerView holders for a timeline that mixes media rows and date header rows under
 * one common base type. A media row's bind loads a cropped thumbnail through Glide, turns the
 * file's byte length into a KB or MB label, formats the duration text as clock time and shows the
 * file name, then swaps its local broadcast receiver for a new one. That receiver copies the DATE
 * and SelectAll extras of each matching broadcast into the holder and into a static flag that
 * every media holder shares. A header row turns its date text into a relative span such as "3 days
 * ago".
 */
package com.selvivex.shortvideoapp.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import com.selvivex.shortvideoapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewHolderVideos {

    /**
     * Shared supertype of both row kinds; it adds nothing beyond RecyclerView.ViewHolder.
     */
    public abstract static class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TimelineViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * One media row. bind fills the preview, size, duration and name, and registers a receiver in
     * place of the last one.
     */
    public static class TimelineMediaViewHolder extends TimelineViewHolder {

        public ImageView iv_more;

        public ImageView imageView;

        public ConstraintLayout layout;

        public TextView tv_name,tv_duration,tv_size;

        /**
         * Last DATE extra received, or 0 when a broadcast lacks it; null until the first broadcast
         * arrives.
         */
        public Long tvdate;

        /**
         * Receiver from the most recent bind; null before the first bind, which is why the
         * unregister step checks it first.
         */
        public BroadcastReceiver mMessageReceiver;
        /**
         * Static, so one value serves every media holder: whichever receiver handles a broadcast
         * last sets it, and a broadcast without SelectAll resets it to false.
         */
        public static boolean isSelectAll=false;
        /**
         * Kept between binds; after a bind it holds the truncated size in whichever unit the label
         * shows.
         */
        public long length =0L;


        /**
         * Looks up the row's views once per holder so each bind can reuse them.
         */
        public TimelineMediaViewHolder(View itemView) {
            super(itemView);

            iv_more = itemView.findViewById(R.id.iv_more);
            imageView = itemView.findViewById(R.id.photo_preview);
            layout = itemView.findViewById(R.id.layout);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_size = itemView.findViewById(R.id.tv_size);

        }

        /**
         * Each call creates a fresh receiver, registered in place of the one held in mMessageReceiver.
         */
        public void bind(FragmentActivity activity,final Media media, boolean isCheck) {

            // Crops to fill the view, keys the cache with the media's signature so a changed
            // signature forces a reload, decodes as RGB_565 at two bytes per pixel instead of
            // four, and caches only the transformed result on disk.
            Glide.with(imageView.getContext())
                    .load(media.getPath())
                    .apply(new RequestOptions().transform(new CenterCrop()).signature(media.getSignature())
                            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.icon)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);



            File file = new File(media.getPath());
            try{
                // Integer division truncates at each step: 1,572,864 bytes gives 1536 KB, then 1
                // MB, so the label reads "1 MB", and anything under 1024 bytes reads "0 KB".
                // File.length returns 0 for a missing file, so that case also shows "0 KB" rather
                // than reaching the catch.
                length = file.length();
                length = length / 1024; // Size in KB
                String value;
                if (length >= 1024) {
                    length = length/1024; // Size in MB
                    value = length + " MB";
                    tv_size.setText(value);
                }else {
                    value = length + " KB";
                    tv_size.setText(value);
                }

            }catch (Exception e){
                tv_size.setText("unknown");
            }

            try{
                // The duration is expected as a count of milliseconds in text; a null or
                // non-numeric value is caught and tv_duration keeps its previous text.
                Long duration = Long.parseLong(media.getDuration());
                tv_duration.setText(timeConversion(duration));
            }catch (Exception e){

            }


            // Shows only the last segment of the path.
            tv_name.setText(file.getName());


            // The receiver this holder's last bind registered gives way to the new one
            if (mMessageReceiver != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
            }
            // Writes into this holder's tvdate and the static isSelectAll; LocalBroadcastManager
            // hands each matching broadcast to every holder whose receiver is still registered.
            mMessageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    tvdate = intent.getLongExtra("DATE", 0);
                    isSelectAll = intent.getBooleanExtra("SelectAll", false);
                }
            };

            // Register the receiver for "custom-message" broadcasts with the shared local broadcast manager
            LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, new IntentFilter("custom-message"));

        }

        /**
         * Turns milliseconds into mm:ss, or hh:mm:ss once an hour is reached, after narrowing the
         * value to int. For 3,725,000 ms: hrs 1, mns 62 % 60 = 2, scs 5, giving "01:02:05"; 65,000
         * ms gives "01:05".
         */
        public static String timeConversion(long value) {
            String songTime;
            int dur = (int) value;
            int hrs = (dur / 3600000);
            int mns = (dur / 60000) % 60;
            int scs = dur % 60000 / 1000;

            if (hrs > 0) {
                songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
            } else {
                songTime = String.format("%02d:%02d", mns, scs);
            }
            return songTime;
        }
    }

    public static class TimelineHeaderViewHolder extends TimelineViewHolder {
        public TextView headerText;
        public CheckBox checkBox;

        public TimelineHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.timeline_container_header);
            checkBox = itemView.findViewById(R.id.check_all_image_time);
        }

        public void bind(TimelineHeaderModel item) {

            try {

                // The constructor takes no Locale, so header text must match this pattern in the
                // device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy");
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month.
                sdf.setLenient(false);
                Date date=new Date();
                long currentDate=date.getTime();

                // With no time fields in the pattern, the parsed instant is midnight of that day
                // in the default time zone.
                long timeInMilliseconds = sdf.parse(item.getHeaderText()).getTime();
                // The span is measured against the current time with a minimum resolution of one
                // minute.
                CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(timeInMilliseconds, currentDate, DateUtils.MINUTE_IN_MILLIS);
                headerText.setText(timeAgo);
            }catch (Exception e){
                // On any failure the header keeps whatever text it showed before.
                Log.e("DUR", "onBindViewHolder: "+e.getMessage() );
            }

        }
    }
}
