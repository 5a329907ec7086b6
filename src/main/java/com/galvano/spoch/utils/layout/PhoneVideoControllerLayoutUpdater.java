/*
 * Lays out a phone video controller bar by resizing its panel and choosing which child views are
 * shown. Two parameter holders supply the views. playlistParams drives the idle and
 * playback-started arrangements, and controllerParams drives compact, expanded, stopped and
 * paused. Both are public fields with no default, so they must be assigned before the matching
 * methods run. The context only supplies resources for pixel dimensions. Heights alternate between
 * two dimension ids: one for idle, expanded and stopped, the other for compact, paused and
 * started.
 */
package com.galvano.spoch.utils.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PhoneVideoControllerLayoutUpdater extends AbstractLayoutUpdater {

    public final Context context;
    /**
     * Read by applyCompactLayout, applyExpandedLayout, onPlaybackStopped and onPlaybackPaused; it
     * must be set before any of them is called.
     */
    public PhoneVideoControllerLayoutUpdaterParams controllerParams;
    /**
     * Read by applyIdleLayout and onPlaybackStarted; its compact flag picks the margins and
     * playingView visibility in onPlaybackStarted.
     */
    public PhonePlaylistVideoControllerLayoutUpdaterParams playlistParams;

    /**
     * Only the context is taken here; both parameter holders are assigned afterwards through their
     * public fields.
     */
    public PhoneVideoControllerLayoutUpdater(Context context) {
        this.context = context;
    }


    @Override
    public final void applyIdleLayout() {

        // The leading view sits at left margin 0, while the center and end views get the same
        // offset dimension, unlike the compact-dependent values in onPlaybackStarted.
        final ConstraintLayout.LayoutParams muteParams = (ConstraintLayout.LayoutParams) this.playlistParams.leadingView.getLayoutParams();
        muteParams.leftMargin = 0;
        this.playlistParams.leadingView.setLayoutParams(muteParams);

        final ConstraintLayout.LayoutParams fullscreenParams = (ConstraintLayout.LayoutParams) this.playlistParams.centerView.getLayoutParams();
        fullscreenParams.leftMargin = this.context.getResources().getDimensionPixelOffset(2131165425);
        this.playlistParams.centerView.setLayoutParams(fullscreenParams);

        final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) this.playlistParams.endView.getLayoutParams();
        textParams.leftMargin = this.context.getResources().getDimensionPixelOffset(2131165425);
        this.playlistParams.endView.setLayoutParams(textParams);

        // Read as plain ViewGroup params because only the height changes, so the controller view's
        // parent can be any layout. It gets the taller of the two heights, the one
        // applyExpandedLayout gives the panel.
        final ViewGroup.LayoutParams controllerLayoutParams = this.playlistParams.controllerView.getLayoutParams();
        controllerLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165317);
        this.playlistParams.controllerView.setLayoutParams(controllerLayoutParams);

        // Idle hides hiddenView, extraHiddenView and playingView; startedHiddenView is not touched
        // here and is only hidden in onPlaybackStarted.
        this.playlistParams.hiddenView.setVisibility(View.GONE);
        this.playlistParams.extraHiddenView.setVisibility(View.GONE);
        this.playlistParams.playingView.setVisibility(View.GONE);

        this.playlistParams.idleView.setVisibility(View.VISIBLE);
        this.playlistParams.idleSideView.setVisibility(View.VISIBLE);
        this.playlistParams.idleEndView.setVisibility(View.VISIBLE);

    }

    @Override
    public final void applyCompactLayout() {

        // Compact shrinks the panel to the smaller height dimension, the same one onPlaybackPaused
        // and onPlaybackStarted use.
        final ViewGroup.LayoutParams panelLayoutParams = this.controllerParams.container.getLayoutParams();
        panelLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165291);
        this.controllerParams.container.setLayoutParams(panelLayoutParams);

        // hiddenView is set to GONE in both compact and expanded, so neither state shows it.
        this.controllerParams.expandedView.setVisibility(View.GONE);
        this.controllerParams.hiddenView.setVisibility(View.GONE);

        // compactView and expandedExtraView may be null here and are skipped when they are;
        // container, expandedView and hiddenView are dereferenced without checks.
        if (this.controllerParams.compactView != null) {
            this.controllerParams.compactView.setVisibility(View.VISIBLE);
        }
        if (this.controllerParams.expandedExtraView != null) {
            this.controllerParams.expandedExtraView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void applyExpandedLayout() {

        final ViewGroup.LayoutParams panelLayoutParams = this.controllerParams.container.getLayoutParams();
        panelLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165317);
        this.controllerParams.container.setLayoutParams(panelLayoutParams);

        // Expanded swaps the pair: expandedView and expandedExtraView visible, compactView gone,
        // with the panel at the taller height.
        this.controllerParams.expandedView.setVisibility(View.VISIBLE);
        this.controllerParams.hiddenView.setVisibility(View.GONE);

        if (this.controllerParams.compactView != null) {
            this.controllerParams.compactView.setVisibility(View.GONE);
        }

        if (this.controllerParams.expandedExtraView != null) {
            this.controllerParams.expandedExtraView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onPlaybackStarted() {

        final ConstraintLayout.LayoutParams muteParams = (ConstraintLayout.LayoutParams) this.playlistParams.leadingView.getLayoutParams();
        // With compact true the leading margin is 0 and the center and end views get one offset.
        // With compact false the leading view gets a different offset and the other two get 0, so
        // the spacing moves from the leading view onto the other two.
        muteParams.leftMargin = this.playlistParams.compact ?  0 : this.context.getResources().getDimensionPixelOffset(2131165793);
        this.playlistParams.leadingView.setLayoutParams(muteParams);

        final ConstraintLayout.LayoutParams fullscreenParams = (ConstraintLayout.LayoutParams) this.playlistParams.centerView.getLayoutParams();
        fullscreenParams.leftMargin = this.playlistParams.compact ?  this.context.getResources().getDimensionPixelOffset(2131165267) : 0;
        this.playlistParams.centerView.setLayoutParams(fullscreenParams);

        final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) this.playlistParams.endView.getLayoutParams();
        textParams.leftMargin = this.playlistParams.compact ?  this.context.getResources().getDimensionPixelOffset(2131165267) : 0;
        this.playlistParams.endView.setLayoutParams(textParams);

        final ViewGroup.LayoutParams controllerLayoutParams = this.playlistParams.controllerView.getLayoutParams();
        // The controller takes the smaller height, the one applyCompactLayout gives the panel.
        controllerLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165291);
        this.playlistParams.controllerView.setLayoutParams(controllerLayoutParams);

        // Seven views are hidden when compact is true. When it is false, playingView alone is
        // shown among them.
        this.playlistParams.idleView.setVisibility(View.GONE);
        this.playlistParams.hiddenView.setVisibility(View.GONE);
        this.playlistParams.extraHiddenView.setVisibility(View.GONE);
        this.playlistParams.idleSideView.setVisibility(View.GONE);
        this.playlistParams.startedHiddenView.setVisibility(View.GONE);
        this.playlistParams.idleEndView.setVisibility(View.GONE);
        this.playlistParams.playingView.setVisibility(this.playlistParams.compact? View.GONE : View.VISIBLE);

    }

    @Override
    public final void onPlaybackStopped() {

        // Stopped restores the taller panel height, while onPlaybackPaused uses the smaller one;
        // both hide the same three views.
        final ViewGroup.LayoutParams panelLayoutParams = this.controllerParams.container.getLayoutParams();
        panelLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165317);
        this.controllerParams.container.setLayoutParams(panelLayoutParams);

        this.controllerParams.hiddenView.setVisibility(View.GONE);

        // Unlike applyCompactLayout and applyExpandedLayout, this path dereferences
        // expandedExtraView without a null check, so it and playbackView must be set before
        // playback stops.
        this.controllerParams.expandedExtraView.setVisibility(View.GONE);
        this.controllerParams.playbackView.setVisibility(View.GONE);

    }

    @Override
    public final void onPlaybackPaused() {
        // Same as onPlaybackStopped apart from the smaller panel height; expandedExtraView and
        // playbackView must be non-null here too.
        final ViewGroup.LayoutParams panelLayoutParams = this.controllerParams.container.getLayoutParams();
        panelLayoutParams.height = this.context.getResources().getDimensionPixelOffset(2131165291);
        this.controllerParams.container.setLayoutParams(panelLayoutParams);

        this.controllerParams.hiddenView.setVisibility(View.GONE);
        this.controllerParams.expandedExtraView.setVisibility(View.GONE);
        this.controllerParams.playbackView.setVisibility(View.GONE);
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        throw new NullPointerException();
    }

    @Override
    public final void resetLayout() {
        throw new NullPointerException();
    }

}
