/*
 * Marker entry point installed in the fragment component for VideoPreviewFragmentNew. The base
 * class casts its component to this interface on attach, and it declares no methods.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoPreviewFragmentNew.class
)
public interface VideoPreviewFragmentNew_GeneratedInjector {
}
