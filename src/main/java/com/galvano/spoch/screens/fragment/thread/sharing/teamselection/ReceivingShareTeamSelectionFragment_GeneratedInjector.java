/*
 * Entry point in the fragment component through which the Hilt base class injects this fragment's
 * fields during onAttach.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.teamselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceivingShareTeamSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceivingShareTeamSelectionFragment_GeneratedInjector {
  void inject(ReceivingShareTeamSelectionFragment receivingShareTeamSelectionFragment);
}
