/*
 * Entry point on the fragment component that Hilt_TabPlaylistFragment casts its component to, so
 * it can inject a TabPlaylistFragment on first attach.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TabPlaylistFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabPlaylistFragment_GeneratedInjector {

  void injectFragment(TabPlaylistFragment fragment);
}
