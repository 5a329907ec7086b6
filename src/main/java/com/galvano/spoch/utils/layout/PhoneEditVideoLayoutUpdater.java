/*
 * Switches a phone video-editing screen between a compact and an expanded arrangement by changing
 * the visibility, parent and layout params of its views. The constructor keeps the views passed in
 * and finds the rest by id inside the header view, so both layout methods work on one fixed set of
 * views. applyCompactLayout and applyExpandedLayout largely reverse each other's changes. Each one
 * moves the annotations list into its own parent, forwards a playback call to the controller's
 * layoutUpdater and ends by resetting the zoom layout. The remaining callbacks do nothing.
 */
package com.galvano.spoch.utils.layout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;
import com.galvano.spoch.views.widgets.ZoomLayout;
import com.galvano.spoch.R;

public class PhoneEditVideoLayoutUpdater extends AbstractLayoutUpdater implements VideoPlayerLayoutUpdater {
    /**
     * anchorView may be null; both layout methods skip it then.
     */
    public final View   anchorView;
    public final ConstraintLayout rootLayout;
    public final View topBar;
    public final View captionsButton;
    public final View expandButton;
    public final CustomVideoControllerView videoController;
    public final View containerView;
    public final ZoomLayout zoomLayout;
    public final View bottomBar;
    public final View shareButton;
    public final View undoButton;
    public final View redoButton;
    public final View zoomButton;
    public final View annotationButton;
    public final View videoFrame;
    public final ListAnnotationsController annotationsList;
    public final View playButton;
    public final View pauseButton;
    public final View trimPanel;
    public final View previewPanel;
    public final View closeButton;
    public final View timeLabel;
    public final View toolbar;

    /**
     * Read from the application when the object is built, then used for every dimension lookup.
     */
    public final Resources resources = SpochApplication.getInstance().getResources();
    /**
     * annotationsPanel and annotationsContainer are the two alternative parents of
     * annotationsList: expanded mode puts the list in the panel and compact mode puts it in the
     * container.
     */
    public final ViewGroup annotationsPanel;

    public final ViewGroup annotationsContainer;

    public PhoneEditVideoLayoutUpdater(
            ConstraintLayout rootLayout,
            View anchorView,
            View topBar,
            View headerView,
            ZoomLayout zoomLayout,
            CustomVideoControllerView videoController,
            View expandButton,
            View captionsButton,
            View shareButton,
            View undoButton,
            View redoButton,
            View zoomButton,
            View annotationButton,
            TextView titleText,
            ListAnnotationsController annotationsList,
            ViewGroup annotationsContainer)
    {
        this.rootLayout = rootLayout;
        this.anchorView = anchorView;
        this.topBar = topBar;
        // The headerView argument becomes containerView, and every view looked up below must exist
        // in its layout. Only bottomBar, previewPanel and trimPanel are null-checked before use.
        this.containerView = headerView;
        this.zoomLayout = zoomLayout;
        this.expandButton = expandButton;
        bottomBar = containerView.findViewById(R.id.bottom_bar_073b);
        timeLabel = containerView.findViewById(R.id.time_label);
        this.toolbar = containerView.findViewById(R.id.toolbar_037c);
        videoFrame = containerView.findViewById(R.id.video_frame);

        playButton = containerView.findViewById(R.id.play_button_0336);
        pauseButton = containerView.findViewById(R.id.pause_button);
        closeButton = containerView.findViewById(R.id.close_button_00bb);
        annotationsPanel = containerView.findViewById(R.id.annotations_panel);
        previewPanel = containerView.findViewById(R.id.preview_panel);
        trimPanel = containerView.findViewById(R.id.trim_panel);

        this.captionsButton = captionsButton;
        this.shareButton = shareButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomButton = zoomButton;
        this.annotationButton = annotationButton;

        this.videoController = videoController;

        this.annotationsList = annotationsList;
        this.annotationsContainer = annotationsContainer;
    }

    @Override
    public final void applyCompactLayout() {

        // Fixed pixel height that the video frame takes in compact mode.
        int compactVideoSize = resources.getDimensionPixelSize(R.dimen.compact_video_size_size);

        expandButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        annotationsPanel.setVisibility(View.GONE);
        // removeView detaches the list at once, but the add to the container is posted to run
        // later on the UI thread, so the list has no parent for a moment after this method
        // returns. addView needs a parentless child, so the list must be in annotationsPanel or
        // detached when this runs.
        annotationsPanel.removeView(annotationsList);
        annotationsContainer.post(() -> {
            annotationsContainer.addView(annotationsList);
        });

        // Clearing bottomToBottom frees the anchor from the root's bottom edge; expanded mode sets
        // it back to the root's id.
        if (anchorView != null) {
            ConstraintLayout.LayoutParams rLayoutParams =
                    (ConstraintLayout.LayoutParams)anchorView.getLayoutParams();
            rLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            anchorView.setLayoutParams(rLayoutParams);
        }

        // The list's scroll view drops the margins and fading edge that expanded mode gives it.
        // Its params must be MarginLayoutParams.
        ViewGroup.MarginLayoutParams annotationsLayoutParams =
                (ViewGroup.MarginLayoutParams)annotationsList.scrollView.getLayoutParams();
        annotationsLayoutParams.bottomMargin = 0;
        annotationsLayoutParams.leftMargin = 0;
        annotationsList.scrollView.setLayoutParams(annotationsLayoutParams);
        annotationsList.scrollView.setVerticalFadingEdgeEnabled(false);

        undoButton.setVisibility(View.VISIBLE);
        redoButton.setVisibility(View.VISIBLE);
        zoomButton.setVisibility(View.VISIBLE);
        annotationButton.setVisibility(View.VISIBLE);
        timeLabel.setVisibility(View.VISIBLE);
        captionsButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }

        // Play and pause stay hidden here, while the close button and the video controller remain
        // clickable.
        setViewClickable(closeButton, true);
        setViewClickable(videoController, true);

        // The video frame, bottom bar and container must sit in a RelativeLayout, since their
        // params are cast to RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)videoFrame.getLayoutParams();
        rlp.height = compactVideoSize;
        videoFrame.setLayoutParams(rlp);

        if (bottomBar != null) {
            RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams)bottomBar.getLayoutParams();
            // ALIGN_PARENT_BOTTOM has to be removed before BELOW is added; with both rules,
            // RelativeLayout would stretch the bar from under the frame down to the parent's
            // bottom.
            bottomBarParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomBarParams.addRule(RelativeLayout.BELOW, videoFrame.getId());
            bottomBarParams.bottomMargin = resources.getDimensionPixelSize(2131165317);
            bottomBar.setLayoutParams(bottomBarParams);
        }

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)containerView.getLayoutParams();
        // Wrap content lets the container shrink to the fixed-height frame plus the bar.
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerView.setLayoutParams(containerParams);

        videoController.hideAnnotationButton();
        // The controller's own updater is called only once the controller reports its layout
        // bound. Compact mode sends a pause here and expanded mode sends a stop.
        if (videoController.layoutBound) {
            videoController.layoutUpdater.onPlaybackPaused();
        }

        // Both modes end by resetting the zoom layout after the frame size has changed.
        zoomLayout.resetTransform();
    }

    @Override
    public final void applyExpandedLayout() {
        undoButton.setVisibility(View.GONE);
        redoButton.setVisibility(View.GONE);
        zoomButton.setVisibility(View.GONE);
        annotationButton.setVisibility(View.GONE);
        timeLabel.setVisibility(View.GONE);
        captionsButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // Only expanded mode touches these panels; compact mode leaves their visibility as it is.
        if (previewPanel != null) {
            previewPanel.setVisibility(View.GONE);
        }
        if (trimPanel != null) {
            trimPanel.setVisibility(View.GONE);
        }

        // This mirrors the compact move: the list goes back into annotationsPanel through a posted
        // call, and the emptied container is hidden.
        annotationsContainer.removeView(annotationsList);
        annotationsContainer.setVisibility(View.GONE);
        annotationsPanel.post(() -> {
            annotationsPanel.addView(annotationsList);
        });

        expandButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Play and pause are made clickable only here; compact mode hides them instead.
        setViewClickable(playButton, true);
        setViewClickable(pauseButton, true);
        setViewClickable(closeButton, true);

        setViewClickable(videoController, true);
        // Compact mode never changes collapse support, so it stays on after the first expansion.
        annotationsList.setCollapseSupport(true);

        if (anchorView != null) {
            ConstraintLayout.LayoutParams rLayoutParams =
                    (ConstraintLayout.LayoutParams)anchorView.getLayoutParams();
            // Pins the anchor's bottom to the root layout, so rootLayout must have an id.
            rLayoutParams.bottomToBottom = rootLayout.getId();
            anchorView.setLayoutParams(rLayoutParams);
        }

        ViewGroup.MarginLayoutParams annotationsLayoutParams =
                (ViewGroup.MarginLayoutParams)annotationsList.scrollView.getLayoutParams();
        annotationsLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_size);
        annotationsLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.wave_period_large_size);
        annotationsList.scrollView.setLayoutParams(annotationsLayoutParams);
        annotationsList.scrollView.setVerticalFadingEdgeEnabled(true);

        if (bottomBar != null) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)bottomBar.getLayoutParams();
            rlp.removeRule(RelativeLayout.BELOW);
            // BELOW is dropped before ALIGN_PARENT_BOTTOM is added, so the bar sits at the
            // parent's bottom rather than stretching down from the frame.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rlp.bottomMargin = resources.getDimensionPixelSize(R.dimen.wave_period_large_size);
            bottomBar.setLayoutParams(rlp);
        }

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)containerView.getLayoutParams();
        // In expanded mode the container and the video frame both fill their parents.
        containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        containerView.setLayoutParams(containerParams);

        videoController.hideAnnotationButton();
        if (videoController.layoutBound) {
            videoController.layoutUpdater.onPlaybackStopped();
        }

        RelativeLayout.LayoutParams videoFrameParams = (RelativeLayout.LayoutParams)videoFrame.getLayoutParams();
        videoFrameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoFrame.setLayoutParams(videoFrameParams);

        zoomLayout.resetTransform();
    }

    @Override
    public final void applyIdleLayout() {
        // nothing
    }

    @Override
    public final void onPlaybackStarted() {
        // nothing
    }

    @Override
    public final void onPlaybackPaused() {
        // nothing
    }

    @Override
    public final void onPlaybackStopped() {
        // nothing
    }

    @Override
    public final void resetLayout() {
        // nothing
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        // nothing
    }
}
