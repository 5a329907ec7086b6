package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

import org.spongycastle.jcajce.provider.symmetric.a;

@SuppressWarnings({"UnusedAssignment", "SpellCheckingInspection", "unused"})
public final class AdapterTagItemLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout leadingContainerLayout;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout trailingContainerLayout;
    public final AppCompatTextView titleTextView;

    private AdapterTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout leadingContainerLayout,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ConstraintLayout trailingContainerLayout,
            @NonNull AppCompatImageView leadingImageView,
            @NonNull TextView subtitleTextView,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.leadingContainerLayout = leadingContainerLayout;
        this.containerLayout = containerLayout;
        this.trailingContainerLayout = trailingContainerLayout;
        this.titleTextView = titleTextView;
    }

    // Inflates adapter_tag_item_layout and binds its children; returns null if any required child
    // is missing.
    public static AdapterTagItemLayoutBinding inflate(
            @SuppressWarnings("unused")
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {

        // parent supplies layout params only; attachToRoot false leaves attaching to the caller.
        View rootViewInstance = inflater.inflate(
                R.layout.adapter_tag_item_layout, parent, false);
        // id holds the resource being looked up so a failure can name the missing view.
        int id;

        id = R.id.leading_container_layout;
        ConstraintLayout leadingContainerLayout =
                ViewBindings.findChildViewById(rootViewInstance, id);
        // Children are checked in turn; the first missing one ends inflate with null, and later
        // lookups are skipped.
        if (leadingContainerLayout == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }
        // No lookup here: the root itself is the container, so rootView and containerLayout are
        // the same view.
        ConstraintLayout containerLayout = (ConstraintLayout) rootViewInstance;
        id = R.id.trailing_container_layout;
        ConstraintLayout trailingContainerLayout =
                ViewBindings.findChildViewById(rootViewInstance, id);
        if (trailingContainerLayout == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }
        // The leading_icon_view resource binds to the leadingImageView parameter; the names
        // differ.
        id = R.id.leading_icon_view;
        AppCompatImageView leadingImageView = ViewBindings.findChildViewById(rootViewInstance, id);
        if (leadingImageView == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }
        id = R.id.subtitle_text_view;
        TextView subtitleTextView = ViewBindings.findChildViewById(rootViewInstance, id);
        if (subtitleTextView == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }
        id = R.id.title_text_view;
        AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootViewInstance, id);
        if (titleTextView == null) {
            a.u("Missing required view with ID: ".concat(
                    rootViewInstance.getResources().getResourceName(id)));
            return null;
        }

        // Argument order must match the constructor: root, leading, container, trailing, icon,
        // subtitle, title.
        return new AdapterTagItemLayoutBinding(
                containerLayout, leadingContainerLayout, containerLayout,
                trailingContainerLayout, leadingImageView, subtitleTextView,
                titleTextView
        );
    }

}
