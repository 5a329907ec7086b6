package com.galvano.spoch.utils.layout;

import android.view.View;

/**
 * Views of the phone video controller that PhoneVideoControllerLayoutUpdater switches between
 * the compact, expanded, paused and stopped layouts. compactView and expandedExtraView may be
 * null (layouts without the phone toggle rows).
 */
public class PhoneVideoControllerLayoutUpdaterParams {
    public final View container;
    public final View playbackView;
    public final View hiddenView;
    public final View expandedView;
    public final View compactView;
    public final View expandedExtraView;

    public PhoneVideoControllerLayoutUpdaterParams(View container, View playbackView, View hiddenView,
                                                   View expandedView, View compactView, View expandedExtraView) {
        this.container = container;
        this.playbackView = playbackView;
        this.hiddenView = hiddenView;
        this.expandedView = expandedView;
        this.compactView = compactView;
        this.expandedExtraView = expandedExtraView;
    }
}
