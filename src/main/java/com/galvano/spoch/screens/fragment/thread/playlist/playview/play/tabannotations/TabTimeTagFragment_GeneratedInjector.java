/*
 * Entry point that Hilt installs in the fragment component. Hilt_TabTimeTagFragment casts its
 * generated component to this type and calls injectTabTimeTagFragment once on attach.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabannotations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TabTimeTagFragment.class
)
public interface TabTimeTagFragment_GeneratedInjector {
  void injectTabTimeTagFragment(TabTimeTagFragment tabTimeTagFragment);
}
