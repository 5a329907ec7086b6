/*
 * Entry point installed in the fragment component. Casting that component to this interface gives
 * the injectLatestPlaylistFragment call that Hilt_LatestPlaylistFragment makes on first attach.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LatestPlaylistFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LatestPlaylistFragment_GeneratedInjector {
    void injectLatestPlaylistFragment(LatestPlaylistFragment latestPlaylistFragment);
}
