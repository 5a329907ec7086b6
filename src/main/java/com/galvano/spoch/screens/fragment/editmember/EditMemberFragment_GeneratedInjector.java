/*
 * Hilt entry point installed in the fragment component, through which an EditMemberFragment's
 * injected fields are filled.
 */
package com.galvano.spoch.screens.fragment.editmember;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EditMemberFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditMemberFragment_GeneratedInjector {
  void injectEditMemberFragment(EditMemberFragment editMemberFragment);
}
