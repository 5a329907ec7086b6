/*
 * Entry point installed in the FragmentComponent. It declares no methods, so Hilt_RoomsFragment
 * uses it only as the type its generated component is cast to.
 */
package com.galvano.spoch.main.ui.screens.home.rooms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoomsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoomsFragment_GeneratedInjector {
}
