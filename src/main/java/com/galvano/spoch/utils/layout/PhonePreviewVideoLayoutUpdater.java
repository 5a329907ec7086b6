/*
 * Switches a phone video preview between a compact state and an expanded state by rewriting the
 * visibility, clickability and layout params of views that are passed in at construction. Both
 * states run the same sequence. First the header and expand views change. Then the controls' top
 * margin in a RelativeLayout is set, a PreviewLayoutRunnable is posted, and the content and footer
 * constraints in a ConstraintLayout are rewritten. Last, the controller takes its landscape or
 * portrait arrangement and the ZoomLayout's resetTransform is called. The views are held as given,
 * so each caller decides which views each state touches.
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
import com.galvano.spoch.views.widgets.ZoomLayout;

import runnables.PreviewLayoutRunnable;
import com.galvano.spoch.R;

public class PhonePreviewVideoLayoutUpdater extends AbstractLayoutUpdater implements VideoPlayerLayoutUpdater {

    /**
     * Resolved from the application singleton when the object is built, so it is ready before any
     * layout method runs and needs no context argument.
     */
    public final Resources resources = SpochApplication.getInstance().getResources();

    public final View container;
    public final View titleView;
    public final View headerView;
    public final View controlsView;
    public final View zoomLayout;
    public final View expandView;
    public final View startView;
    public final View footerView;
    public final View placeholderView;
    public final View endView;
    public final View contentView;
    public final CustomVideoControllerView videoController;
    public final View overlayView;
    public final View controllerOverlay;

    /**
     * Each view is stored as given. The layout methods cast the params, so controlsView must sit
     * in a RelativeLayout and contentView and footerView in a ConstraintLayout. zoomLayout must be
     * a ZoomLayout, or those methods throw ClassCastException.
     */
    public PhonePreviewVideoLayoutUpdater(View container, View expandView, View placeholderView, View headerView,
                                          View titleView, View controlsView, View zoomLayout, View endView, View startView,
                                          View footerView, View contentView, CustomVideoControllerView videoController,
                                          ListAnnotationsController annotationsController, View overlay, View controllerOverlay) {
        this.container = container;
        this.expandView = expandView;
        this.placeholderView = placeholderView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.controlsView = controlsView;
        this.zoomLayout = zoomLayout;
        this.startView = startView;
        this.endView = endView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.videoController = videoController;
        this.overlayView = overlay;
        this.controllerOverlay = controllerOverlay;
    }

    @Override
    public final void applyIdleLayout() {

    }

    @Override
    public final void applyCompactLayout() {

        // The same dimension is read here and in applyExpandedLayout and handed to the posted
        // runnable; only the runnable's last argument differs between the states, 1 here and 0
        // there.
        final int tabHeight = this.resources.getDimensionPixelOffset(R.dimen.wave_period_large_size);

        // Compact hides title and header, but applyExpandedLayout only makes them clickable again
        // and never sets their visibility.
        this.titleView.setVisibility(View.GONE);
        this.headerView.setVisibility(View.GONE);

        this.expandView.setVisibility(View.VISIBLE);

        // Writing the params back through setLayoutParams makes the view request a new layout;
        // changing the returned object alone would not.
        final RelativeLayout.LayoutParams controlsParams = (RelativeLayout.LayoutParams) this.controlsView.getLayoutParams();
        controlsParams.topMargin = this.resources.getDimensionPixelOffset(R.dimen.wave_period_small_size);
        this.controlsView.setLayoutParams(controlsParams);

        // post queues the runnable on the UI thread, so it runs after this method returns and
        // already sees the content and footer params set below.
        this.container.post(new PreviewLayoutRunnable(this, tabHeight, 1));

        // Height 0 means match-constraint and topToTop 0 equals PARENT_ID, so the content's height
        // comes from its constraints, starting at the parent's top.
        final ConstraintLayout.LayoutParams paramsContent = (ConstraintLayout.LayoutParams) this.contentView.getLayoutParams();
        paramsContent.height = 0;
        paramsContent.topToTop = 0;
        this.contentView.setLayoutParams(paramsContent);

        // The footer is anchored below video_frame with match-constraint height, so its size
        // follows from that anchor and its other vertical constraint; the bottom margin is read by
        // dimension resource id.
        final ConstraintLayout.LayoutParams paramsFooter = (ConstraintLayout.LayoutParams) this.footerView.getLayoutParams();
        paramsFooter.bottomMargin = this.resources.getDimensionPixelOffset(2131165255);
        paramsFooter.topToBottom = R.id.video_frame;
        paramsFooter.height = 0;
        this.footerView.setLayoutParams(paramsFooter);

        // The controller takes its landscape arrangement here and its portrait one in
        // applyExpandedLayout.
        this.videoController.applyLandscapeLayout();
        ((ZoomLayout) this.zoomLayout).resetTransform();

        // In compact only the expand view and the controller consume taps; title, header and
        // container are set not to.
        this.titleView.setClickable(false);
        this.headerView.setClickable(false);
        this.expandView.setClickable(true);
        this.videoController.setClickable(true);
        this.container.setClickable(false);


    }

    @Override
    public final void applyExpandedLayout() {

        final int tabHeight = this.resources.getDimensionPixelOffset(R.dimen.wave_period_large_size);

        // Both overlays are hidden only on expanding; applyCompactLayout leaves their visibility
        // unchanged.
        this.overlayView.setVisibility(View.GONE);
        this.controllerOverlay.setVisibility(View.GONE);

        // The expand view is hidden here and made non-clickable below, reversing the compact
        // state.
        this.expandView.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams controlsParams = (RelativeLayout.LayoutParams) this.controlsView.getLayoutParams();
        // Expanded uses a different top-margin dimension for the controls than compact.
        controlsParams.topMargin = this.resources.getDimensionPixelOffset(2131165317);
        this.controlsView.setLayoutParams(controlsParams);

        // Same deferred runnable and tab height as compact, with 0 instead of 1 as the last
        // argument.
        this.container.post(new PreviewLayoutRunnable(this, tabHeight, 0));

        // A fixed height replaces compact's match-constraint, and clearing topToTop removes
        // compact's anchor to the parent top.
        final ConstraintLayout.LayoutParams paramsContent = (ConstraintLayout.LayoutParams) this.contentView.getLayoutParams();
        paramsContent.height = this.resources.getDimensionPixelOffset(2131165796);
        paramsContent.topToTop = ConstraintLayout.LayoutParams.UNSET;
        this.contentView.setLayoutParams(paramsContent);

        // The footer drops its link to video_frame and wraps its content, with a bottom margin
        // from a different dimension than compact.
        final ConstraintLayout.LayoutParams paramsFooter = (ConstraintLayout.LayoutParams) this.footerView.getLayoutParams();
        paramsFooter.bottomMargin = this.resources.getDimensionPixelOffset(2131165207);
        paramsFooter.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        paramsFooter.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.footerView.setLayoutParams(paramsFooter);

        this.videoController.applyPortraitLayout();
        ((ZoomLayout) this.zoomLayout).resetTransform();

        // Title and header go through the inherited setViewClickable helper, while compact calls
        // setClickable on them directly.
        this.setViewClickable(this.titleView, true);
        this.setViewClickable(this.headerView, true);

        this.expandView.setClickable(false);
        this.videoController.setClickable(true);

        this.container.setClickable(false);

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

    }


}
