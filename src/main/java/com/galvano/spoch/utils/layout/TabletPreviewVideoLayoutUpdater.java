/*
 * Switches a tablet video preview between a compact state and an expanded state. In compact the
 * preview frame sits below video_frame; in expanded it is pinned to its parent's top. Both states
 * hide the top bar, footer and overlay, rewrite the content view's constraints, padding and
 * margins, resize the caption, and then put the video controller into its landscape or portrait
 * arrangement. The collapsed flag is written in this class only by setFullscreen and read only by
 * applyExpandedLayout, where it hides the preview frame and caption.
 */
package com.galvano.spoch.utils.layout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.R;

public class TabletPreviewVideoLayoutUpdater extends AbstractLayoutUpdater implements VideoPlayerLayoutUpdater {

    public final Resources resources = SpochApplication.getInstance().getResources();

    public final View contentView;
    public final View topBar;
    public final View headerView;
    public final View leftView;
    public final View rightView;
    public final View controlsView;
    public final View footerView;
    public final View backgroundView;
    public final View captionView;
    public final View toolbar;
    public final View previewFrame;
    public final View overlayView;

    public final CustomVideoControllerView videoController;

    /**
     * It takes effect only on the next applyExpandedLayout; applyCompactLayout ignores it and
     * always shows the frame and caption.
     */
    public boolean collapsed;

    /**
     * backgroundView and captionView must sit in a RelativeLayout, and contentView and
     * previewFrame in a ConstraintLayout, to match the casts in the layout methods.
     */
    public TabletPreviewVideoLayoutUpdater(View contentView, View topBar, View backgroundView, View previewFrame, View headerView, View controlsView, View toolbar, View leftView, View rightView, View captionView, CustomVideoControllerView videoController, ListAnnotationsController annotationsController, View footerView, View overlayView) {

        this.contentView = contentView;
        this.topBar = topBar;
        this.backgroundView = backgroundView;
        this.previewFrame = previewFrame;
        this.headerView = headerView;
        this.controlsView = controlsView;
        this.toolbar = toolbar;
        this.leftView = leftView;
        this.rightView = rightView;
        this.captionView = captionView;
        this.videoController = videoController;
        this.footerView = footerView;
        this.overlayView = overlayView;

    }

    @Override
    public final void applyIdleLayout() {

    }


    @Override
    public final void applyCompactLayout() {

        // Both states hide the same three views, so neither brings back the top bar, footer or
        // overlay.
        this.topBar.setVisibility(View.GONE);
        this.footerView.setVisibility(View.GONE);
        this.overlayView.setVisibility(View.GONE);

        this.captionView.setVisibility(View.VISIBLE);
        this.previewFrame.setVisibility(View.VISIBLE);

        this.headerView.setVisibility(View.VISIBLE);
        // Only the params object is edited for the frame. Compact anchors its top to the bottom of
        // video_frame, and expanded to the parent's top.
        final ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) this.previewFrame.getLayoutParams();
        frameParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        frameParams.topToBottom = R.id.video_frame;

        final int tabHeight = this.resources.getDimensionPixelOffset(R.dimen.wave_period_large_size);
        final ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) this.contentView.getLayoutParams();
        // A height of 0 matches constraints. Compact constrains bottomToTop to a fixed view id and sets both
        // vertical margins; expanded clears bottomToTop and both margins and uses a fixed height.
        contentParams.height = 0;
        contentParams.bottomMargin = this.resources.getDimensionPixelOffset(2131165195);
        contentParams.topMargin = this.resources.getDimensionPixelOffset(R.dimen.wave_period_small_size);
        contentParams.bottomToTop = R.id.video_frame;
        this.contentView.setLayoutParams(contentParams);

        // Left padding is one tabHeight and right padding 18 of them; with a 10 px tabHeight that
        // is 10 and 180 px, against 10 and 280 px in expanded.
        this.contentView.setPadding(tabHeight, 0,tabHeight * 18, 0);

        final RelativeLayout.LayoutParams captionParams = (RelativeLayout.LayoutParams) this.captionView.getLayoutParams();
        // The caption height uses the same dimension in both states; only its bottom margin
        // differs.
        captionParams.height = this.resources.getDimensionPixelOffset(2131165523);
        captionParams.bottomMargin = this.resources.getDimensionPixelOffset(2131165816);
        this.captionView.setLayoutParams(captionParams);

        // Compact pairs with the controller's landscape arrangement, and expanded with its
        // portrait one.
        this.videoController.applyLandscapeLayout();

    }

    @Override
    public final void applyExpandedLayout() {

        this.topBar.setVisibility(View.GONE);
        this.footerView.setVisibility(View.GONE);
        this.overlayView.setVisibility(View.GONE);

        // When collapsed, the preview frame and caption are hidden. Otherwise the preview frame is
        // shown and the caption's visibility is left as it was.
        if (this.collapsed) {
            this.previewFrame.setVisibility(View.GONE);
            this.captionView.setVisibility(View.GONE);
        } else {
            this.previewFrame.setVisibility(View.VISIBLE);
        }

        // Only expanded resets the background to fill its parent with no bottom margin; compact
        // leaves it as last set.
        final RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) this.backgroundView.getLayoutParams();
        bgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bgParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bgParams.bottomMargin = 0;
        this.backgroundView.setLayoutParams(bgParams);

        final int tabHeight = this.resources.getDimensionPixelOffset(R.dimen.wave_period_large_size);
        final ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) this.contentView.getLayoutParams();
        contentParams.height = this.resources.getDimensionPixelOffset(2131165233);
        contentParams.bottomMargin = 0;
        contentParams.topMargin = 0;
        contentParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        this.contentView.setLayoutParams(contentParams);
        // Right padding grows to 28 tabHeights, for example 280 px for a 10 px tabHeight, while
        // left padding stays one tabHeight.
        this.contentView.setPadding(tabHeight, 0 ,tabHeight * 28, 0);

        // Reverses compact: the frame drops its anchor below video_frame and aligns to the
        // parent's top.
        final ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) this.previewFrame.getLayoutParams();
        frameParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        frameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        final RelativeLayout.LayoutParams captionParams = (RelativeLayout.LayoutParams) this.captionView.getLayoutParams();
        captionParams.height = this.resources.getDimensionPixelOffset(2131165523);
        // The caption's bottom margin here reuses the small-size dimension that compact gives the
        // content's top margin.
        captionParams.bottomMargin = this.resources.getDimensionPixelOffset(R.dimen.wave_period_small_size);
        this.captionView.setLayoutParams(captionParams);

        this.videoController.applyPortraitLayout();

    }

    @Override
    public final void resetLayout() {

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
        // Only stores the flag; no view changes until applyExpandedLayout runs again.
        this.collapsed = value;
    }

}
