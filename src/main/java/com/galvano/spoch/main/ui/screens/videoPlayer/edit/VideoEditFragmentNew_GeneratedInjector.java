package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point cast from the fragment component in onAttach, so that component must implement this
 * interface.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface VideoEditFragmentNew_GeneratedInjector {
    void injectVideoEditFragmentNew(VideoEditFragmentNew videoEditFragmentNew);
}
