/*
 * Binds the edit video bottom controls to an already inflated root. bind looks up five required
 * children in turn and throws on the first one absent; the constructor then stores them under role
 * names. The fields rename the layout ids: bottom_control_layout becomes timelineContainer,
 * player_control_layout becomes leftControls, and save_cancel_button_container_layout becomes
 * rightControls. getRoot returns the root passed to bind.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;


@SuppressWarnings({"unused", "UnusedAssignment"})
public final class EditVideoBottomControlsBinding implements ViewBinding {

    // Declared as View although bind accepts only a ConstraintLayout, so callers who need layout
    // methods must cast.
    public final View rootView;
    public final ConstraintLayout timelineContainer;
    public final LinearLayout leftControls;
    public final LinearLayout rightControls;
    public final ImageView previousButton;
    public final ImageView nextButton;

    // Private, so within this class bind is the path that builds it, and each stored view has
    // passed a null check there.
    private EditVideoBottomControlsBinding(@NonNull View rootView,
                                           @NonNull ConstraintLayout bottomControlLayout,
                                           @NonNull LinearLayout playerControlLayout,
                                           @NonNull LinearLayout saveCancelButtonContainerLayout,
                                           @NonNull ImageView previousButton,
                                           @NonNull ImageView nextButton) {
        this.rootView = rootView;
        this.timelineContainer = bottomControlLayout;
        this.leftControls = playerControlLayout;
        this.rightControls = saveCancelButtonContainerLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    // Binds to an already inflated root; throws if any of the five required children is missing.
    public static EditVideoBottomControlsBinding bind(@NonNull ConstraintLayout rootView) {
        // One variable is shared across the lookups, so each throw names the id being resolved at
        // that moment.
        int id;
        
        // Example: if bottom_control_layout is present but player_control_layout is not, the
        // second check throws and the message carries the player_control_layout resource name. The
        // previous and next buttons are never looked up.
        id = R.id.bottom_control_layout;
        ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomControlLayout == null) {
            // getResourceName gives the full package:type/entry name of the id, turning the
            // numeric id into a readable message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.player_control_layout;
        LinearLayout playerControlLayout = ViewBindings.findChildViewById(rootView, id);
        if (playerControlLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.save_cancel_button_container_layout;
        LinearLayout saveCancelButtonContainerLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (saveCancelButtonContainerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // findChildViewById searches below the root, so the buttons may sit inside the containers
        // found above.
        id = R.id.previous_button;
        ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
        if (previousButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.next_button;
        ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // Lookups run bottom control, player control, save/cancel, previous, then next; only the
        // first missing one is named.
        return new EditVideoBottomControlsBinding(
                rootView, bottomControlLayout, playerControlLayout,
                saveCancelButtonContainerLayout, previousButton, nextButton
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
