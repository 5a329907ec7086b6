/*
 * Declares the entry point through which the fragment component injects VideoEditFragmentNew.
 * Hilt_VideoEditFragmentNew casts its component to this type on attach.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VideoEditFragmentNew.class)
public interface VideoEditFragmentNew_GeneratedInjector {
    void injectVideoEditFragmentNew(VideoEditFragmentNew videoEditFragmentNew);
}
