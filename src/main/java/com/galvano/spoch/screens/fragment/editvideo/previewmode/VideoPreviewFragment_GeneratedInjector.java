/*
 * Hilt entry point in the fragment component. Hilt_VideoPreviewFragment casts its generated
 * component to this type and calls the method once to inject the fragment.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoPreviewFragment_GeneratedInjector {
  void injectVideoPreviewFragment(VideoPreviewFragment videoPreviewFragment);
}
