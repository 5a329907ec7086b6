/*
 * Hilt entry point for AppSettingsFragment, installed in the fragment component. It declares no
 * members, so it adds no injection methods.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppSettingsFragment_GeneratedInjector {
}
