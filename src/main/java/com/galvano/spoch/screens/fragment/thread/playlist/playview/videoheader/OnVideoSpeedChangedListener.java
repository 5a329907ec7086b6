/*
 * Callback that receives a video speed change as a string.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

public interface OnVideoSpeedChangedListener {

    void onVideoSpeedChanged(String speedChange);

}
