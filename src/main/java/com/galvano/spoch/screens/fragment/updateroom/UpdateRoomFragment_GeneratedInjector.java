/*
 * Entry point installed in FragmentComponent. Hilt_UpdateRoomFragment casts its component to this
 * type and calls injectUpdateRoomFragment from onAttach to fill the @Inject fields.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UpdateRoomFragment.class)
@GeneratedEntryPoint
public interface UpdateRoomFragment_GeneratedInjector {
    void injectUpdateRoomFragment(UpdateRoomFragment updateRoomFragment);
}
