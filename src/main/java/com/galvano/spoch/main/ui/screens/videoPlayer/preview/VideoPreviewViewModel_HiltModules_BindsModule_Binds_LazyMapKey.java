/*
 * Holds bindsKey, a map key constant fixed at 0, for the BindsModule binding of
 * VideoPreviewViewModel.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VideoPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
