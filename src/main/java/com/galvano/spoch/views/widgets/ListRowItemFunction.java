/*
 * Handles a chosen row for ListAnnotationsController: it may seek playback to the row and show its
 * annotation, and it always selects and scrolls to the row, even when the row is null.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;

import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.videos.RowItem;

/**
 * Row-item callback for {@link ListAnnotationsController}.
 */
public final class ListRowItemFunction implements MyFunction {

    public final ListAnnotationsController controller;
    public final boolean useLayoutListener;
    public final boolean applyChecked;

    public ListRowItemFunction(ListAnnotationsController controller, boolean applyChecked, boolean useLayoutListener) {
        this.controller = controller;
        this.applyChecked = applyChecked;
        this.useLayoutListener = useLayoutListener;
    }

    @Override
    final public Object apply(RowItem row) {
        final ListAnnotationsController c = controller;
        final View.OnLayoutChangeListener listener = c.layoutChangeListener;
        final boolean useLayout = useLayoutListener;

        if (row != null && c.delegate != null) {
            // With applyChecked false the seek never uses the row's expanded flag. With
            // useLayoutListener true the seek and show are skipped entirely and only the layout
            // listener is armed.
            boolean useChecked = applyChecked ? row.expanded : false;
            if (!useLayout) {
                c.delegate.seekToTime(row.startTime, useChecked);
                c.delegate.showAnnotation(row.annotation);
            }
        }

        // select the row and scroll to it
        c.selectAndScrollToRow(row);

        if (useLayout) {
            // Removing before adding keeps the layout listener registered once, however often this
            // runs.
            c.scrollView.removeOnLayoutChangeListener(listener);
            c.scrollView.addOnLayoutChangeListener(listener);
        }
        return null;
    }
}
