package com.selvivex.shortvideoapp.gallery;

import java.util.Set;

/**
 * Turns the drag events of DragSelectTouchListener into selection updates on the handler.
 */
public class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {
    private final ISelectionHandler mSelectionHandler;
    private Mode mMode = Mode.Simple;

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.mSelectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mMode = mode;
        return this;
    }

    // Simple mode: the start row is selected, then each row the drag crosses follows the drag.
    @Override
    public void onSelectionStarted(int start) {
        mSelectionHandler.updateSelection(start, start, true, true);
    }

    @Override
    public void onSelectionFinished(int end) {
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        mSelectionHandler.updateSelection(start, end, isSelected, false);
    }

    public enum Mode {
        Simple
    }

    public interface ISelectionHandler {
        Set<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }
}
