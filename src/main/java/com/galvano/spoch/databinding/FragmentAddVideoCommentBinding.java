/*
 * Binds the add-video-comment fragment layout. inflate reads the layout resource, looks up each
 * required child by ID in a fixed order, and passes the found views to the private constructor,
 * which keeps most of them as public fields. A missing required view stops the chain and raises
 * NullPointerException naming that view's resource. The three-argument inflate wraps the
 * two-argument one and attaches the root to a parent only afterwards, so attaching happens only
 * once every lookup has succeeded.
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


public final class FragmentAddVideoCommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View background;
    @NonNull
    public final EditShapeView editShapeView;
    /**
     * header is the only field that may be null: inflate looks it up without a check, so a layout
     * lacking add_comment_header still binds.
     */
    @Nullable
    public final View header;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ControllerView controllerView;
    @NonNull
    public final GalvanoPlayerView playerView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * guideline, overlayFocus and commentRoot are accepted but not stored. subtitleText, titleText
     * and containerLayout are stored under the names secondaryText, primaryText and contentLayout.
     */
    private FragmentAddVideoCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull EditShapeView edit,
                                           @Nullable View header, @Nullable Guideline guideline, @NonNull View overlay, @NonNull RelativeLayout overlayFocus,
                                           @NonNull ConstraintLayout commentRoot, @NonNull ControllerView controllerView, @NonNull GalvanoPlayerView playerView,
                                           @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull RelativeLayout containerLayout, @NonNull ProgressBar progressBar) {
        this.rootLayout = rootView;
        this.background = background;
        this.editShapeView = edit;
        this.header = header;
        this.overlayView = overlay;
        this.controllerView = controllerView;
        this.playerView = playerView;
        this.secondaryText = subtitleText;
        this.primaryText = titleText;
        this.contentLayout = containerLayout;
        this.progressBar = progressBar;
    }

    public static FragmentAddVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout parameters and the inflater
        // returns the layout root; attaching, if wanted, is done by the three-argument overload.
        View v = inflater.inflate(R.layout.fragment_add_video_comment, parent, false);
        // i is set before each required lookup to the ID about to be searched, so when a lookup
        // returns null the throw below names that view. For example, if the background is found
        // but add_comment_edit is not, i is R.id.add_comment_edit when control falls through.
        int i = R.id.add_comment_background;
        View background = ViewBindings.findChildViewById(v, R.id.add_comment_background);
        if (background != null) {
            i = R.id.add_comment_edit;
            EditShapeView edit = (EditShapeView)ViewBindings.findChildViewById(v, R.id.add_comment_edit);
            if (edit != null) {
                // header and guideline are optional: their lookups set no ID and skip the null
                // check, and a null result simply flows into the constructor.
                View header = ViewBindings.findChildViewById(v, R.id.add_comment_header);
                Guideline guideline = (Guideline)ViewBindings.findChildViewById(v, R.id.add_comment_horizontal_center);
                i = R.id.add_comment_overlay;
                View overlay = ViewBindings.findChildViewById(v, R.id.add_comment_overlay);
                if (overlay != null) {
                    i = R.id.add_comment_overlay_focus;
                    RelativeLayout overlayFocus = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.add_comment_overlay_focus);
                    if (overlayFocus != null) {
                        i = R.id.add_comment_root;
                        ConstraintLayout commentRoot = (ConstraintLayout)ViewBindings.findChildViewById(v, R.id.add_comment_root);
                        if (commentRoot != null) {
                            i = R.id.kpt_controller_view;
                            ControllerView controllerView = (ControllerView)ViewBindings.findChildViewById(v, R.id.kpt_controller_view);
                            if (controllerView != null) {
                                i = R.id.kpt_video_player;
                                GalvanoPlayerView playerView = (GalvanoPlayerView)ViewBindings.findChildViewById(v, R.id.kpt_video_player);
                                if (playerView != null) {
                                    i = R.id.add_comment_subtitle_text;
                                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(v, R.id.add_comment_subtitle_text);
                                    if (subtitleText != null) {
                                        i = R.id.add_comment_title_text;
                                        TextView titleText = (TextView)ViewBindings.findChildViewById(v, R.id.add_comment_title_text);
                                        if (titleText != null) {
                                            i = R.id.video_comments_kpt;
                                            RelativeLayout containerLayout = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.video_comments_kpt);
                                            if (containerLayout != null) {
                                                i = R.id.add_comment_progress;
                                                ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(v, R.id.add_comment_progress);
                                                if (progressBar != null) {
                                                    // Casting v to ConstraintLayout assumes the layout's
                                                    // top element is a ConstraintLayout. Any other type
                                                    // would throw ClassCastException here, after all
                                                    // lookups have passed.
                                                    return new FragmentAddVideoCommentBinding((ConstraintLayout) v, background, edit, header, guideline, overlay, overlayFocus, commentRoot, controllerView, playerView, subtitleText, titleText, containerLayout, progressBar);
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
        // Reached only when some required lookup returned null. getResourceName turns i into the
        // full resource name; for example, it ends in id/add_comment_progress when only the
        // progress bar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding is fully built before any attaching, so a missing view throws without
        // touching parent.
        FragmentAddVideoCommentBinding binding = inflate(inflater, parent);
        // parent must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException despite the @Nullable annotation.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
