/*
 * Holds a single static constant, lazyMapKeyId, set to 0, and no other members.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VideoEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyMapKeyId = 0;
}
