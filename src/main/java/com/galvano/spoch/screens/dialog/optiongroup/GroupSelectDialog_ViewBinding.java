/*
 * Binds a GroupSelectDialog to its layout. The cancel view is stored in mTextCancel as a TextView
 * and is also wired to onCancel, and the option container is stored in mLayoutHost. Unbind runs
 * once, clearing both fields and the cancel listener.
 */
package com.galvano.spoch.screens.dialog.optiongroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class GroupSelectDialog_ViewBinding implements Unbinder {
    private GroupSelectDialog target;

    private View viewTextCancel;

    @UiThread
    public GroupSelectDialog_ViewBinding(GroupSelectDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, (R.id.option_cancel), "field 'mTextCancel' and method 'onCancel'");
        target.mTextCancel = Utils.castView(view, (R.id.option_cancel), "field 'mTextCancel'", TextView.class);
        viewTextCancel = view;
        // The debounced listener ignores repeat taps until the main thread has processed the
        // previous one, so a double tap does not run onCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancel(v);
                }
            });
        target.mLayoutHost = Utils.findRequiredViewAsType(source, (R.id.option_layout), "field 'mLayoutHost'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCancel = null;
        target.mLayoutHost = null;

        // Removing the listener matters because the anonymous listener captures the dialog.
        viewTextCancel.setOnClickListener(null);
        viewTextCancel = null;

    }
}
