/*
 * A Hilt entry point installed in FragmentComponent that exposes a method for injecting a
 * TabletPlaylistItemPlayerFragment.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TabletPlaylistItemPlayerFragment.class)
public interface TabletPlaylistItemPlayerFragment_GeneratedInjector {
    /**
     * The component implements this to inject the given fragment.
     */
    void inject(TabletPlaylistItemPlayerFragment fragment);
}
