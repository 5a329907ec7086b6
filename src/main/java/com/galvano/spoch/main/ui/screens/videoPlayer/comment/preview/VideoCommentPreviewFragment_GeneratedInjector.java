/*
 * Declares an empty entry-point interface, installed in Hilt's FragmentComponent and tied to
 * VideoCommentPreviewFragment; the base fragment casts its component to this type when attaching.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = VideoCommentPreviewFragment.class)
public interface VideoCommentPreviewFragment_GeneratedInjector {
}
