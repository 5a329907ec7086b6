package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager for the expandable tag and member lists, whose item count changes under a
 * layout pass when groups expand, collapse or are refreshed.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * RecyclerView throws IndexOutOfBoundsException ("Inconsistency detected") when the adapter's
     * count changed without a matching notification; the pass is dropped and the next one lays out
     * the new data.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGridLayoutManager", "layout pass dropped", e);
        }
    }
}
