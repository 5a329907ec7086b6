package com.galvano.spoch.screens.fragment.updateroom;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface UpdateRoomFragment_GeneratedInjector {
    void injectUpdateRoomFragment(UpdateRoomFragment updateRoomFragment);
}
