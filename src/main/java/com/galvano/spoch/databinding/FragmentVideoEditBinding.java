/*
 * Inflates the video edit layout and gathers its views into public final fields so a fragment can
 * use them without further lookups. inflate builds every instance: it inflates the layout, looks
 * up children by ID in a fixed order and, at the first required view that is absent, throws a
 * NullPointerException that names it. Two lookups are optional and never stop construction. The
 * fields never change afterwards, and getRoot returns the inflated ConstraintLayout.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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


public final class FragmentVideoEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View controlsBar;

    @NonNull
    public final EditShapeView shapeEditor;

    /**
     * Stays null when the inflated tree has no view with ID timeline_separator, so callers must
     * test it before use.
     */
    @Nullable
    public final View timelineSeparator;

    @NonNull
    public final View loadingOverlay;

    @NonNull
    public final ControllerView playerControls;

    @NonNull
    public final GalvanoPlayerView videoPlayer;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final RelativeLayout previewContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores eleven of the fourteen views it receives; guideline2, overlayContainer and
     * timelineContainer go into no field and stay reachable only through the tree under rootView.
     */
    private FragmentVideoEditBinding(@NonNull ConstraintLayout rootView, @NonNull View controlsBar, @NonNull EditShapeView shapeEditor, @Nullable View timelineSeparator,
            @Nullable Guideline guideline2, @NonNull View loadingOverlay, @NonNull RelativeLayout overlayContainer, @NonNull ConstraintLayout timelineContainer,
            @NonNull ControllerView playerControls, @NonNull GalvanoPlayerView videoPlayer, @NonNull TextView startTimeText, @NonNull TextView endTimeText,
            @NonNull RelativeLayout previewContainer, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.controlsBar = controlsBar;
        this.shapeEditor = shapeEditor;
        this.timelineSeparator = timelineSeparator;
        this.loadingOverlay = loadingOverlay;
        this.playerControls = playerControls;
        this.videoPlayer = videoPlayer;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.previewContainer = previewContainer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false the inflated view is not added to parent; parent only supplies
        // the root's layout parameters, and the caller must attach getRoot() itself.
        View view = inflater.inflate(R.layout.fragment_video_edit, parent, false);
        // i always holds the ID being checked, so the final throw reports the first missing view:
        // if end_time_text is absent, i was last set to that ID and the message names it.
        int i = R.id.controls_bar;
        View controlsBar = ViewBindings.findChildViewById(view, i);
        if (controlsBar != null) {
            i = R.id.editShapeView;
            EditShapeView shapeEditor = ViewBindings.findChildViewById(view, i);
            if (shapeEditor != null) {

                // Optional lookups pass their IDs directly and leave i alone, because a null here
                // is allowed and must not change which ID a later failure reports.
                final View timelineSeparator = ViewBindings.findChildViewById(view, R.id.timeline_separator);

                Guideline guideline = ViewBindings.findChildViewById(view, R.id.guidelineTop);

                i = R.id.loadingOverlay;
                final View loadingOverlay = ViewBindings.findChildViewById(view, i);
                if (loadingOverlay != null) {
                    i = R.id.overlayContainer;
                    RelativeLayout overlayContainer = ViewBindings.findChildViewById(view, i);
                    if (overlayContainer != null) {
                        i = R.id.playerControlsView;
                        // The view with ID playerControlsView is read as a ConstraintLayout and
                        // passed on as timelineContainer.
                        ConstraintLayout timelineContainer = ViewBindings.findChildViewById(view, i);
                        if (timelineContainer != null) {
                            i = R.id.player_controls;
                            ControllerView playerControls = ViewBindings.findChildViewById(view, i);
                            if (playerControls != null) {
                                i = R.id.player_view;
                                GalvanoPlayerView videoPlayer = ViewBindings.findChildViewById(view, i);
                                if (videoPlayer != null) {
                                    i = R.id.start_time_text;
                                    TextView startTimeText = ViewBindings.findChildViewById(view, i);
                                    if (startTimeText != null) {
                                        i = R.id.end_time_text;
                                        TextView endTimeText = ViewBindings.findChildViewById(view, i);
                                        if (endTimeText != null) {
                                            i = R.id.previewContainer;
                                            RelativeLayout previewContainer = ViewBindings.findChildViewById(view, i);
                                            if (previewContainer != null) {
                                                i = R.id.progressBar;
                                                ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                                                if (progressBar != null) {
                                                    // Reached only when all eleven required lookups
                                                    // return non-null; the cast requires the layout's
                                                    // root element to be a ConstraintLayout.
                                                    return new FragmentVideoEditBinding((ConstraintLayout) view, controlsBar, shapeEditor,
                                                            timelineSeparator, guideline, loadingOverlay, overlayContainer, timelineContainer,
                                                            playerControls, videoPlayer, startTimeText, endTimeText, previewContainer, progressBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName turns the integer in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
