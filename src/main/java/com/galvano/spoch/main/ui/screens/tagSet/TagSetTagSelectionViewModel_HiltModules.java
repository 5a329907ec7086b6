/*
 * Holds the two Hilt modules tied to TagSetTagSelectionViewModel: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent. Both modules and the
 * outer holder have private constructors and no members, so none of them can be instantiated from
 * outside.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TagSetTagSelectionViewModel.class
)
public final class TagSetTagSelectionViewModel_HiltModules {
  private TagSetTagSelectionViewModel_HiltModules() {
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
