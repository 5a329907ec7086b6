/*
 * Callback interface with a single method that takes an int argument.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

public interface OnFinishListener {
    void onFinish(int i);
}
