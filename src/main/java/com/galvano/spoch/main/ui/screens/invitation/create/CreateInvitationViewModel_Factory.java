/*
 * Builds a CreateInvitationViewModel on each get() call from three providers: the invitation
 * service, the user session and the application. Each call asks every provider anew, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import android.app.Application;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.invitation.InvitationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateInvitationViewModel_Factory implements Factory {
  public final Provider invitationServiceProvider;

  public final Provider userSessionProvider;

  public final Provider applicationProvider;

  private CreateInvitationViewModel_Factory(Provider<InvitationService> invitationServiceProvider,
      Provider<UserSession> userSessionProvider, Provider<Application> applicationProvider) {
    this.invitationServiceProvider = invitationServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the view model constructor (service, session, application); the
    // raw providers are cast back to their types here.
    return new CreateInvitationViewModel((InvitationService) invitationServiceProvider.get(),
        (UserSession) userSessionProvider.get(), (Application) applicationProvider.get());
  }
}
