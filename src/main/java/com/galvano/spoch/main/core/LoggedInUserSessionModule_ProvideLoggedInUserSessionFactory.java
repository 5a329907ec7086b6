/*
 * Dagger factory that reads the UserSession from AppManager's current session on each get(), so
 * the value follows whichever session is current at request time.
 */
package com.galvano.spoch.main.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserSessionModule_ProvideLoggedInUserSessionFactory implements Factory<UserSession> {
  public final Provider<AppManager> managerProvider;

  private LoggedInUserSessionModule_ProvideLoggedInUserSessionFactory(
      Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final UserSession get() {
    AppManager manager = managerProvider.get();
    UserSession userSession = ((UserAppSession) manager.currentSession).userSession;
    // A null userSession fails here with a NullPointerException instead of being injected as null.
    Preconditions.checkNotNullFromProvides(userSession);
    return userSession;
  }
}
