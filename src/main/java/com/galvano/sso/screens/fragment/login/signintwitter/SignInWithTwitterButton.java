/*
 * A FrameLayout that carries the sign-in service, so callers can close the sign-in dialog shown
 * under that service's tag.
 */
package com.galvano.sso.screens.fragment.login.signintwitter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignInWithTwitterButton extends FrameLayout {

    /**
     * This must be assigned before a click reaches SignInWithTwitterButtonClickListener, which
     * reads it without a null check.
     */
    public SignInWithTwitterService service;

    public SignInWithTwitterButton(@NonNull Context context) {
        super(context, null, 0, 0);
    }

    public SignInWithTwitterButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInWithTwitterButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SignInWithTwitterButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void dismissWebView() {
        SignInWebViewDialogFragment fragment;
        // The dialog is found by the same tag it was shown with; nothing happens when the service
        // is unset or no fragment holds that tag.
        if (this.service != null && (fragment = (SignInWebViewDialogFragment) this.service.fragmentManager.findFragmentByTag(this.service.tag)) != null) {
            fragment.dismiss();
        }
    }
}
