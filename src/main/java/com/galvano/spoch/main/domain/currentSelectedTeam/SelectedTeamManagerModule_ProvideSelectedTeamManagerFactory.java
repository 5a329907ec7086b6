/*
 * Supplies the SelectedTeamManager already held by the current user session instead of
 * constructing one. get() reads AppManager.currentSession, casts it to UserAppSession and returns
 * its selectedTeamManager after a non-null check, so the result follows whichever session is
 * current when get() runs.
 */
package com.galvano.spoch.main.domain.currentSelectedTeam;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedTeamManagerModule_ProvideSelectedTeamManagerFactory implements Factory<SelectedTeamManager> {
  public final Provider<AppManager> managerProvider;

  private SelectedTeamManagerModule_ProvideSelectedTeamManagerFactory(
      Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SelectedTeamManager get() {
    AppManager manager = managerProvider.get();
    AppSession session = manager.currentSession;
    // A currentSession of another AppSession kind makes this cast throw ClassCastException, and a
    // null session throws NullPointerException on the field read, so this must only be resolved
    // while a user session is active.
    SelectedTeamManager selectedTeamManager = ((UserAppSession) session).selectedTeamManager;
    // A null selectedTeamManager throws NullPointerException here rather than being injected.
    Preconditions.checkNotNullFromProvides(selectedTeamManager);
    return selectedTeamManager;
  }
}
