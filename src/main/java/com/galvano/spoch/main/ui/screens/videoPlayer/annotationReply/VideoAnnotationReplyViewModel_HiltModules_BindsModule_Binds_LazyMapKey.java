/*
 * Holds a single int constant, identifier, marked with Dagger's generated and identifier-name
 * annotations.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VideoAnnotationReplyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;
}
