/*
 * Entry point installed in the FragmentComponent; Hilt_LatestThreadsFragment casts its generated
 * component to this type and calls injectFragment once on attach to fill the fragment's fields.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LatestThreadsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LatestThreadsFragment_GeneratedInjector {
  void injectFragment(LatestThreadsFragment fragment);
}
