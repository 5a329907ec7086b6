/*
 * Hilt entry point installed in FragmentComponent. Its single inject method takes an
 * EditTeamFragment, and Hilt_EditTeamFragment calls it on the fragment's first attach.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = EditTeamFragment.class
)
public interface EditTeamFragment_GeneratedInjector {
  void inject(EditTeamFragment unused);
}
