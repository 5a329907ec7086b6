package com.galvano.spoch.main.ui.screens.videoPlayer.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods; onAttach still casts the component to it.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface PlaylistFragmentNew_GeneratedInjector {
}
