/*
 * Groups two empty Dagger modules for the invitation view model: BindsModule is installed in the
 * singleton component and KeyModule in the view-model component.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CreateInvitationViewModel.class
)
public final class CreateInvitationViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being instantiated.
   */
  private CreateInvitationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
