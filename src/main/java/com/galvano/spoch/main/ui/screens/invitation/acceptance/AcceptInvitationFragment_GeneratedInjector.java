/*
 * Empty entry-point interface installed in Hilt's fragment component; during attach, the
 * fragment's generated component is cast to it.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AcceptInvitationFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AcceptInvitationFragment_GeneratedInjector {
}
