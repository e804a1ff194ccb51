/*
 * Makes one category row the only selected one: a click clears every item's flag, sets the flag at
 * the captured position, then rebinds all rows.
 */
package app.adapter.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.adapter.CategoryAdapter;
import com.selvivex.shortvideoapp.model.Category;

public final class CategorySelectClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategorySelectClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        for (Category.Datas datas : adapter.datassArrayList) {
            datas.setSelected(false);
        }
        // With three items and position 1, only index 1 ends selected; a position outside the list
        // throws.
        adapter.datassArrayList.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }
}
