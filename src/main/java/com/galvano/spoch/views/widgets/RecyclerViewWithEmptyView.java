/*
 * A RecyclerView that shows emptyView whenever the adapter holds at most minCount items.
 * setAdapter moves a single observer from the old adapter to the new one and runs it at once.
 * onChanged shows emptyView for small counts and keeps the list visible only when minCount is
 * above 0. Only full onChanged notifications refresh this; item-range callbacks keep
 * AdapterDataObserver's empty defaults.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithEmptyView extends RecyclerView {

    public View emptyView;
    /**
     * Threshold, 0 by default. Counts at or below it count as empty.
     */
    public int minCount;

    public RecyclerViewWithEmptyView(Context context) {
        super(context);
    }

    public RecyclerViewWithEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            try {
                // Unregistering an observer that was never registered throws
                // IllegalStateException, which is ignored here.
                oldAdapter.unregisterAdapterDataObserver(emptyObserver);
            } catch (IllegalStateException ignored) {
                // The old adapter was set without this observer being registered.
            }
        }
        super.setAdapter(adapter);

        // With a null adapter the observer is neither registered nor run, so emptyView keeps
        // whatever visibility it had.
        if (adapter != null) {
            AdapterDataObserver dataObserver = emptyObserver;
            adapter.registerAdapterDataObserver(dataObserver);
            dataObserver.onChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                // Example: with minCount 0 and no items, emptyView shows and the list is GONE.
                // With minCount 1 and one item, both show. With two items, only the list shows.
                if (adapter.getItemCount() <= minCount) {
                    emptyView.setVisibility(View.VISIBLE);
                    setVisibility(minCount > 0 ? View.VISIBLE : View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }

    };

    /**
     * Does not refresh the views; the new threshold applies from the next onChanged call.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }
}
