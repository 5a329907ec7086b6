/*
 * Binds a SelectGroupForTagDialog to the same option layout ids used by the group selection
 * dialog. mTextCancel and mLayoutHost are filled from required views, and the cancel view is wired
 * to onCancel. Unbind may run once; it clears the fields and detaches the listener.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class SelectGroupForTagDialog_ViewBinding implements Unbinder {
    private SelectGroupForTagDialog target;

    private View viewTextCancel;

    @UiThread
    public SelectGroupForTagDialog_ViewBinding(SelectGroupForTagDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, (R.id.option_cancel), "field 'mTextCancel' and method 'onCancel'");
        target.mTextCancel = Utils.castView(view, (R.id.option_cancel), "field 'mTextCancel'", TextView.class);
        viewTextCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Unlike the other option dialogs, this dialog's onCancel takes no view
                    // argument, so the clicked view is dropped.
                    target.onCancel();
                }
            });
        target.mLayoutHost = Utils.findRequiredViewAsType(source, (R.id.option_layout), "field 'mLayoutHost'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGroupForTagDialog target = this.target;
        // Throws on a second call because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCancel = null;
        target.mLayoutHost = null;

        viewTextCancel.setOnClickListener(null);
        viewTextCancel = null;

    }
}
