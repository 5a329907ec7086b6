/*
 * Bundles one flag and the tablet playlist controller's views into one holder. Each reference is
 * assigned once in the constructor and exposed as a public final field. Most fields are plain
 * Views, but the labels are TextViews and the toggle is an ImageView, so text or an image can be
 * set on them without a cast.
 */
package com.galvano.spoch.utils.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the tablet playlist controller that TabletVideoControllerLayoutUpdater switches
 * between the idle layout (compact controls) and the started one (full controls).
 * hideOptionalControls is set for an edited playlist.
 */
public class TabletPlaylistVideoControllerLayoutUpdaterParams {
    /**
     * Only stored here; which of the optional controls it affects is decided by the code that
     * reads this holder.
     */
    public final boolean hideOptionalControls;
    public final View compactButton;
    public final View progressContainer;
    public final View fullControls;
    public final View firstOptionalControl;
    public final View secondOptionalControl;
    public final View fullControlsExtra;
    public final View thirdOptionalControl;
    public final View fourthOptionalControl;
    /**
     * Typed as TextView, like firstLabel through speedLabel, so a caller cannot pass a plain View
     * here.
     */
    public final TextView titleLabel;
    public final View compactControls;
    public final View compactLeadingView;
    /**
     * The only ImageView in the holder, so an image can be set on it directly.
     */
    public final ImageView toggleIcon;
    public final View paddedView;
    public final View controlsLayout;
    public final View firstSpacedView;
    public final View secondSpacedView;
    public final View thirdSpacedView;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView speedLabel;

    /**
     * Takes 22 arguments in a fixed order: one boolean, fifteen Views, five TextViews and one
     * ImageView. Runs of the same type can be swapped without a compile error, such as the four
     * TextViews from firstLabel to speedLabel, and any TextView or ImageView is also accepted
     * where a View is expected. Nothing is checked for null.
     */
    public TabletPlaylistVideoControllerLayoutUpdaterParams(boolean hideOptionalControls, View compactButton,
            View progressContainer, View fullControls, View firstOptionalControl, View secondOptionalControl,
            View fullControlsExtra, View thirdOptionalControl, View fourthOptionalControl, TextView titleLabel,
            View compactControls, View compactLeadingView, ImageView toggleIcon, View paddedView,
            View controlsLayout, View firstSpacedView, View secondSpacedView, View thirdSpacedView,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView speedLabel) {
        this.hideOptionalControls = hideOptionalControls;
        this.compactButton = compactButton;
        this.progressContainer = progressContainer;
        this.fullControls = fullControls;
        this.firstOptionalControl = firstOptionalControl;
        this.secondOptionalControl = secondOptionalControl;
        this.fullControlsExtra = fullControlsExtra;
        this.thirdOptionalControl = thirdOptionalControl;
        this.fourthOptionalControl = fourthOptionalControl;
        this.titleLabel = titleLabel;
        this.compactControls = compactControls;
        this.compactLeadingView = compactLeadingView;
        this.toggleIcon = toggleIcon;
        this.paddedView = paddedView;
        this.controlsLayout = controlsLayout;
        this.firstSpacedView = firstSpacedView;
        this.secondSpacedView = secondSpacedView;
        this.thirdSpacedView = thirdSpacedView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.speedLabel = speedLabel;
    }
}
