/*
 * Shows each category as a "#name" chip in a RecyclerView, coloured by the item's selected flag. A
 * click on a chip is handed to a CategorySelectClickListener built with this adapter and the bound
 * position.
 */
package com.selvivex.shortvideoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.clicklisteners.CategorySelectClickListener;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyView> {
    /**
     * The constructor keeps the caller's list itself rather than a copy, so outside changes show
     * only after a notify call.
     */
    public ArrayList<Category.Datas> datassArrayList;
    public Context context;

    public CategoryAdapter(Context context, ArrayList<Category.Datas> arrayList) {
        this.datassArrayList = arrayList;
        this.context = context;
    }

    public int getItemCount() {
        return this.datassArrayList.size();
    }

    public MyView onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    /**
     * Both branches set the background and the text colour, because recycled holders keep whatever
     * the previous item left: selected items get mybgclick with black text, others mybg with
     * white.
     */
    public void onBindViewHolder(MyView myView, int i) {
        myView.textView.setText("#" + this.datassArrayList.get(i).getCategory_name());
        if (this.datassArrayList.get(i).isSelected()) {
            myView.textView.setBackgroundResource(R.drawable.mybgclick);
            myView.textView.setTextColor(this.context.getResources().getColor(R.color.black));
        } else {
            myView.textView.setBackgroundResource(R.drawable.mybg);
            myView.textView.setTextColor(this.context.getResources().getColor(R.color.white));
        }
        // The listener captures the position at bind time; that value stays fixed until this
        // holder is bound again.
        myView.textView.setOnClickListener(new CategorySelectClickListener(this, i));
    }

    public static class MyView extends RecyclerView.ViewHolder {
        public TextView textView;

        public MyView(View view) {
            super(view);
            this.textView = view.findViewById(R.id.textview);
        }
    }
}
