/*
 * Hilt entry point installed in the FragmentComponent. Its one method injects the @Inject fields
 * of a PauseTimerPopupMenuDialogFragment from that component's bindings.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PauseTimerPopupMenuDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PauseTimerPopupMenuDialogFragment_GeneratedInjector {
  void injectPauseTimerPopupMenuDialogFragment(
      PauseTimerPopupMenuDialogFragment pauseTimerPopupMenuDialogFragment);
}
