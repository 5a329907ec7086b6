/*
 * Entry point installed in FragmentComponent through which Hilt_RoomFragment.onAttach injects a
 * RoomFragment.
 */
package com.galvano.spoch.screens.fragment.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoomFragment.class
)
public interface RoomFragment_GeneratedInjector {
  void inject(RoomFragment roomFragment);
}
