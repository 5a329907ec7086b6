/*
 * Entry point installed in the fragment component. The Hilt base class casts its component to this
 * interface and calls injectSelectPlaylistFragment on first attach to fill the fragment's injected
 * fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectPlaylistFragment.class
)
public interface SelectPlaylistFragment_GeneratedInjector {
  void injectSelectPlaylistFragment(SelectPlaylistFragment selectPlaylistFragment);
}
