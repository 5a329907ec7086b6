/*
 * Maps one callback object onto several ListAnnotationsController actions, picked by the kind
 * fixed at construction, so the same class can serve as a MyFunction row callback and as the
 * adapter's filter listener. Kinds 0 and 3 return the previous row relative to the current
 * playback time, and kinds 2 and 6 the next row. Kinds 1 and 7 seek to a row and show it, and kind
 * 5 selects and scrolls. Any other kind returns the clicked or current row.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

/**
 * Callbacks of {@link ListAnnotationsController}, chosen by kind.
 */
public final class ListAnnotationsCallbacks
        implements MyFunction, AnnotationListViewAdapter.OnItemFilterListener {

    public final ListAnnotationsController controller;
    public final int kind;

    public ListAnnotationsCallbacks(ListAnnotationsController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    final public Object apply(RowItem row) {
        final ListAnnotationsController c = controller;

        switch (kind) {
            case 0:
                return c.getPrevRowFromCurrentTime();
            case 1:
                if (row != null && c.delegate != null) {
                    // The row's expanded flag is passed only while drawing is enabled; with
                    // drawing off, an expanded row still seeks with false.
                    boolean useChecked = !c.delegate.isDrawEnabled()
                            ? false
                            : row.expanded;
                    c.delegate.seekToTime(row.startTime, useChecked);
                    c.delegate.showAnnotation(row.annotation);
                }
                return null;
            case 5:
                c.selectAndScrollToRow(row);
                return null;
            case 6:
                return c.getNextRowFromCurrentTime();
            case 3:
                return c.getPrevRowFromCurrentTime();
            case 7:
                //same as case 1
                if (row != null && c.delegate != null) {
                    boolean useChecked = !c.delegate.isDrawEnabled()
                            ? false
                            : row.expanded;
                    c.delegate.seekToTime(row.startTime, useChecked);
                    c.delegate.showAnnotation(row.annotation);
                }
                return null;
            case 2:
                return c.getNextRowFromCurrentTime();
            default:
                // Here the row argument is ignored. The click listener, when set, must be a
                // TrackedTimeOnItemClickListener or the cast throws. Its lastClickedPosition of -1
                // means nothing was clicked, so the current row is used instead.
                AnnotationListViewAdapter.OnItemClickListener clickListener = c.adapter.itemClickListener;
                boolean advanceMode = clickListener != null;

                // use the last clicked position if there is one, otherwise the current row
                if (advanceMode) {
                    int position = ((AnnotationListViewAdapter.TrackedTimeOnItemClickListener) clickListener)
                            .lastClickedPosition;
                    row = position == -1
                            ? c.getCurrentRow()
                            : c.getRowAt(c.getIndexForExactTime(position).intValue());
                } else {
                    row = c.getCurrentRow();
                }
                return row;
        }
    }
}
