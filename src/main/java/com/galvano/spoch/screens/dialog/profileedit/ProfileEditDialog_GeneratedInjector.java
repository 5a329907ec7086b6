/*
 * Hilt entry point in the fragment component; Hilt_ProfileEditDialog casts its component to this
 * interface and calls injectProfileEditDialog once, guarded by its injected flag.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileEditDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileEditDialog_GeneratedInjector {
  void injectProfileEditDialog(ProfileEditDialog profileEditDialog);
}
