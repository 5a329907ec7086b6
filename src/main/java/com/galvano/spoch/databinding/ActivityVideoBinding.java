package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

import org.spongycastle.jcajce.provider.symmetric.a;

public final class ActivityVideoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FragmentContainerView mainContentFragmentContainerView) {
        this.rootView = rootView;
    }

    public static ActivityVideoBinding inflate(
            @SuppressWarnings("unused")
            @NonNull LayoutInflater inflater) {

        // No parent and attachToRoot false: the returned view is detached and gets no parent
        // layout params.
        View rootViewInstance = inflater.inflate(R.layout.activity_video, null, false);
        int id;

        id = R.id.main_content_fragment_container_view;
        FragmentContainerView mainContentFragmentContainerView =
                ViewBindings.findChildViewById(rootViewInstance, id);
        // Returns null when the layout lacks the fragment container; callers must handle a null
        // binding.
        if (mainContentFragmentContainerView == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }

        // The root cast runs only after the lookup succeeds, and throws if the layout root is not
        // a ConstraintLayout.
        return new ActivityVideoBinding(
                (ConstraintLayout) rootViewInstance, mainContentFragmentContainerView
        );
    }

}
