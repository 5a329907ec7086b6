/*
 * Hilt entry point in the fragment component that supplies the tablet playlist player fragment's
 * injected members through its single inject method.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TabletPlaylistPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabletPlaylistPlayerFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component.
   */
  void injectTabletPlaylistPlayerFragment(TabletPlaylistPlayerFragment injectedFragment);
}
