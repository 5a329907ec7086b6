/*
 * Hilt entry point installed in the fragment component. The base fragment class casts its
 * component to this interface and calls inject once, on first attach.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagSettingsPopupMenuDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TagSettingsPopupMenuDialogFragment_GeneratedInjector {
  void inject(TagSettingsPopupMenuDialogFragment tagSettingsPopupMenuDialogFragment);
}
