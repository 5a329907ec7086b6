/*
 * Hilt entry point in the fragment component; Hilt_VideoEditFragment casts its generated component
 * to this type and calls injectVideoEditFragment once per instance.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoEditFragment_GeneratedInjector {
  void injectVideoEditFragment(VideoEditFragment videoEditFragment);
}
