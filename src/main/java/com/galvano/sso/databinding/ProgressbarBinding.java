/*
 * Inflates the progressbar layout and checks that it contains a progress bar with id progress_bar.
 * It returns a binding around the root RelativeLayout and that bar, or throws if the bar is
 * absent.
 */
package com.galvano.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.sso.R;

/**
 * Holds the views of progressbar.
 */
public final class ProgressbarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressbarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With only one required child there is no id variable, so the throw names R.id.progress_bar
     * directly; the root is inflated without a parent, so the caller attaches getRoot() where
     * needed.
     */
    @NonNull
    public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.progressbar, null, false);
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            return new ProgressbarBinding((RelativeLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar)));
    }

}
