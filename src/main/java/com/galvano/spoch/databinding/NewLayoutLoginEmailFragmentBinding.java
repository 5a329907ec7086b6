/*
 * Binding for the email login screen that keeps two views. topView is the root and is returned by
 * getRoot, and bottomView is the continue button. The input fields and text views passed to the
 * constructor are discarded.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewLayoutLoginEmailFragmentBinding implements ViewBinding {

    private NewLayoutLoginEmailFragmentBinding(@NonNull View rootView, @NonNull TextView nameTextView,
            @NonNull EditText emailInput,
            @NonNull EditText passwordInput,
            @NonNull View loginContinueButton,
            @NonNull RelativeLayout inputLayout, @NonNull TextView newAccountTextView,
            @NonNull TextView textView3,
            @NonNull TextView textView5) {

        // getRoot returns topView, so this assignment determines the binding's root.
        this.topView = rootView;
        this.bottomView = loginContinueButton;
    }

    @NonNull
    public final View topView;

    @NonNull
    public final View bottomView;

    @Override
    @NonNull
    public View getRoot() {
        return topView;
    }
}
