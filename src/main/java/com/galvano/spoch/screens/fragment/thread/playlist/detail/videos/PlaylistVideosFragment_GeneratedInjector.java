/*
 * Hilt entry point in the fragment component. Its single method lets the component inject
 * PlaylistVideosFragment's @Inject fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaylistVideosFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PlaylistVideosFragment_GeneratedInjector {
  void injectPlaylistVideosFragment(PlaylistVideosFragment playlistVideosFragment);
}
