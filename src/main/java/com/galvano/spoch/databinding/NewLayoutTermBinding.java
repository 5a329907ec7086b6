/*
 * Implements ViewBinding for a LinearLayout root that contains a WebView; the private constructor
 * receives both views but stores neither, so getRoot returns null and the WebView is not reachable
 * through this binding.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class NewLayoutTermBinding implements ViewBinding {

    private NewLayoutTermBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull WebView webView
    ) {
    }

    @Override
    @NonNull
    public View getRoot() {
        // This binding keeps no reference to its root view
        return null;
    }

}
