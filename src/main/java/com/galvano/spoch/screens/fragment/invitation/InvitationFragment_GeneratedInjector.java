/*
 * Hilt entry point installed in the fragment component; Hilt_InvitationFragment casts its
 * generated component to this type and calls injectFragment on attach.
 */
package com.galvano.spoch.screens.fragment.invitation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvitationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvitationFragment_GeneratedInjector {
  void injectFragment(InvitationFragment invitationFragment);
}
