/*
 * Entry point that Hilt installs in the fragment component; the generated base class casts its
 * component to this type and calls inject on the first attach.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CreatePlaylistFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatePlaylistFragment_GeneratedInjector {
  void inject(CreatePlaylistFragment fragment);
}
