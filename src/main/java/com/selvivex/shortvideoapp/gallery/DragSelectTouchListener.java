package com.selvivex.shortvideoapp.gallery;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Once startDragSelection has been called (on a long press), takes over the finger's moves and
 * extends the selection from the start row to the row under the finger, until the finger lifts.
 * The listener hears only what changes: rows entering the range as selected, rows leaving it as
 * unselected.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    private OnDragSelectListener mSelectListener;
    private boolean mIsActive;
    private int mStart;
    private int mEnd;
    private int mLastMin;
    private int mLastMax;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.mSelectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        mIsActive = true;
        mStart = position;
        mEnd = position;
        mLastMin = position;
        mLastMax = position;
        mSelectListener.onSelectionStarted(position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!mIsActive) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The finger lifted without moving over another row.
                finishDragSelection();
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = rv.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION && position != mEnd) {
                        mEnd = position;
                        updateSelectedRange();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDragSelection();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    // Both ranges hold mStart, so they overlap and differ only at their two ends.
    private void updateSelectedRange() {
        int newMin = Math.min(mStart, mEnd);
        int newMax = Math.max(mStart, mEnd);
        if (newMin < mLastMin) {
            mSelectListener.onSelectChange(newMin, mLastMin - 1, true);
        } else if (newMin > mLastMin) {
            mSelectListener.onSelectChange(mLastMin, newMin - 1, false);
        }
        if (newMax > mLastMax) {
            mSelectListener.onSelectChange(mLastMax + 1, newMax, true);
        } else if (newMax < mLastMax) {
            mSelectListener.onSelectChange(newMax + 1, mLastMax, false);
        }
        mLastMin = newMin;
        mLastMax = newMax;
    }

    private void finishDragSelection() {
        mIsActive = false;
        mSelectListener.onSelectionFinished(mEnd);
    }

    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectionFinished(int end);

        void onSelectChange(int start, int end, boolean isSelected);
    }
}
