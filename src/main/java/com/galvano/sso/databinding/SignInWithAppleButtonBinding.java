/*
 * Holds a ConstraintLayout root together with an image view and a text view, all set once by the
 * private constructor; getRoot returns that root.
 */
package com.galvano.sso.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SignInWithAppleButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView signInWithAppleImage;

    @NonNull
    public final TextView signInWithAppleText;

    /**
     * Private, so only code inside this class can create instances; each field is final and keeps
     * the view it received.
     */
    private SignInWithAppleButtonBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView signInWithAppleImage,
                                         @NonNull TextView signInWithAppleText) {
        this.rootView = rootView;
        this.signInWithAppleImage = signInWithAppleImage;
        this.signInWithAppleText = signInWithAppleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
