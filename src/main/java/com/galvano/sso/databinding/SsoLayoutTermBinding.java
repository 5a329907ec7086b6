/*
 * Holds a LinearLayout root and the WebView it contains, both set once by the private constructor;
 * getRoot returns the root.
 */
package com.galvano.sso.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SsoLayoutTermBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Final, so the binding keeps one WebView reference for its whole lifetime.
     */
    @NonNull
    public final WebView wvContent;

    private SsoLayoutTermBinding(@NonNull LinearLayout rootView, @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
