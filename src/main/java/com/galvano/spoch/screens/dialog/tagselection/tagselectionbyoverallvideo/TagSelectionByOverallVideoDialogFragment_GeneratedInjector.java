/*
 * Entry point installed in the fragment component.
 * Hilt_TagSelectionByOverallVideoDialogFragment.inject() casts its component to this type to fill
 * the fragment's members.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagSelectionByOverallVideoDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagSelectionByOverallVideoDialogFragment_GeneratedInjector {
  void injectFragment(TagSelectionByOverallVideoDialogFragment fragment);
}
