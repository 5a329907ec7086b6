/*
 * Holds a single constant, mapKeyId, set to 0, under Dagger's IdentifierNameString and
 * DaggerGenerated annotations.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VideoCommentPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyId = 0;
}
