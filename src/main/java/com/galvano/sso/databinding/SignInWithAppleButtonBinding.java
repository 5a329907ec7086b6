package com.galvano.sso.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances can only be created inside this class.
 */
public final class SignInWithAppleButtonBinding implements ViewBinding {

    private SignInWithAppleButtonBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView signInWithAppleImage,
                                         @NonNull TextView signInWithAppleText) {
    }

}
