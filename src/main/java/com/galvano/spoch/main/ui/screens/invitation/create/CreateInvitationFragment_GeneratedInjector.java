/*
 * Empty Hilt entry point in the fragment component; the fragment casts its component to this type
 * on attach, and with no methods it injects nothing.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateInvitationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateInvitationFragment_GeneratedInjector {
}
