package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class TagSetDetailsViewModel_HiltModules {
  private TagSetDetailsViewModel_HiltModules() {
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
