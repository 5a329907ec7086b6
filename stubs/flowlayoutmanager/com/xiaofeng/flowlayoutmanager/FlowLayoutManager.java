package com.xiaofeng.flowlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the flowlayoutmanager library (not served by the registry), written for the app's
 * one use: a short list of filter chips sized to its content. Items are placed side by side and
 * wrap to a new line when the width is used up or the line holds maxItemsPerLine items; lines
 * after maxLines are left out. Lines start at the left or right edge as the alignment says. It
 * lays out every item at once and does not scroll.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public static final int NO_LIMIT = 0;

    private Alignment alignment = Alignment.LEFT;
    private int itemsPerLine = NO_LIMIT;
    private int maxLines = NO_LIMIT;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    public FlowLayoutManager maxItemsPerLine(int itemsPerLine) {
        this.itemsPerLine = itemsPerLine;
        requestLayout();
        return this;
    }

    public FlowLayoutManager maxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // While measuring for wrap_content the width may still be 0: then lines are only broken by
        // the item limit.
        boolean widthKnown = right > left;
        int top = getPaddingTop();
        int lines = 0;
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child) + margins(child, true);
            int height = getDecoratedMeasuredHeight(child) + margins(child, false);
            boolean full = itemsPerLine > 0 && line.size() >= itemsPerLine;
            boolean tooWide = widthKnown && !line.isEmpty() && lineWidth + width > right - left;
            if (full || tooWide) {
                placeLine(line, left, right, top, lineWidth);
                lines++;
                top += lineHeight;
                line.clear();
                lineWidth = 0;
                lineHeight = 0;
            }
            if (maxLines > 0 && lines >= maxLines) {
                removeAndRecycleView(child, recycler);
                continue;
            }
            line.add(child);
            lineWidth += width;
            lineHeight = Math.max(lineHeight, height);
        }
        if (!line.isEmpty()) {
            placeLine(line, left, right, top, lineWidth);
        }
    }

    private void placeLine(List<View> line, int left, int right, int top, int lineWidth) {
        int x = alignment == Alignment.RIGHT && right > left ? right - lineWidth : left;
        for (View child : line) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childLeft = x + params.leftMargin;
            int childTop = top + params.topMargin;
            layoutDecorated(child, childLeft, childTop,
                    childLeft + getDecoratedMeasuredWidth(child), childTop + getDecoratedMeasuredHeight(child));
            x += getDecoratedMeasuredWidth(child) + margins(child, true);
        }
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }
}
