/*
 * Fills three view fields of a PauseTimerPopupMenuDialogFragment from its layout and clears them
 * in unbind, which may run only once. The back and accept controls are kept as plain Views with no
 * type check; only the RecyclerView lookup verifies its class.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PauseTimerPopupMenuDialogFragment_ViewBinding implements Unbinder {
    private PauseTimerPopupMenuDialogFragment target;

    @UiThread
    public PauseTimerPopupMenuDialogFragment_ViewBinding(PauseTimerPopupMenuDialogFragment target, View source) {
        this.target = target;

        // A missing id throws IllegalStateException naming the quoted field.
        target.mCancelButton = Utils.findRequiredView(source, (R.id.menu_back_button), "field 'mCancelButton'");
        target.mDoneButton = Utils.findRequiredView(source, (R.id.menu_accept_button), "field 'mDoneButton'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, (R.id.recycler_view_pause_timer), "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PauseTimerPopupMenuDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind throws.
        this.target = null;

        target.mCancelButton = null;
        target.mDoneButton = null;
        target.mRecyclerView = null;

    }
}
