/*
 * Resizes the header of a tablet playlist item player between a compact 16:9 strip and an expanded
 * frame that fills its parent. The constructor finds every child by id under headerRoot, so that
 * root must contain them all. Compact hides the progress and controls views, shows the play
 * button, and then asks the bound video controller's updater for its started layout. Expanded
 * first puts that updater into its idle layout. It then hides share and delete in EDIT mode and
 * lets the frame match its parent.
 */
package com.galvano.spoch.utils.layout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.TabletPlaylistItemPlayerFragment;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;

public class TabletPlaylistPlayerHeaderLayoutUpdater extends AbstractLayoutUpdater {

    public final Resources resources = SpochApplication.getInstance().getResources();

    public final View headerRoot;
    public final View videoFrame;
    public final View playButton;
    public final View controlsView;
    public final View footerView;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final TabletPlaylistItemPlayerFragment.Mode mode;

    public final View titleView;
    public final View thumbnailView;
    public final View progressView;
    public final View subtitleView;

    public final CustomVideoControllerView videoController;

    /**
     * The video frame and footer found here must sit in a ConstraintLayout, because both layout
     * methods cast their params.
     */
    public TabletPlaylistPlayerHeaderLayoutUpdater(final View headerRoot, final CustomVideoControllerView videoController, final TabletPlaylistItemPlayerFragment.Mode mode) {

        this.headerRoot = headerRoot;
        this.titleView = headerRoot.findViewById(R.id.text_title);
        this.subtitleView = headerRoot.findViewById(R.id.text_description);
        this.thumbnailView = headerRoot.findViewById(R.id.image_thumbnail);
        this.videoFrame = headerRoot.findViewById(R.id.layout_thumbnail_container);
        this.playButton = headerRoot.findViewById(R.id.button_play);
        this.progressView = headerRoot.findViewById(R.id.progress_loading);
        this.controlsView = headerRoot.findViewById(R.id.layout_header_controls);

        this.shareIcon = headerRoot.findViewById(R.id.button_share);
        this.deleteIcon = headerRoot.findViewById(R.id.button_delete);
        this.videoController = videoController;
        this.footerView = headerRoot.findViewById(R.id.layout_thumbnail_footer);
        final TextView actionTextView = headerRoot.findViewById(R.id.text_message_counter);
        this.mode = mode;
    }

    @Override
    public final void applyIdleLayout() {

    }

    @Override
    public final void applyCompactLayout() {

        // Compact hides progress and controls and shows play; expanded does not set any of these
        // three, so they keep their compact values.
        this.progressView.setVisibility(View.GONE);

        this.controlsView.setVisibility(View.GONE);
        this.playButton.setVisibility(View.VISIBLE);

        // 16:9 frame spanning the screen width
        final int frameHeight = this.resources.getDisplayMetrics().widthPixels * 9 / 16;
        // For a display 1080 px wide the height is 1080 * 9 / 16 = 607, with the .5 dropped by
        // integer division. The width is the whole display, not the header's own width.
        final ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) this.videoFrame.getLayoutParams();
        frameParams.height = frameHeight;
        this.videoFrame.setLayoutParams(frameParams);

        final ConstraintLayout.LayoutParams footerParams = (ConstraintLayout.LayoutParams) this.footerView.getLayoutParams();
        // getDimensionPixelSize rounds and keeps a nonzero dimension at least 1 px, unlike the
        // getDimensionPixelOffset calls in the other updaters.
        footerParams.bottomMargin = this.resources.getDimensionPixelSize(R.dimen.dimension_pixel_offset_size);
        this.footerView.setLayoutParams(footerParams);

        // The controller's updater is touched only when layoutBound is true, and only after the
        // header's own changes.
        if (!this.videoController.layoutBound) {
            return;
        }

        this.videoController.layoutUpdater.onPlaybackStarted();

    }

    @Override
    public final void applyExpandedLayout() {

        // Here the controller's idle layout is applied before the header changes, the reverse of
        // the compact order.
        if (this.videoController.layoutBound) {
            this.videoController.layoutUpdater.applyIdleLayout();
        }

        // Share and delete are hidden in EDIT mode and shown in every other mode; compact leaves
        // them unchanged.
        this.shareIcon.setVisibility(this.mode == TabletPlaylistItemPlayerFragment.Mode.EDIT ? View.GONE : View.VISIBLE);
        this.deleteIcon.setVisibility(this.mode == TabletPlaylistItemPlayerFragment.Mode.EDIT ? View.GONE : View.VISIBLE);

        final ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) this.videoFrame.getLayoutParams();
        // MATCH_PARENT replaces the computed 16:9 height so the frame fills its parent.
        frameParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        this.videoFrame.setLayoutParams(frameParams);

        final ConstraintLayout.LayoutParams footerParams = (ConstraintLayout.LayoutParams) this.footerView.getLayoutParams();
        footerParams.bottomMargin = this.resources.getDimensionPixelSize(R.dimen.wave_amplitude_small_size);
        this.footerView.setLayoutParams(footerParams);

    }

    @Override
    public final void resetLayout() {
        throw new NullPointerException();
    }

    @Override
    public final void onPlaybackStarted() {

    }

    @Override
    public final void onPlaybackStopped() {

    }

    @Override
    public final void onPlaybackPaused() {

    }

    @Override
    public final void setFullscreen(boolean value) {
        throw new NullPointerException();
    }



}
