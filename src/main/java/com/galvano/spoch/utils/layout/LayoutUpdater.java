/*
 * Lists the calls that switch a screen's layout between compact, expanded and idle modes and track
 * playback state.
 */
package com.galvano.spoch.utils.layout;

public interface LayoutUpdater {
    void applyCompactLayout();
    void applyExpandedLayout();
    void applyIdleLayout();
    void onPlaybackStarted();
    void onPlaybackPaused();
    void onPlaybackStopped();
    void resetLayout();

    void setFullscreen(boolean fullscreen);
}
