/*
 * Binds the main player fragment layout. inflate reads the layout resource, looks up ten required
 * children by ID in a fixed order, and passes them to the private constructor, which keeps nine of
 * them plus the root as public fields. The first child not found ends the lookups and raises
 * NullPointerException naming its resource. This inflate never attaches the root, so a caller that
 * needs it in a parent adds getRoot() itself.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.player.GalvanoPlayerView;
import com.galvano.media.ui.ControllerView;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.EditShapeView;


public final class FragmentKptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Looked up by R.id.add_comment_edit and passed in as shaderEditView.
     */
    @NonNull
    public final EditShapeView shapeView;
    @NonNull
    public final ComposeView menuComposeView;
    @NonNull
    public final ComposeView listComposeView;
    @NonNull
    public final ComposeView addQueueComposeView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ControllerView controllerView;
    @NonNull
    public final GalvanoPlayerView playerView;
    /**
     * Holds the view with ID share_share_body_layout, passed in as shareBodyComposeView.
     */
    @NonNull
    public final ComposeView composeSecond;
    @NonNull
    public final RelativeLayout kptContainer;

    /**
     * controllerOverlay must exist for inflate to succeed, but it is not kept in any field.
     */
    private FragmentKptBinding(@NonNull ConstraintLayout rootView, @NonNull EditShapeView shaderEditView, @NonNull ComposeView menuComposeView, @NonNull ComposeView listComposeView, @NonNull ComposeView addQueueComposeView, @NonNull ComposeView composeView, @NonNull ConstraintLayout controllerOverlay, @NonNull ControllerView controllerView, @NonNull GalvanoPlayerView playerView,
                               @NonNull ComposeView shareBodyComposeView, @NonNull RelativeLayout kptContainer) {
        this.rootView = rootView;
        this.shapeView = shaderEditView;
        this.menuComposeView = menuComposeView;
        this.listComposeView = listComposeView;
        this.addQueueComposeView = addQueueComposeView;
        this.composeView = composeView;
        this.controllerView = controllerView;
        this.playerView = playerView;
        this.composeSecond = shareBodyComposeView;
        this.kptContainer = kptContainer;
    }

    public static FragmentKptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is false, so the inflater returns the layout root, and parent, when
        // given, only shapes its layout parameters.
        View v = inflater.inflate(R.layout.fragment_kpt, parent, false);
        // i is reassigned before every lookup to the ID being searched, so the throw at the end
        // reports the view that broke the chain.
        int i = R.id.add_comment_edit;
        EditShapeView edit = (EditShapeView)ViewBindings.findChildViewById(v, R.id.add_comment_edit);
        if (edit != null) {
            i = R.id.controller_full_menu_compose_view;
            ComposeView menuComposeView = (ComposeView)ViewBindings.findChildViewById(v, R.id.controller_full_menu_compose_view);
            if (menuComposeView != null) {
                i = R.id.controller_list_compose_view;
                ComposeView listComposeView = (ComposeView)ViewBindings.findChildViewById(v, R.id.controller_list_compose_view);
                if (listComposeView != null) {
                    i = R.id.kpt_compose_add_queue;
                    ComposeView addQueueComposeView = (ComposeView)ViewBindings.findChildViewById(v, R.id.kpt_compose_add_queue);
                    if (addQueueComposeView != null) {
                        i = R.id.kpt_compose_view;
                        ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(v, R.id.kpt_compose_view);
                        if (composeView != null) {
                            i = R.id.kpt_controller_overlay;
                            ConstraintLayout controllerOverlay = (ConstraintLayout)ViewBindings.findChildViewById(v, R.id.kpt_controller_overlay);
                            if (controllerOverlay != null) {
                                // The fully qualified R here names the same class as the imported
                                // R, so this ID is resolved like the others.
                                i = com.galvano.spoch.R.id.kpt_controller_view;
                                ControllerView controllerView = (ControllerView)ViewBindings.findChildViewById(v, com.galvano.spoch.R.id.kpt_controller_view);
                                if (controllerView != null) {
                                    i = R.id.kpt_video_player;
                                    GalvanoPlayerView videoPlayerView = (GalvanoPlayerView)ViewBindings.findChildViewById(v, R.id.kpt_video_player);
                                    if (videoPlayerView != null) {
                                        i = R.id.share_share_body_layout;
                                        ComposeView shareBodyLayout = (ComposeView)ViewBindings.findChildViewById(v, R.id.share_share_body_layout);
                                        if (shareBodyLayout != null) {
                                            i = R.id.video_comments_kpt;
                                            // video_comments_kpt is the last lookup, so its
                                            // absence is reported only when all nine earlier views
                                            // exist.
                                            RelativeLayout kptContainer = (RelativeLayout)ViewBindings.findChildViewById(v, R.id.video_comments_kpt);
                                            if (kptContainer != null) {
                                                // v is cast to ConstraintLayout only after all ten
                                                // lookups pass; a root of another type throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return new FragmentKptBinding((ConstraintLayout) v, edit, menuComposeView, listComposeView, addQueueComposeView, composeView, controllerOverlay, controllerView, videoPlayerView, shareBodyLayout, kptContainer);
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
        // Example: if every view through kpt_video_player is found but share_share_body_layout is
        // not, i still holds R.id.share_share_body_layout and the message ends with that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    /**
     * Returns the inflated root, the same object stored as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
