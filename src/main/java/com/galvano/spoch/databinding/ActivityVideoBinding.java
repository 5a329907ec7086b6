/*
 * Inflates the video activity layout, requires its fragment container child, then wraps the
 * ConstraintLayout root; getRoot returns that root.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;


public final class ActivityVideoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FragmentContainerView mainContentFragmentContainerView) {
        this.rootView = rootView;
    }

    public static ActivityVideoBinding inflate(
            @SuppressWarnings("unused")
            @NonNull LayoutInflater inflater) {

        // No parent is given, so the returned view is detached and its root layout_ attributes are
        // ignored until it is attached elsewhere.
        View rootViewInstance = inflater.inflate(R.layout.activity_video, null, false);
        int id;

        // id is set before the lookup so that the error path can turn it into this id's resource
        // name in the thrown message.
        id = R.id.fragmentContainerView;
        FragmentContainerView mainContentFragmentContainerView =
                ViewBindings.findChildViewById(rootViewInstance, id);
        // Throws when the layout lacks the fragment container.
        if (mainContentFragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
        }

        // The root is cast to ConstraintLayout only after the container check, so a missing
        // container is reported first even if the root type is wrong.
        return new ActivityVideoBinding(
                (ConstraintLayout) rootViewInstance, mainContentFragmentContainerView
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
