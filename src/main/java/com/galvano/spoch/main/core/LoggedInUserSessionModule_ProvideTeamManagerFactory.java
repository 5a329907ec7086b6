/*
 * Dagger factory that hands out the TeamManager of the current UserAppSession, looked up through
 * AppManager at each request and never cached here.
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
public final class LoggedInUserSessionModule_ProvideTeamManagerFactory implements Factory<TeamManager> {
  public final Provider<AppManager> managerProvider;

  private LoggedInUserSessionModule_ProvideTeamManagerFactory(
      Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final TeamManager get() {
    AppManager manager = managerProvider.get();
    TeamManager teamManager = ((UserAppSession) manager.currentSession).teamManager;
    Preconditions.checkNotNullFromProvides(teamManager);
    // Returned only after the not-null check, so consumers never receive a null TeamManager from
    // this factory.
    return teamManager;
  }
}
