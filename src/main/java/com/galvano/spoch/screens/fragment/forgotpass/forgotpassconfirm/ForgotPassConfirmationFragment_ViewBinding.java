/*
 * Connects a ForgotPassConfirmationFragment to its view through required lookups for the email
 * text and both clickable views and an optional lookup for the content layout. Debounced listeners
 * route taps to onCancel and onClickToGoingToLogin. unbind nulls the fields, detaches the
 * listeners, and may run only once.
 */
package com.galvano.spoch.screens.fragment.forgotpass.forgotpassconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class ForgotPassConfirmationFragment_ViewBinding implements Unbinder {

    private ForgotPassConfirmationFragment target;
    private View cancelView;
    private View goToLoginButton;

    @UiThread
    public ForgotPassConfirmationFragment_ViewBinding(ForgotPassConfirmationFragment target, View source) {
        this.target = target;
        target.mEmailText = Utils.findRequiredViewAsType (source, R.id.textview_changepassconfirm_email, "field 'mEmailText'", TextView.class);
        // A plain lookup, so a layout without layout_content leaves the field null, matching its
        // @Nullable declaration.
        target.mLayoutContent = source.findViewById (R.id.layout_content);

        cancelView = Utils.findRequiredView (source, R.id.text_cancel, "method 'onCancel'");

        cancelView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.onCancel (view);
            }
        });

        goToLoginButton = Utils.findRequiredView (source, R.id.button_changepassconfirm_gotologin, "method 'onClickToGoingToLogin'");

        goToLoginButton.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.onClickToGoingToLogin ();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPassConfirmationFragment target = this.target;
        // target doubles as the bound flag, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException ("Bindings already cleared.");
        }

        this.target = null;

        target.mEmailText = null;
        target.mLayoutContent = null;

        // Listeners are removed before the fields are dropped, so the views no longer hold the
        // fragment.
        cancelView.setOnClickListener (null);
        cancelView = null;

        goToLoginButton.setOnClickListener (null);
        goToLoginButton = null;

    }
}
