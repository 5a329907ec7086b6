/*
 * Hilt entry point in the fragment component; Hilt_MenuFragment casts its component to this type
 * and calls injectMenuFragment to fill MenuFragment's @Inject fields.
 */
package com.galvano.spoch.screens.fragment.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
