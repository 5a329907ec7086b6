/*
 * Entry point in the fragment component through which both onAttach overloads inject a
 * HomeSearchDialog, by casting generatedComponent() to this type.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeSearchDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HomeSearchDialog_GeneratedInjector {
  void inject(HomeSearchDialog homeSearchDialog);
}
