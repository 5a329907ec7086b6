/*
 * Groups two empty Hilt modules tied to AcceptInvitationViewModel, one in the ViewModel component
 * and one in the activity-retained component. Neither declares a binding, and private constructors
 * block instantiation from outside.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AcceptInvitationViewModel.class
)
public final class AcceptInvitationViewModel_HiltModules {
  private AcceptInvitationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
