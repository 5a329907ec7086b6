/*
 * Hilt entry point installed in FragmentComponent. The Hilt base fragment casts its generated
 * component to this interface and calls its single method on first attach to inject the fragment.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoAnnotationReplyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoAnnotationReplyFragment_GeneratedInjector {
  void injectVideoAnnotationReplyFragment(VideoAnnotationReplyFragment videoAnnotationReplyFragment);
}
