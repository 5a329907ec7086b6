/*
 * Applies a freshly filtered row list on the main thread. It replaces the adapter's visible rows
 * and time index, tells the list controller about the new rows, optionally shows a toast, and
 * finally redraws the whole list.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.widget.Toast;

import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.views.widgets.ListRowItemFunction;
import com.galvano.spoch.views.widgets.ListAnnotationsCallbacks;

import java.util.ArrayList;

import rx.SingleSubscriber;
import com.galvano.spoch.R;

class RowsRefreshSubscriber extends SingleSubscriber<ArrayList<RowItem>> {
    final boolean applyChecked;
    final boolean showToast;
    final boolean useLayoutListener;
    final AnnotationListViewAdapter adapter;

    RowsRefreshSubscriber(AnnotationListViewAdapter listAnnotationsViewProvider, boolean applyChecked, boolean useLayoutListener, boolean showToast) {
        adapter = listAnnotationsViewProvider;
        this.applyChecked = applyChecked;
        this.useLayoutListener = useLayoutListener;
        this.showToast = showToast;
    }

    @Override
    public void onError(Throwable error) {
        // A failed computation leaves visibleItems as it was and only redraws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ArrayList<RowItem> rows) {
        var adapterItems = adapter.visibleItems;
        Context context = adapter.context;
        // visibleItems is cleared and refilled in place, so every holder of that list object sees
        // the new rows.
        adapterItems.clear();
        adapterItems.addAll(rows);
        adapter.rebuildTimeIndex(rows);
        ListAnnotationsCallbacks callbacks = adapter.controller;
        if (callbacks != null) {
            ListAnnotationsController annotationsController = callbacks.controller;
            ListAnnotationsController.ListAnnotationsControllerDelegate delegate = annotationsController.delegate;
            if (delegate != null) {
                delegate.onTaggedUsersChanged(adapterItems);
            }
            // With updatePauseTimeWhenFiltering on, the controller runs its row lookup again and
            // receives applyChecked and useLayoutListener.
            if (annotationsController.updatePauseTimeWhenFiltering) annotationsController.subscribeRowLookup(new ListAnnotationsCallbacks(annotationsController, 8),
                    new ListRowItemFunction(annotationsController, applyChecked, useLayoutListener));
        }

        // The count tip is used when tag filters are active and match at least one row, or when
        // mine-only is on; any other refresh with showToast gets the fixed tip. Example: two
        // filters matching three rows format tip_text with 3.
        if (showToast && ((adapter.selectedItems.size() > 0 && adapterItems.size() > 0) || adapter.mineOnly)) {
            var tip = String.format(context.getString(R.string.tip_text), adapterItems.size());
            // The previous toast is cancelled first, so toasts never queue up.
            adapter.dismissToast();
            adapter.toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);

            adapter.toast.show();
        } else if (showToast) {
            var tip = context.getString(R.string.tip_text_048e);
            adapter.dismissToast();
            adapter.toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);

            adapter.toast.show();
        }

        // The redraw comes last, once the lists and the index agree.
        adapter.notifyDataSetChanged();
    }
}
