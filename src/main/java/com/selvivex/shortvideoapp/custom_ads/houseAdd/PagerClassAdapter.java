/*
 * Supplies the ViewPager's pages, one per ad: each page shows the media image with rounded
 * corners, the ad name and the title. The inflated view itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that view.
 */
package com.selvivex.shortvideoapp.custom_ads.houseAdd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.ads.core.callbacks.adapter.PagerItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.custom_ads.NativeAdModel;

import java.util.ArrayList;

public class PagerClassAdapter extends PagerAdapter {

    public ArrayList<NativeAdModel.Datass> datassArrayList;
    public Context context;

    public PagerClassAdapter(Context context, ArrayList<NativeAdModel.Datass> datassArrayList) {
        this.datassArrayList = datassArrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datassArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so reference equality is the
        // full test.
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.nativepageritem, container, false);
        // PagerAdapter requires the adapter to add the page to the container, so inflate uses
        // attachToRoot false and the view is added here.
        container.addView(view);

        ImageView imageView = view.findViewById(R.id.ads_icon);
        TextView ads_name = view.findViewById(R.id.ads_name);
        TextView title = view.findViewById(R.id.title);

        Glide.with(context)
                .load(datassArrayList.get(position).getAds_media())
                .transform(new CenterCrop(), new RoundedCorners(16))
                .into(imageView);
        ads_name.setText(datassArrayList.get(position).getAds_name());
        title.setText(datassArrayList.get(position).getAds_title());
        // Passes the adapter and position, so the listener can look up the entry in
        // datassArrayList.
        view.setOnClickListener(new PagerItemClickListener(this,position));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view that instantiateItem added, so pages the pager drops free their views.
        container.removeView((View) object);
    }
}
