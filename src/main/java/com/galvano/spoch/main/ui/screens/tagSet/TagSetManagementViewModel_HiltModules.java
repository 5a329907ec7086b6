package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class TagSetManagementViewModel_HiltModules {
  private TagSetManagementViewModel_HiltModules() {
  }

  @Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
