/*
 * Moves a tablet video editing screen between a compact viewing state and an expanded state that
 * can open an edit mode. Compact anchors the annotation bar below the root layout and always shows
 * the normal viewing views. Expanded pins the bar to its parent's bottom. Only once resetLayout
 * has set the editing flag does it swap the viewing views for the edit panel, remove the
 * annotations controller from the root container and post an EditLayoutRunnable. Each state then
 * tells the video controller's own layout updater to pause or stop, but only when that controller
 * reports its layout bound.
 */
package com.galvano.spoch.utils.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

import runnables.EditLayoutRunnable;

public class TabletEditVideoLayoutUpdater extends AbstractLayoutUpdater implements VideoPlayerLayoutUpdater {

    public final CustomVideoControllerView videoController;

    public final View infoView;
    public final View editPanel;
    public final View timelineView;
    public final View toolbarView;
    public final View captionView;
    public final View shareView;
    public final View annotationBar;
    public final View rootLayout;
    public final View playerView;
    public final View doneButton;
    public final View thumbnailView;

    public final ViewGroup annotationContainer;
    public final ListAnnotationsController annotationsController;

    public final ViewGroup rootContainer;

    /**
     * Starts false and, within this class, is only set to true, by resetLayout;
     * applyExpandedLayout reads it to decide whether to enter edit mode.
     */
    public Boolean editing = false;

    /**
     * annotationContainer is looked up inside rootLayout by R.id.annotation_layout, so rootLayout
     * must contain that view or updateEditVisibility throws on the null container.
     */
    public TabletEditVideoLayoutUpdater(CustomVideoControllerView videoController, View infoView, View editPanel,
                                        View timelineView, View toolbarView, View captionView, View shareView,
                                        View doneButton, View thumbnailView, View playerView, View annotationBar, View rootLayout, ListAnnotationsController annotationsController, ViewGroup root) {

        this.videoController = videoController;

        this.infoView = infoView;
        this.editPanel = editPanel;
        this.timelineView = timelineView;
        this.toolbarView = toolbarView;
        this.captionView = captionView;
        this.shareView = shareView;
        this.doneButton = doneButton;
        this.thumbnailView = thumbnailView;
        this.playerView = playerView;
        this.annotationBar = annotationBar;
        this.rootLayout = rootLayout;
        this.annotationContainer = rootLayout.findViewById(R.id.annotation_layout);
        this.annotationsController = annotationsController;
        this.rootContainer = root;

    }

    @Override
    public final void applyIdleLayout() {

    }

    @Override
    public final void applyCompactLayout() {

        // Compact always restores the viewing views, even while editing is true; the flag itself
        // is kept, so the next expand enters edit mode again.
        this.updateAnnotationBarLayout(false);
        this.updateEditVisibility(false);

        // The annotations scroll view shows fading edges only in the expanded state.
        this.annotationsController.scrollView.setVerticalFadingEdgeEnabled(false);

        this.videoController.hideAnnotationButton();

        // videoController.layoutUpdater is used only when layoutBound is true; otherwise the
        // method ends after the local view changes.
        if (!this.videoController.layoutBound) {
            return;
        }

        // Compact maps to the controller's paused arrangement, while applyExpandedLayout maps to
        // its stopped one.
        this.videoController.layoutUpdater.onPlaybackPaused();

    }

    @Override
    public final void applyExpandedLayout() {

        this.updateAnnotationBarLayout(true);

        // When editing is false nothing here changes the edit views, so the viewing views left by
        // the last compact call stay.
        if (this.editing) {
            this.updateEditVisibility(true);
        }

        // Collapse support is switched on here, and applyCompactLayout does not switch it off.
        this.annotationsController.setCollapseSupport(true);
        this.annotationsController.scrollView.setVerticalFadingEdgeEnabled(true);

        this.videoController.hideAnnotationButton();

        if (!this.videoController.layoutBound) {
            return;
        }

        this.videoController.layoutUpdater.onPlaybackStopped();

    }

    @Override
    public final void resetLayout() {
        // Only arms edit mode; no view changes until the next applyExpandedLayout.
        this.editing = true;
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

    /**
     * Each branch sets exactly one of topToBottom and bottomToBottom and clears the other. Collapsed points topToBottom at
     * rootLayout's id, so rootLayout must have an id. annotationBar must sit in a
     * ConstraintLayout.
     */
    public final void updateAnnotationBarLayout(Boolean isExpanded) {
        View annotationBar = this.annotationBar;
        // isExpanded is a boxed Boolean, so passing null throws on unboxing.
        if (isExpanded) {

            ConstraintLayout.LayoutParams margins = (ConstraintLayout.LayoutParams) annotationBar.getLayoutParams();
            margins.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            margins.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            annotationBar.setLayoutParams(margins);

        } else {

            ConstraintLayout.LayoutParams margins = (ConstraintLayout.LayoutParams) annotationBar.getLayoutParams();
            margins.topToBottom = this.rootLayout.getId();
            margins.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            annotationBar.setLayoutParams(margins);

        }

    }

    public final void updateEditVisibility(Boolean value) {
        // true hides the six viewing views and shows the edit panel, annotation container and done
        // button. false reverses that and also shows the annotation bar, which the true branch
        // leaves unchanged.
        if (value) {

            this.infoView.setVisibility(View.GONE);
            this.timelineView.setVisibility(View.GONE);
            this.toolbarView.setVisibility(View.GONE);
            this.captionView.setVisibility(View.GONE);
            this.thumbnailView.setVisibility(View.GONE);
            this.playerView.setVisibility(View.GONE);

            this.editPanel.setVisibility(View.VISIBLE);
            this.annotationContainer.setVisibility(View.VISIBLE);
            this.doneButton.setVisibility(View.VISIBLE);

            // ViewGroup.removeView does nothing when the view is not a child of that group, so
            // this line does not depend on where the controller currently sits.
            this.rootContainer.removeView(this.annotationsController);
            // The runnable is posted on the group that just became visible, with 0 when entering
            // edit and 1 when leaving, so it runs after these visibility changes are in place.
            this.annotationContainer.post(new EditLayoutRunnable(this, 0));

        } else {
            this.editPanel.setVisibility(View.GONE);
            this.doneButton.setVisibility(View.GONE);
            this.annotationContainer.setVisibility(View.GONE);

            this.annotationBar.setVisibility(View.VISIBLE);
            this.infoView.setVisibility(View.VISIBLE);
            this.timelineView.setVisibility(View.VISIBLE);
            this.toolbarView.setVisibility(View.VISIBLE);
            this.captionView.setVisibility(View.VISIBLE);
            this.thumbnailView.setVisibility(View.VISIBLE);
            this.playerView.setVisibility(View.VISIBLE);

            // Mirrors the true branch: the controller leaves the annotation container, and the
            // follow-up runnable goes to the root container.
            this.annotationContainer.removeView(this.annotationsController);

            this.rootContainer.post(new EditLayoutRunnable(this, 1));
        }
    }

}
