/*
 * Holds three views of a playlist item's video player: the root, stored as controls, and left and
 * right overlays. The private constructor takes the player's full view set, most of it marked
 * @Nullable, and keeps only those three. getRoot returns controls.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

public final class LayoutFragmentPlaylistItemVideoPlayerBinding implements ViewBinding {
    public final View controls;
    public final View leftOverlay;
    public final View rightOverlay;

    /**
     * The first parameter, grouped, becomes both controls and the root. leftOverlay is the
     * sixteenth argument and rightOverlay the third from last, so callers must keep this exact
     * positional order.
     */
    private LayoutFragmentPlaylistItemVideoPlayerBinding(@NonNull View grouped, @Nullable ImageView btnOptions, @Nullable ImageView btnCopyLink, @Nullable ImageView btnChat, @Nullable ImageView btnList, @Nullable ImageView btnShare, @Nullable ImageView btnFavorite, @Nullable ImageView btnCaption, @Nullable ImageView btnPause, @Nullable ImageView btnPlay, @Nullable ImageView btnSpeed, @Nullable ImageView btnRewind, @NonNull ImageView btnSeek, @Nullable ImageView btnForward, @Nullable ImageView btnEditMode, @Nullable View leftOverlay, @NonNull CustomDualVideosWithBlurLayerView dualVideosWithBlurLayerView, @Nullable LinearLayout timeWithSeekbarControlGroup, @Nullable LinearLayout groupEditModeVideoPlayer, @Nullable LinearLayout playlistMenu, @Nullable ConstraintLayout layoutEdit, @Nullable LinearLayoutCompat llEditButtonCropCanvas, @Nullable ImageView btnEditDelete, @Nullable ImageView btnEditUndo, @Nullable ImageView btnEditRedo, @Nullable TabLayout tabLayout, @Nullable ConstraintLayout footerToolbar, @NonNull FrameLayout container, @Nullable RelativeLayout topToolbar, @Nullable SwipeableViewPager mViewPager, @Nullable LinearLayoutCompat overlay, @Nullable ImageView btnDownload, @Nullable ImageView btnReply, @Nullable ImageView imageView, @NonNull EditShapeView editShapeView, @NonNull VideoResolutionSelector videoResolutionSelector, @NonNull View rightOverlay, @NonNull FrameLayout layoutContainer, @NonNull ZoomLayout zoomLayout) {
        this.controls = grouped;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns controls, which is the view passed as grouped.
        return controls;
    }
}
