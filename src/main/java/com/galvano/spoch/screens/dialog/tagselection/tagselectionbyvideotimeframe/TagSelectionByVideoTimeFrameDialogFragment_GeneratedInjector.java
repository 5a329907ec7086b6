/*
 * Entry point installed in the fragment component.
 * Hilt_TagSelectionByVideoTimeFrameDialogFragment.inject() casts its component to this type and
 * calls injectFragment() with the fragment.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagSelectionByVideoTimeFrameDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagSelectionByVideoTimeFrameDialogFragment_GeneratedInjector {
  void injectFragment(TagSelectionByVideoTimeFrameDialogFragment fragment);
}
