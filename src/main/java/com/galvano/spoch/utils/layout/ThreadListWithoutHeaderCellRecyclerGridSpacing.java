/*
 * Applies the parent grid spacing to every item except adapter position 0, which keeps the zero
 * offsets RecyclerView starts it with.
 */
package com.galvano.spoch.utils.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ThreadListWithoutHeaderCellRecyclerGridSpacing extends ThreadListRecyclerGridSpacing {

    public ThreadListWithoutHeaderCellRecyclerGridSpacing(int spanCount, int headerTopSpacing, int rowSpacing, int horizontalSpace, boolean includeEdge, boolean hasHeader, boolean includeTopEdge) {
        super(spanCount, headerTopSpacing, rowSpacing, horizontalSpace, includeEdge, hasHeader, includeTopEdge);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Skipped whatever the flags, whereas the parent's edge and no-header branches would space
        // this item as column 0.
        if (position == 0)
            return;

        super.getItemOffsets(outRect, view, parent, state);
    }

}
