/*
 * Lists saved video files by path, each row showing a Glide thumbnail loaded from the path and the
 * file's name. Open, delete and share clicks go to listener objects that receive this adapter and
 * the row position. deleteFile removes the file from storage, drops its row through removeAt and
 * then calls checkSize.onCall().
 */
package com.selvivex.shortvideoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.clicklisteners.MyCreationDeleteClickListener;
import app.adapter.clicklisteners.MyCreationOpenClickListener;
import app.adapter.clicklisteners.MyCreationShareClickListener;

import com.bumptech.glide.Glide;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.interfaces.checkSize;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;
import java.util.List;

public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.MyViewHolder> {
    public Context context;
    public List<String> videosList;
    public checkSize checkSize;


    public MyCreationAdapter(Context context, List<String> list, checkSize checkSize1) {
        this.context = context;
        this.videosList = list;
        checkSize = checkSize1;
    }

    /**
     * Only a successful delete changes the list. A failed delete shows a toast and keeps the row,
     * while a path that no longer exists does nothing and shows no toast.
     */
    public void deleteFile(String str, int i) {
        File file = new File(str);
        if (file.exists()) {
            if (file.delete()) {
                // videosList is already one entry shorter when checkSize.onCall() runs.
                removeAt(i);
                Toast.makeText(this.context, "Delete Success", Toast.LENGTH_SHORT).show();
                checkSize.onCall();
            } else {
                Toast.makeText(this.context, "Delete Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public int getItemCount() {
        return this.videosList.size();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_videos, viewGroup, false), checkSize);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Glide.with(this.context).load(this.videosList.get(i)).into(myViewHolder.effectImageView);

        // SnakeUtils.path is a static field overwritten on every bind, so it holds whichever row
        // was bound last, not the row the user clicks. The listeners use the position instead.
        SnakeUtils.path=this.videosList.get(i);
        myViewHolder.tv_name.setText(new File(SnakeUtils.path).getName());

        myViewHolder.effectImageView.setOnClickListener(new MyCreationOpenClickListener(this, i));
        myViewHolder.iv_delete.setOnClickListener(new MyCreationDeleteClickListener(this, i));
        myViewHolder.iv_share.setOnClickListener(new MyCreationShareClickListener(this, i));
    }

    /**
     * After the entry is removed, the rows from i onward have moved down by one. For example,
     * removing index 2 of 5 leaves 4 items, and the range change rebinds those rows so their
     * listeners receive the new positions.
     */
    public void removeAt(int i) {
        this.videosList.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, this.videosList.size());
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public checkSize checkSize;
        public ImageView effectImageView;
        public ImageView iv_delete;
        public ImageView iv_share;
        public RelativeLayout rl;
        public TextView tv_download;
        public TextView tv_name;
        public TextView tv_views;

        /**
         * Every row created here hides the download and view-count labels and shows the delete and
         * share buttons.
         */
        public MyViewHolder(View view, checkSize checkSize1) {
            super(view);
            this.effectImageView = view.findViewById(R.id.photo_preview);
            this.iv_delete = view.findViewById(R.id.iv_delete);
            this.iv_share = view.findViewById(R.id.iv_share);
            this.rl = view.findViewById(R.id.rl);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_download = view.findViewById(R.id.tv_download);
            this.tv_views = view.findViewById(R.id.tv_views);
            this.tv_download.setVisibility(View.GONE);
            this.tv_views.setVisibility(View.GONE);
            this.iv_delete.setVisibility(View.VISIBLE);
            this.iv_share.setVisibility(View.VISIBLE);
            this.checkSize = checkSize1;
        }
    }
}
