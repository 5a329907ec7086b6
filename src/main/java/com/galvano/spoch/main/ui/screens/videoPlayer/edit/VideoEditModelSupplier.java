/*
 * Supplies the view model's lastSeekPosition as a Kotlin no-argument function, reading the value
 * at each call rather than at construction.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import kotlin.jvm.functions.Function0;

public final class VideoEditModelSupplier implements Function0 {

    public final VideoEditViewModel model;

    public VideoEditModelSupplier(VideoEditViewModel videoEditViewModel) {
        this.model = videoEditViewModel;
    }

    @Override
    public final Object invoke() {
        VideoEditFragmentNew.Companion companion = VideoEditFragmentNew.Companion;
        return this.model.lastSeekPosition;
    }
}
