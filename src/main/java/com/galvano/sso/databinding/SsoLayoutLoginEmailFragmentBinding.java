/*
 * Inflates the email login fragment layout under an optional parent without attaching it, and
 * wraps the result without looking up any child views.
 */
package com.galvano.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvano.sso.R;

public final class SsoLayoutLoginEmailFragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * Holds the same object as rootView, because inflate passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final View contentContainer;

    private SsoLayoutLoginEmailFragmentBinding(@NonNull View rootView, @NonNull View contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static SsoLayoutLoginEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent lets its layout parameters apply to root, while false leaves adding the
        // view to a hierarchy to the caller.
        View root = inflater.inflate(R.layout.sso_layout_login_email_fragment, parent, false);
        if (root != null) {
            // Builds the binding only after a non-null check; a null root throws with the message
            // rootView instead.
            return new SsoLayoutLoginEmailFragmentBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
