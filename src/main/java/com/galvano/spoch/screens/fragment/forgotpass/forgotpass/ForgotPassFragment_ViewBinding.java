/*
 * Wires a ForgotPassFragment to its view through required lookups for the email field and both
 * click targets and an optional lookup for the content layout. Debounced click listeners call
 * onCancel and clickToSendEmail. unbind undoes all of it and may run only once.
 */
package com.galvano.spoch.screens.fragment.forgotpass.forgotpass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class ForgotPassFragment_ViewBinding implements Unbinder {

    private ForgotPassFragment target;
    private View cancelView;
    private View sendButton;

    @UiThread
    public ForgotPassFragment_ViewBinding(ForgotPassFragment target, View source) {
        this.target = target;

        // The required lookup throws if the id is missing or is not a TextView, unlike the plain
        // lookup that follows.
        target.mTextEmail = Utils.findRequiredViewAsType (source, R.id.edittext_forgotpass_email, "field 'mTextEmail'", TextView.class);
        target.mLayoutContent = source.findViewById (R.id.layout_content);

        cancelView = Utils.findRequiredView (source, R.id.text_cancel, "method 'onCancel'");

        // Debouncing ignores further taps until the current click has been posted, so a quick
        // double tap does not submit twice.
        cancelView.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.onCancel (view);
            }
        });

        sendButton = Utils.findRequiredView (source, R.id.button_forgotpass_button, "method 'clickToSendEmail'");
        sendButton.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View view) {
                target.clickToSendEmail ();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPassFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException ("Bindings already cleared.");
        }

        this.target = null;

        target.mTextEmail = null;
        target.mLayoutContent = null;

        // Clearing the listeners drops the anonymous classes' captured references to the fragment.
        cancelView.setOnClickListener (null);
        cancelView = null;

        sendButton.setOnClickListener (null);
        sendButton = null;

    }
}
