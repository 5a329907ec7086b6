/*
 * Hilt entry point in the fragment component; Hilt_HomeFragment casts the component to it and
 * calls inject during onAttach.
 */
package com.galvano.spoch.screens.fragment.home;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment homeFragment);
}
