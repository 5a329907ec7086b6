/*
 * Bundles the tablet video controller's views into one holder. Each reference is assigned once in
 * the constructor and exposed as a public final field. labelView and optionalIcon are given their
 * widget types, so text or an image can be set on them without a cast.
 */
package com.galvano.spoch.utils.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the tablet video controller that TabletVideoControllerLayoutUpdater switches between
 * the compact, expanded, paused and stopped layouts. optionalIcon and optionalView may be null.
 */
public class TabletVideoControllerLayoutUpdaterParams {
    public final TextView labelView;
    public final View progressView;
    public final View primaryControls;
    public final View alternateControls;
    public final View overlayView;
    public final View headerView;
    public final View optionalView;
    public final View secondaryControls;
    /**
     * Because it may be null, any code that sets an image on it must check for null first.
     */
    public final ImageView optionalIcon;
    public final View paddedContainer;

    /**
     * The seven View arguments after labelView share one type, so two of them can be swapped
     * without a compile error. No argument is checked, so the nullable optionalView and
     * optionalIcon, like every other argument, are stored exactly as given.
     */
    public TabletVideoControllerLayoutUpdaterParams(TextView labelView, View progressView, View primaryControls,
                                                    View alternateControls, View overlayView, View headerView,
                                                    View optionalView, View secondaryControls, ImageView optionalIcon,
                                                    View paddedContainer) {
        this.labelView = labelView;
        this.progressView = progressView;
        this.primaryControls = primaryControls;
        this.alternateControls = alternateControls;
        this.overlayView = overlayView;
        this.headerView = headerView;
        this.optionalView = optionalView;
        this.secondaryControls = secondaryControls;
        this.optionalIcon = optionalIcon;
        this.paddedContainer = paddedContainer;
    }
}
