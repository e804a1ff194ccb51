/*
 * Callbacks for one item's selection, the running selected and total counts, and switching
 * selection mode.
 */
package com.selvivex.shortvideoapp.interfaces;

public interface ActionsListener {

    void onItemSelected(int i);

    void onSelectionCountChanged(int numSelected, int numTotal);

    void onSelectMode(boolean selectModeOn);
}
