/*
 * Gives typed access to an edit screen's root FrameLayout and its overlay views. The private
 * constructor receives the screen's whole view set, each view marked @NonNull or @Nullable, and
 * keeps a few of them. getRoot returns the stored FrameLayout, and the overlays are read directly
 * from public fields. Nothing in the class looks up views, so correctness rests entirely on the
 * caller passing arguments in the declared order.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

/**
 * Binding for the edit-mode screen. Of all the views handed to the constructor, only the root and
 * the four overlays are stored.
 */
public final class LayoutFragmentEditModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View first_overlay;
    public final View fourth_overlay;
    public final View second_overlay;
    public final View third_overlay;

    private LayoutFragmentEditModeBinding(@NonNull FrameLayout rootView, @NonNull ImageView play, @Nullable ImageView pause, @NonNull ImageView bt_seek, @Nullable ImageView rewind, @Nullable ImageView forward, @NonNull ImageView fullscreen, @NonNull ConstraintLayout video_top_controls, @NonNull LinearLayout video_bottom_controls, @Nullable RelativeLayout video_time_bar_and_seekbar, @Nullable RelativeLayout bottomToolsBar, @NonNull View firstOverlay, @NonNull View secondOverlay, @Nullable ImageView btn_back, @Nullable ImageView btn_undo, @Nullable ImageView btn_redo, @Nullable ImageView btn_save, @Nullable ImageView btn_share, @NonNull ImageView deleteShape, @Nullable ImageView colorShape, @Nullable ImageView typingShape, @Nullable ImageView lineShape, @Nullable ImageView arrowShape, @NonNull ImageView rectShape, @Nullable ImageView circleShape, @Nullable ConstraintLayout group_shape_tools, @Nullable LinearLayout color_stroke, @Nullable ConstraintLayout size, @Nullable LinearLayout stroke, @NonNull LinearLayout group_seekbar, @NonNull LinearLayout group_time_rewind, @Nullable LinearLayout group_zoom_value, @Nullable LinearLayout group_resolution, @Nullable LinearLayout group_speed, @NonNull FrameLayout overlay_layout, @NonNull RelativeLayout video_linear, @Nullable ConstraintLayout layout_edit_mode, @NonNull ConstraintLayout container_top, @NonNull CustomDualVideosWithBlurLayerView dualVideosWithBlurLayerView, @NonNull ProgressBar progressBar, @NonNull View thirdOverlay, @Nullable ImageView btnEditModeInfo, @NonNull View fourthOverlay, @Nullable ImageView btnEditModeHelp, @NonNull TextView editTextTitle, @NonNull TextView editTextDetails, @NonNull ConstraintLayout newLayoutEditModePlaylist, @Nullable ConstraintLayout newLayoutVideoPlayerAddText, @Nullable TextView btnSaveAs, @Nullable TextView btnPost, @NonNull RelativeLayout bottomBarLeft, @NonNull RelativeLayout bottomBarRight, @NonNull VideoResolutionSelector videoResolutionSelector, @NonNull ZoomLayout zoomLayout, @NonNull EditShapeView shapeView) {
        this.rootView = rootView;
        // The assignments run in numeric order rather than parameter order, matched by name.
        // Reordering the parameters therefore means rechecking these four lines.
        this.first_overlay = firstOverlay;
        this.second_overlay = secondOverlay;
        this.third_overlay = thirdOverlay;
        this.fourth_overlay = fourthOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
