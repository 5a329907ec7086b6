/*
 * A RecyclerView that swaps visibility between itself and emptyView according to the adapter's
 * item count. One AdapterDataObserver is moved to each new adapter in setAdapter and then run
 * once. It acts only when updateViewOnDataChanged is true (false by default) and both an adapter
 * and emptyView are set. Only onChanged is overridden, so item-range notifications such as
 * notifyItemInserted do not refresh the views, because AdapterDataObserver's range callbacks are
 * empty by default.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {
    public boolean updateViewOnDataChanged = false;
    public View emptyView;
    public OnEmptyListener emptyListener;

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    /**
     * Exposes the observer so callers can run onChanged themselves, for example after setting
     * emptyView after setAdapter.
     */
    public RecyclerView.AdapterDataObserver getEmptyObserver() {
        return emptyObserver;
    }

    public void setUpdateViewOnDataChanged(boolean updateViewOnDataChanged) {
        this.updateViewOnDataChanged = updateViewOnDataChanged;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            try {
                // unregisterAdapterDataObserver throws IllegalStateException for an observer that
                // was never registered; that case is caught so the swap can go on.
                oldAdapter.unregisterAdapterDataObserver(emptyObserver);
            } catch (IllegalStateException ignored) {
                // The old adapter was set without this observer being registered.
            }
        }
        super.setAdapter(adapter);

        final AdapterDataObserver observer = emptyObserver;

        if (adapter != null) {
            // Registered before the check below so later dataset changes reach the same observer.
            adapter.registerAdapterDataObserver(observer);
        }

        // Runs even with a null adapter; in that case onChanged returns without changing anything.
        observer.onChanged();
    }

    public void setOnEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {

            final Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (updateViewOnDataChanged) {
                    // A count of 0 shows emptyView and makes the list INVISIBLE, keeping its
                    // layout space; any other count hides emptyView with GONE. Each branch then
                    // notifies the listener if one is set.
                    if (adapter.getItemCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        setVisibility(View.INVISIBLE);
                        if (emptyListener != null) {
                            emptyListener.onNotEmpty();
                        }
                    } else {
                        emptyView.setVisibility(View.GONE);
                        setVisibility(View.VISIBLE);
                        if (emptyListener != null) {
                            emptyListener.onEmpty();
                        }
                    }
                }
            }
        }

    };

    public interface OnEmptyListener {

        void onEmpty();

        void onNotEmpty();

    }
}
