/*
 * Inflates the tag set management layout and checks that its progress bar exists before building
 * the binding. The root FrameLayout is stored and returned by getRoot.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

public final class ActivityTagSetManagementLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    private ActivityTagSetManagementLayoutBinding(@NonNull FrameLayout rootView,
                                                  @NonNull FrameLayout mainContentFrameLayout,
                                                  @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
    }

    public static ActivityTagSetManagementLayoutBinding inflate(
            @SuppressWarnings("unused")
            @NonNull LayoutInflater inflater) {

        // Inflated with a null parent and attachToRoot false, so the view is detached. The XML
        // root's layout_ attributes are not applied until a caller adds it to a parent.
        View rootViewInstance = inflater.inflate(
                R.layout.activity_tag_set_management_layout, null, false);
        int id;

        // The cast comes before any lookup, so a layout whose root is not a FrameLayout fails with
        // ClassCastException rather than the missing-view message.
        FrameLayout rootView = (FrameLayout) rootViewInstance;
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootViewInstance, id);
        // A missing progress bar is reported by its resource name.
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
        }

        // The root frame layout doubles as the main content container
        return new ActivityTagSetManagementLayoutBinding(
                rootView, rootView, progressBar
        );
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
