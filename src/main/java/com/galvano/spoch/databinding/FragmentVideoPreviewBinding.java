/*
 * Inflates the video preview layout and gathers its controls bar, shape editor, player,
 * controller, container and progress views into public final fields. inflate checks six required
 * views in order and throws a NullPointerException naming the first one it cannot find; only the
 * guidelineTop lookup may come back null. getRoot returns the inflated ConstraintLayout.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.player.GalvanoPlayerView;
import com.galvano.media.ui.ControllerView;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.EditShapeView;


public final class FragmentVideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View controlsBar;

    @NonNull
    public final EditShapeView shapeEditor;

    @NonNull
    public final ControllerView playerControls;

    @NonNull
    public final GalvanoPlayerView videoPlayer;

    @NonNull
    public final RelativeLayout previewContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Keeps seven of the eight views passed in; guideline2 gets no field, so it stays reachable
     * only through the tree under rootView.
     */
    private FragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View controlsBar, @NonNull EditShapeView shapeEditor, @Nullable Guideline guideline2,
            @NonNull ControllerView playerControls, @NonNull GalvanoPlayerView videoPlayer, @NonNull RelativeLayout previewContainer,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.controlsBar = controlsBar;
        this.shapeEditor = shapeEditor;
        this.playerControls = playerControls;
        this.videoPlayer = videoPlayer;
        this.previewContainer = previewContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes parent only for layout parameters: with attachToRoot false the inflated root is
        // not added to it.
        View view = inflater.inflate(R.layout.fragment_video_preview, parent, false);
        // i tracks the ID being checked; if, say, player_view is absent, i was last set to
        // player_view and the final throw names it.
        int i = R.id.controls_bar;
        View controlsBar = ViewBindings.findChildViewById(view, i);
        if (controlsBar != null) {
            i = R.id.editShapeView;
            EditShapeView shapeEditor = ViewBindings.findChildViewById(view, i);
            if (shapeEditor != null) {

                // Optional: the guideline is fetched without a null check and without updating i,
                // so its absence never aborts inflation or changes the reported ID.
                Guideline guideline = ViewBindings.findChildViewById(view, R.id.guidelineTop);

                i = R.id.player_controls;
                ControllerView playerControls = ViewBindings.findChildViewById(view, i);
                if (playerControls != null) {
                    i = R.id.player_view;
                    GalvanoPlayerView videoPlayer = ViewBindings.findChildViewById(view, i);
                    if (videoPlayer != null) {
                        i = R.id.previewContainer;
                        RelativeLayout previewContainer = ViewBindings.findChildViewById(view, i);
                        if (previewContainer != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                // Runs only once all six required views are non-null; the cast
                                // requires the layout root to be a ConstraintLayout.
                                return new FragmentVideoPreviewBinding((ConstraintLayout) view, controlsBar, shapeEditor, guideline, playerControls, videoPlayer,
                                        previewContainer, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here; getResourceName turns the ID in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
