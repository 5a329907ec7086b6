/*
 * Entry point installed in the fragment component; the base fragment casts its component to this
 * type and calls injectFragment once, on first attach.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass=TeamSelectionFragment.class)
@GeneratedEntryPoint
public interface TeamSelectionFragment_GeneratedInjector {
	void injectFragment(TeamSelectionFragment fragment);
}
