/*
 * Holds two empty Dagger modules for the reply view model: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent. Every constructor is
 * private, so neither the holder nor the modules can be created, and their bodies declare no
 * bindings.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoAnnotationReplyViewModel.class
)
public final class VideoAnnotationReplyViewModel_HiltModules {
  private VideoAnnotationReplyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
