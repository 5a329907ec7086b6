/*
 * Hilt entry point installed in the FragmentComponent. Hilt_TagManagementDialogFragment casts its
 * component to this interface and calls inject on the first attach to fill the fragment's injected
 * fields.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagManagementDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagManagementDialogFragment_GeneratedInjector {
  void inject(TagManagementDialogFragment tagManagementDialogFragment);
}
