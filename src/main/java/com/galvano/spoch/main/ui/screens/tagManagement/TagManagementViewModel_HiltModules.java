/*
 * Groups two empty Dagger modules linked to TagManagementViewModel by @OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent. All
 * three classes have private constructors and no members, so none of them can be instantiated from
 * outside.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TagManagementViewModel.class
)
public final class TagManagementViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  private TagManagementViewModel_HiltModules() {
  }
}
