/*
 * Switches a tablet video controller's views between layout states by rewriting visibility, text
 * size, margins and sizes in place. Two view bundles are held: params is read by the expanded,
 * compact, paused and stopped states, and playlistParams by the idle and playback-started states.
 * The matching bundle must be assigned before the corresponding method runs, as none of them
 * checks the bundle for null. Within each pair (expanded/compact, idle/playback started,
 * paused/stopped) the methods mostly write the same properties with different values, so applying
 * one after the other overwrites what the first set.
 */
package com.galvano.spoch.utils.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galvano.spoch.R;

public class TabletVideoControllerLayoutUpdater extends AbstractLayoutUpdater {

    /**
     * Source of resources; every dimension and drawable below is looked up through it on each call
     * rather than cached.
     */
    public final Context context;
    /**
     * View bundle used by the expanded, compact, paused and stopped states; the constructor leaves
     * it unset, so callers assign it before those methods run.
     */
    public TabletVideoControllerLayoutUpdaterParams params;
    /**
     * View bundle for the idle and playback-started states, likewise assigned by the caller.
     */
    public TabletPlaylistVideoControllerLayoutUpdaterParams playlistParams;

    public TabletVideoControllerLayoutUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void applyExpandedLayout() {
        // getDimensionPixelOffset already yields whole pixels, so the size is passed with
        // COMPLEX_UNIT_PX to keep the TextView from scaling it a second time.
        params.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_size));
        params.overlayView.setVisibility(View.GONE);
        params.primaryControls.setVisibility(View.VISIBLE);
        params.alternateControls.setVisibility(View.GONE);

        // The cast requires the header's parent to give it margin-carrying layout params; any
        // other kind throws ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params.headerView.getLayoutParams();
        layoutParams.topMargin = 0;
        // Writing the modified object back through setLayoutParams requests a new layout; changing
        // the fields alone would not refresh the view.
        params.headerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams labelViewParams = params.labelView.getLayoutParams();
        labelViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fixed pixel height for the label in this state; compact and paused read a different
        // dimension here, while stopped reads this same one.
        labelViewParams.height = context.getResources().getDimensionPixelOffset(2131165267);
        params.labelView.setLayoutParams(labelViewParams);

        // The optional views may be absent from the bundle, hence the null checks; this icon gets
        // a different drawable than in the compact state and the same one the idle state gives its
        // toggle icon.
        if (params.optionalIcon != null)
            params.optionalIcon.setImageDrawable(AppCompatResources.getDrawable(context, 2131231327));

        if (params.optionalView != null)
            params.optionalView.setVisibility(View.GONE);
    }

    @Override
    public final void applyCompactLayout() {
        // Same steps as the expanded state except for the label height dimension and the optional
        // icon drawable.
        params.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_size));
        params.primaryControls.setVisibility(View.VISIBLE);
        params.alternateControls.setVisibility(View.GONE);
        params.overlayView.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params.headerView.getLayoutParams();
        layoutParams.topMargin = 0;
        params.headerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams labelViewParams = params.labelView.getLayoutParams();
        labelViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        labelViewParams.height = context.getResources().getDimensionPixelOffset(2131165255);
        params.labelView.setLayoutParams(labelViewParams);

        if (params.optionalIcon != null)
            params.optionalIcon.setImageDrawable(AppCompatResources.getDrawable(context, 2131231326));

        if (params.optionalView != null)
            params.optionalView.setVisibility(View.GONE);
    }

    @Override
    public final void applyIdleLayout() {
        // Idle hides the full control set and every optional control and shows the compact
        // controls instead; onPlaybackStarted reverses this.
        playlistParams.fullControls.setVisibility(View.GONE);
        playlistParams.secondOptionalControl.setVisibility(View.GONE);
        playlistParams.thirdOptionalControl.setVisibility(View.GONE);
        playlistParams.fourthOptionalControl.setVisibility(View.GONE);
        playlistParams.fullControlsExtra.setVisibility(View.GONE);
        playlistParams.firstOptionalControl.setVisibility(View.GONE);
        playlistParams.compactLeadingView.setVisibility(View.VISIBLE);
        playlistParams.compactControls.setVisibility(View.VISIBLE);
        playlistParams.toggleIcon.setImageDrawable(AppCompatResources.getDrawable(context, 2131231327));
        playlistParams.compactButton.setVisibility(View.VISIBLE);
        // WRAP_CONTENT lets the progress area shrink to its content while the compact controls are
        // shown; playback start sets the width to 0 instead.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playlistParams.progressContainer.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        playlistParams.progressContainer.setLayoutParams(layoutParams);

        // Idle gives the three spaced views and the compact leading view left margins from
        // dimension resources; playback start puts the three spaced views back to zero and leaves
        // the compact leading view's margin as is, since that view is hidden then.
        ViewGroup.MarginLayoutParams firstSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.firstSpacedView.getLayoutParams();
        firstSpacedViewParams.leftMargin = context.getResources().getDimensionPixelOffset(2131165195);
        playlistParams.firstSpacedView.setLayoutParams(firstSpacedViewParams);

        ViewGroup.MarginLayoutParams secondSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.secondSpacedView.getLayoutParams();
        secondSpacedViewParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimension_pixel_offset_size);
        playlistParams.secondSpacedView.setLayoutParams(secondSpacedViewParams);

        ViewGroup.MarginLayoutParams thirdSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.thirdSpacedView.getLayoutParams();
        thirdSpacedViewParams.leftMargin = context.getResources().getDimensionPixelOffset(2131165267);
        playlistParams.thirdSpacedView.setLayoutParams(thirdSpacedViewParams);

        ViewGroup.MarginLayoutParams compactLeadingViewParams = (ViewGroup.MarginLayoutParams) playlistParams.compactLeadingView.getLayoutParams();
        compactLeadingViewParams.leftMargin = context.getResources().getDimensionPixelOffset(2131165267);
        playlistParams.compactLeadingView.setLayoutParams(compactLeadingViewParams);

        // The three labels share one text size here and the title takes a separate one; on
        // playback start the title takes this label size and the labels switch to another.
        playlistParams.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165861));
        playlistParams.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165861));
        playlistParams.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165861));
        playlistParams.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_size));
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        throw null;
    }

    @Override
    public final void onPlaybackStarted() {
        // Compact views are hidden and the full set shown, the reverse of the idle state.
        playlistParams.compactLeadingView.setVisibility(View.GONE);
        playlistParams.compactControls.setVisibility(View.GONE);
        playlistParams.compactButton.setVisibility(View.GONE);

        playlistParams.fullControls.setVisibility(View.VISIBLE);
        playlistParams.fullControlsExtra.setVisibility(View.VISIBLE);
        // The four optional controls appear only when hideOptionalControls is false; the flag is
        // read on each call, so a change takes effect at the next playback start.
        playlistParams.secondOptionalControl.setVisibility(playlistParams.hideOptionalControls ? View.GONE : View.VISIBLE);
        playlistParams.thirdOptionalControl.setVisibility(playlistParams.hideOptionalControls ? View.GONE : View.VISIBLE);
        playlistParams.firstOptionalControl.setVisibility(playlistParams.hideOptionalControls ? View.GONE : View.VISIBLE);
        playlistParams.fourthOptionalControl.setVisibility(playlistParams.hideOptionalControls ? View.GONE : View.VISIBLE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playlistParams.progressContainer.getLayoutParams();
        // In ConstraintLayout a width of 0 means match constraints, so the progress container
        // stretches between its constraints instead of wrapping its content as in idle.
        layoutParams.width = 0;
        playlistParams.progressContainer.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams firstSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.firstSpacedView.getLayoutParams();
        firstSpacedViewParams.leftMargin = 0;
        playlistParams.firstSpacedView.setLayoutParams(firstSpacedViewParams);

        ViewGroup.MarginLayoutParams secondSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.secondSpacedView.getLayoutParams();
        secondSpacedViewParams.leftMargin = 0;
        playlistParams.secondSpacedView.setLayoutParams(secondSpacedViewParams);

        ViewGroup.MarginLayoutParams thirdSpacedViewParams = (ViewGroup.MarginLayoutParams) playlistParams.thirdSpacedView.getLayoutParams();
        thirdSpacedViewParams.leftMargin = 0;
        playlistParams.thirdSpacedView.setLayoutParams(thirdSpacedViewParams);

        playlistParams.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165839));
        playlistParams.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165839));
        playlistParams.thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165839));
        playlistParams.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(2131165861));
    }

    @Override
    public final void onPlaybackPaused() {
        // Paused and stopped run the same steps except that paused shows the secondary controls
        // and reads the label height from the dimension the compact state uses, while stopped uses
        // the expanded state's one.
        params.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_size));
        params.overlayView.setVisibility(View.GONE);
        params.secondaryControls.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params.headerView.getLayoutParams();
        layoutParams.topMargin = 0;
        params.headerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams labelViewParams = params.labelView.getLayoutParams();
        labelViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        labelViewParams.height = context.getResources().getDimensionPixelOffset(2131165255);
        params.labelView.setLayoutParams(labelViewParams);

        // All four paddings are cleared, so any padding the container had from its layout file is
        // dropped.
        params.paddedContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    public final void resetLayout() {
        throw null;
    }

    @Override
    public final void onPlaybackStopped() {
        params.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_size));
        params.overlayView.setVisibility(View.GONE);
        // Stopped hides the secondary controls that the paused state shows.
        params.secondaryControls.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params.headerView.getLayoutParams();
        layoutParams.topMargin = 0;
        params.headerView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams labelViewParams = params.labelView.getLayoutParams();
        labelViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        labelViewParams.height = context.getResources().getDimensionPixelOffset(2131165267);
        params.labelView.setLayoutParams(labelViewParams);

        params.paddedContainer.setPadding(0, 0, 0, 0);
    }
}
