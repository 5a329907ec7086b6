/*
 * Receives a loaded row list on the main thread, stores it as the adapter's full row set, and
 * starts the refresh that rebuilds the visible rows.
 */
package com.galvano.spoch.views.adapters;

import com.galvano.spoch.utils.videos.RowItem;

import java.util.List;

import rx.SingleSubscriber;

class RowsLoadSubscriber extends SingleSubscriber<List<RowItem>> {
    final boolean clearFilters;
    final AnnotationListViewAdapter adapter;
    final boolean useLayoutListener;

    RowsLoadSubscriber(AnnotationListViewAdapter listAnnotationsViewProvider, boolean clearFilters, boolean useLayoutListener) {
        adapter = listAnnotationsViewProvider;
        this.clearFilters = clearFilters;
        this.useLayoutListener = useLayoutListener;
    }

    @Override
    public void onError(Throwable error) {
        // On failure the adapter only redraws its current rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(List<RowItem> list) {
        adapter.allItems.clear();
        adapter.allItems.addAll(list);
        // The filter reset goes through notifyFilterChanged, which itself refreshes, so the branch
        // below refreshes only when no reset happened.
        if (clearFilters) {
            adapter.selectedItems.clear();
            adapter.creatorFilter = null;
            adapter.mineOnly = false;
            adapter.notifyFilterChanged();
        }

        if (!clearFilters)
            adapter.refreshRows(false, false, useLayoutListener);
    }
}
