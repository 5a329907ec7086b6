/*
 * Hilt entry point installed in the fragment component; through it the component fills the @Inject
 * fields of EditPlaylistFragment.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditPlaylistFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditPlaylistFragment_GeneratedInjector {
  /**
   * Sets deviceInfo and meetingModeService on the given fragment.
   */
  void injectEditPlaylistFragment(EditPlaylistFragment injectedFragment);
}
