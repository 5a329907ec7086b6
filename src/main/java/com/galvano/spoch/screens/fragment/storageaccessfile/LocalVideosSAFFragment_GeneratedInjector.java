package com.galvano.spoch.screens.fragment.storageaccessfile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; the fragment's onAttach injects deviceInfo and
 * permissionManager through it.
 */
@OriginatingElement(
    topLevelClass = LocalVideosSAFFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalVideosSAFFragment_GeneratedInjector {
  void injectLocalVideosSAFFragment(LocalVideosSAFFragment localVideosSAFFragment);
}
