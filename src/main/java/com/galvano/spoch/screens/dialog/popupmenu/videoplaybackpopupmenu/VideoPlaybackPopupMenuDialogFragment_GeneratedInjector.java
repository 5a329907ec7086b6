/*
 * Hilt entry point for the fragment component; the Activity-based and Context-based onAttach
 * overloads in the Hilt base class call its injectMembers to fill the fragment's injected fields.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoPlaybackPopupMenuDialogFragment.class
)
public interface VideoPlaybackPopupMenuDialogFragment_GeneratedInjector {
  void injectMembers(VideoPlaybackPopupMenuDialogFragment fragment);
}
