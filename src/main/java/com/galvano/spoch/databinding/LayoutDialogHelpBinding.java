/*
 * Stores the RelativeLayout root of the help dialog and returns it from getRoot; the title
 * container, ProgressBar, header TextView and WebView passed to the private constructor are not
 * kept, so they are reached through the root.
 */
package com.galvano.spoch.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogHelpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDialogHelpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout customdialogTitle, @NonNull ProgressBar progress, @NonNull TextView headerTitle, @NonNull WebView helpWebView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
