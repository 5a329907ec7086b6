/*
 * Computes per-item spacing for a grid RecyclerView, splitting horizontalSpace between the columns
 * of each row and adding top spacing that differs between the first row and later rows. The flags
 * pick one of three branches: header with edge spacing; header without edges, where adapter
 * position 0 is the header and gets no offsets; and no header.
 */
package com.galvano.spoch.utils.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ThreadListRecyclerGridSpacing extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int headerTopSpacing;
    public final int rowSpacing;
    public final int horizontalSpace;
    public final boolean includeEdge;
    public final boolean includeTopEdge;
    public final boolean hasHeader;

    /**
     * Argument order differs from field order: includeEdge, then hasHeader, then includeTopEdge.
     */
    public ThreadListRecyclerGridSpacing(int spanCount, int headerTopSpacing, int rowSpacing, int horizontalSpace, boolean includeEdge, boolean hasHeader, boolean includeTopEdge) {
        this.spanCount = spanCount;
        this.headerTopSpacing = headerTopSpacing;
        this.rowSpacing = rowSpacing;
        this.horizontalSpace = horizontalSpace;
        this.includeEdge = includeEdge;
        this.hasHeader = hasHeader;
        this.includeTopEdge = includeTopEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Views without an adapter position yield NO_POSITION (-1); the branches that return early
        // leave the rect at the zero offsets RecyclerView starts it with.
        int position = parent.getChildAdapterPosition(view);

        if (hasHeader) {
            if (includeEdge) {
                // With edges, outer sides get spacing too; for example spanCount 3 and
                // horizontalSpace 30 give columns 0, 1, 2 left 30, 20, 10 and right 10, 20, 30, so
                // each outer edge and each inner gap comes to 30.
                int column = position % spanCount;
                outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
                outRect.right = (column + 1) * horizontalSpace / spanCount;

                // The first row (positions below spanCount) gets rowSpacing above it and later
                // rows get headerTopSpacing; every item gets rowSpacing below.
                if (position >= spanCount) {
                    outRect.top = headerTopSpacing;
                } else {
                    outRect.top = rowSpacing;
                }
                outRect.bottom = rowSpacing;
            } else {
                if (position <= 0) return;

                // Shifting by one makes the first item after the header column 0.
                position -= 1;
                int column = position % spanCount;
                // The same example without edges gives left 0, 10, 20 and right 20, 10, 0: outer
                // edges stay flush and each inner gap totals 30.
                outRect.left = column * horizontalSpace / spanCount;
                outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
                // position + 1 is the original adapter position, so rows after the first one below
                // the header get headerTopSpacing; the first row gets rowSpacing only when
                // includeTopEdge is set, and no bottom offset is added.
                if (position + 1 > spanCount) {
                    outRect.top = headerTopSpacing;
                } else {
                    if (includeTopEdge) {
                        outRect.top = rowSpacing;
                    }
                }
            }
        } else {
            if (position < 0) return;

            int column = position % spanCount;
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = headerTopSpacing;
            } else {
                if (includeTopEdge) {
                    outRect.top = rowSpacing;
                }
            }
        }

    }
}
