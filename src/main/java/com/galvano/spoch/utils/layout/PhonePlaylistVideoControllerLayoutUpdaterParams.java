/*
 * Bundles a layout flag and the phone playlist controller's views into one holder. Each reference
 * is assigned once in the constructor and exposed as a public final field for layout code to read.
 */
package com.galvano.spoch.utils.layout;

import android.view.View;

/**
 * Views of the phone playlist controller that PhoneVideoControllerLayoutUpdater switches between
 * the idle layout (before playback) and the started one. compact is set for an edited playlist.
 */
public class PhonePlaylistVideoControllerLayoutUpdaterParams {
    /**
     * Nothing in this class reads the flag, so any layout difference it causes lives in the code
     * that consumes this holder.
     */
    public final boolean compact;
    public final View controllerView;
    public final View playPauseView;
    public final View leadingView;
    public final View endView;
    public final View centerView;
    public final View hiddenView;
    public final View playingView;
    public final View idleEndView;
    public final View extraHiddenView;
    public final View idleSideView;
    public final View idleView;
    public final View startedHiddenView;

    /**
     * The twelve View arguments share one type, so two of them can be swapped without a compile
     * error; callers must pass them in exactly this order, matching the assignments below. No
     * argument is checked for null.
     */
    public PhonePlaylistVideoControllerLayoutUpdaterParams(boolean compact, View controllerView, View playPauseView,
                                                           View leadingView, View endView, View centerView,
                                                           View hiddenView, View playingView, View idleEndView,
                                                           View extraHiddenView, View idleSideView, View idleView,
                                                           View startedHiddenView) {
        this.compact = compact;
        this.controllerView = controllerView;
        this.playPauseView = playPauseView;
        this.leadingView = leadingView;
        this.endView = endView;
        this.centerView = centerView;
        this.hiddenView = hiddenView;
        this.playingView = playingView;
        this.idleEndView = idleEndView;
        this.extraHiddenView = extraHiddenView;
        this.idleSideView = idleSideView;
        this.idleView = idleView;
        this.startedHiddenView = startedHiddenView;
    }
}
