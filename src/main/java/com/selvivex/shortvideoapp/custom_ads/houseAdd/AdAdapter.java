/*
 * Feeds the ad grid: each cell loads the ad icon through Glide, shows the ad name and sends clicks
 * to an AdItemClickListener along with the adapter and position. A spinner in the cell is hidden
 * once the icon has loaded.
 */
package com.selvivex.shortvideoapp.custom_ads.houseAdd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.core.callbacks.adapter.AdItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.custom_ads.NativeAdModel;

import java.util.ArrayList;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.MyVholder> {

    public Context context;
    /**
     * Held by reference, not copied; getItemCount reads its live size, so any change to it needs a
     * notify call before the grid matches.
     */
    public ArrayList<NativeAdModel.Datass> adsList;


    public AdAdapter(Context context, ArrayList<NativeAdModel.Datass> adsList) {
        this.context = context;
        this.adsList = adsList;
    }

    @NonNull
    @Override
    public MyVholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.ads_itms,parent,false);
        return new MyVholder(v);

    }
    @Override
    public void onBindViewHolder(@NonNull AdAdapter.MyVholder holder, int position) {
        Glide.with(context).
                load(adsList.get(position).getAds_icon())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling; the
                        // progress bar is not hidden on this path, so it stays visible for a
                        // failed icon.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Runs only on success, so the spinner stays until the icon is actually on
                        // screen.
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.singal_item);
        holder.ads_text.setText(adsList.get(position).getAds_name());
        // A TextView with marquee ellipsizing only scrolls while selected, so long names scroll
        // here if the layout sets marquee.
        holder.ads_text.setSelected(true);
        // The listener gets the adapter and the bound position, which is enough to find the
        // clicked entry in adsList.
        holder.itemView.setOnClickListener(new AdItemClickListener(this,position));
    }
    @Override
    public int getItemCount() {
        return adsList.size();
    }

    public static class MyVholder extends RecyclerView.ViewHolder {
        public ImageView singal_item;
        public TextView ads_text;
        public ProgressBar progressBar;
        public MyVholder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            singal_item = itemView.findViewById(R.id.ads_singal_item);
            ads_text = itemView.findViewById(R.id.ads_text);
        }
    }

}
