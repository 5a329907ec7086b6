/*
 * Binds a RoleSelectDialog to its layout. The cancel view becomes the TextView field mTextCancel
 * and forwards debounced clicks to onCancel, and the role list container becomes mLayoutHost. The
 * container id differs from the option_layout id used by the group dialogs.
 */
package com.galvano.spoch.screens.dialog.optionrole;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class RoleSelectDialog_ViewBinding implements Unbinder {
    private RoleSelectDialog target;

    private View viewTextCancel;

    @UiThread
    public RoleSelectDialog_ViewBinding(RoleSelectDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, (R.id.option_cancel), "field 'mTextCancel' and method 'onCancel'");
        target.mTextCancel = Utils.castView(view, (R.id.option_cancel), "field 'mTextCancel'", TextView.class);
        viewTextCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancel(v);
                }
            });
        // Looked up after the cancel view, so if this id is absent the constructor throws with the
        // cancel listener already attached.
        target.mLayoutHost = Utils.findRequiredViewAsType(source, (R.id.option_role_layout), "field 'mLayoutHost'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCancel = null;
        target.mLayoutHost = null;

        // Detaching the listener drops the view's reference to the dialog held by the anonymous
        // listener.
        viewTextCancel.setOnClickListener(null);
        viewTextCancel = null;

    }
}
