/*
 * Entry point installed in the fragment component. Hilt_TagSetManagementFragment casts its
 * component to this type and calls inject once on attach.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TagSetManagementFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagSetManagementFragment_GeneratedInjector {
  void inject(TagSetManagementFragment tagSetManagementFragment);
}
