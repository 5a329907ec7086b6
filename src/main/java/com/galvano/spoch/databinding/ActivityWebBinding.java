/*
 * Wraps the web screen's LinearLayout root for ViewBinding. getRoot returns exactly the root
 * passed to the private constructor, which also takes the WebView and Toolbar views.
 */
package com.galvano.spoch.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityWebBinding(@NonNull LinearLayout rootView,
                               @NonNull WebView mainWebView,
                               @NonNull Toolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
