/*
 * Holds one int constant, LAZY_CLASS_KEY, set to zero and marked with Dagger's
 * IdentifierNameString annotation.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AddVideoCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int LAZY_CLASS_KEY = 0;
}
