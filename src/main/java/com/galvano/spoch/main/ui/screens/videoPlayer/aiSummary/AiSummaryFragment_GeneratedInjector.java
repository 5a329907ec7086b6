/*
 * Empty Hilt entry point for the AI summary fragment, installed in the fragment component; with no
 * members, injecting means only casting the component to it.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = AiSummaryFragment.class
)
@GeneratedEntryPoint
public interface AiSummaryFragment_GeneratedInjector {
}
