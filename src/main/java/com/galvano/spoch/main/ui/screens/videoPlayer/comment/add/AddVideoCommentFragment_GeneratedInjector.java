package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment's generated component is cast to for member injection.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AddVideoCommentFragment_GeneratedInjector {
    void S(AddVideoCommentFragment addVideoCommentFragment);
}
