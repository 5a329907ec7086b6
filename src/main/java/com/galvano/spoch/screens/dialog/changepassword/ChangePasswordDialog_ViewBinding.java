/*
 * Wires ChangePasswordDialog's three password fields and its cancel and change buttons to the
 * given root view. Each lookup throws if its id is missing, or if a field's view is not an
 * EditText. Click listeners are debounced, so a rapid second tap is dropped rather than sending a
 * second change request. The button views are kept so that unbind can detach their listeners.
 */
package com.galvano.spoch.screens.dialog.changepassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
    private ChangePasswordDialog target;

    private View cancelView;
    private View changeView;

    @UiThread
    public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
        this.target = target;

        target.mEditTextCurrentPass = Utils.findRequiredViewAsType(source, R.id.edittext_changepass_old_pass, "field 'mEditTextCurrentPass'", EditText.class);
        target.mEditTextNewPass = Utils.findRequiredViewAsType(source, R.id.edittext_changepass_recover_pass, "field 'mEditTextNewPass'", EditText.class);
        target.mEditTextNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.edittext_changepass_recover_pass_confirm, "field 'mEditTextNewPassConfirm'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textview_changepass_cancel, "method 'onCancel'");
        // Stored so unbind can remove this listener, which holds a reference to the dialog.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_changepass_change, "method 'onClickToChangePass'");
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToChangePass();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordDialog target = this.target;
        // Calling unbind twice throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextCurrentPass = null;
        target.mEditTextNewPass = null;
        target.mEditTextNewPassConfirm = null;

        // Removing the listeners stops the button views from keeping the dialog reachable after
        // unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
