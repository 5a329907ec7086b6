/*
 * Entry point installed in the fragment component. Hilt_TagSetDetailsFragment casts its component
 * to this type and calls inject once on attach to fill the fragment's fields.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TagSetDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagSetDetailsFragment_GeneratedInjector {
  void inject(TagSetDetailsFragment tagSetDetailsFragment);
}
