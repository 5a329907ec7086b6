/*
 * Looks up a RecyclerView and a back-button view under source, stores the list on the fragment and
 * routes back-button clicks to a DialogClickHandler. The back-button view is kept in a field so
 * unbind can detach its listener. unbind reverses both steps and may run only once.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;

import com.galvano.spoch.R;

public class ReceivingShareTeamSelectionFragment_ViewBinding implements Unbinder {
    private ReceivingShareTeamSelectionFragment target;

    private View backButtonView;

    @UiThread
    public ReceivingShareTeamSelectionFragment_ViewBinding(final ReceivingShareTeamSelectionFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is not a RecyclerView; the
        // quoted name 'mListView' appears only in that message, while the value goes to
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");
        backButtonView = view;
        // Each click builds a fresh DialogClickHandler for the fragment with the fixed argument 8
        // and delegates to it; the debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                new DialogClickHandler(target, 8).onClick(clickedView);
            }
        });
    }

    public void unbind() {
        ReceivingShareTeamSelectionFragment target = this.target;
        // Clearing target before anything else makes a second unbind throw here instead of
        // touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener drops the anonymous class's reference to the fragment, which the
        // view would otherwise keep.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
