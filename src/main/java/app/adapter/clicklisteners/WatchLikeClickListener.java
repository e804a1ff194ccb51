package app.adapter.clicklisteners;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter;
import com.selvivex.shortvideoapp.model.VideoList_Model;

public final class WatchLikeClickListener implements View.OnClickListener {
    public final Watch_Videos_Adapter.CustomViewHolder holder;
    public final VideoList_Model.Datas.Datass item;
    public final Watch_Videos_Adapter.CustomViewHolder itemHolder;

    public WatchLikeClickListener(Watch_Videos_Adapter.CustomViewHolder holder,
                                  VideoList_Model.Datas.Datass item,
                                  Watch_Videos_Adapter.CustomViewHolder itemHolder) {
        this.holder = holder;
        this.item = item;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View v) {
        // The drawable is read from holder, while the count update targets itemHolder.
        Drawable red = holder.iv_like.getDrawable();
        Resources resources = holder.adapter.context.getResources();
        int resourceId = R.drawable.ic_heart_red;
        // Drawables loaded from one resource share its constant state, so this tells whether the
        // heart already shows ic_heart_red. SetCounts is called with the item id, code 4 and
        // itemHolder only when it does not.
        if (red.getConstantState() != resources.getDrawable(resourceId).getConstantState()) {
            holder.adapter.SetCounts(item.getId(), 4, itemHolder);
        }
    }
}
