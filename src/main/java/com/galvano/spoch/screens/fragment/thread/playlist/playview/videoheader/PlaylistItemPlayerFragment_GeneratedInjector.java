/*
 * Hilt entry point on the fragment component. Hilt_PlaylistItemPlayerFragment casts its component
 * to this type to inject the fragment.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used by {@link Hilt_PlaylistItemPlayerFragment} to inject {@link PlaylistItemPlayerFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaylistItemPlayerFragment.class
)
@GeneratedEntryPoint
public interface PlaylistItemPlayerFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, guarded by the base class's injected flag.
   */
  void injectFragment(PlaylistItemPlayerFragment fragment);
}
