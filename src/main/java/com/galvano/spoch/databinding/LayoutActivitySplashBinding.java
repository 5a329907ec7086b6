/*
 * Inflates the splash layout with no parent and wraps its LinearLayout root; inflate is the only
 * way to build an instance, since the constructor is private.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.R;


public final class LayoutActivitySplashBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    private LayoutActivitySplashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout parameters for the root, so the
        // layout_ attributes on the root element are ignored until a container assigns new ones.
        View view = inflater.inflate(R.layout.layout_activity_splash, null, false);
        if (view != null)
        {
            return new LayoutActivitySplashBinding((LinearLayout) view);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
