/*
 * Dagger factory whose get returns Boolean.TRUE on every call. The nested holder creates one
 * instance in its static initializer when first loaded and keeps no reference to it; its private
 * constructor prevents instantiation.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoAnnotationReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Instantiated when the holder is loaded; the instance itself is not kept.
    static {
      new VideoAnnotationReplyViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
