/*
 * Dagger factory giving consumers the Realm configuration of the current user's database, taken
 * from the UserAppSession that AppManager holds at request time.
 */
package com.galvano.spoch.main.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.realm.RealmConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserSessionModule_ProvideUserRealmFactory implements Factory<RealmConfiguration> {
  public final Provider<AppManager> managerProvider;

  private LoggedInUserSessionModule_ProvideUserRealmFactory(Provider<AppManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final RealmConfiguration get() {
    AppManager manager = managerProvider.get();
    // Only the configuration is passed on, and no Realm is opened here; a session switch changes
    // what the next get() returns.
    RealmConfiguration realmConfiguration = ((UserAppSession) manager.currentSession).userRealmDatabase;
    Preconditions.checkNotNullFromProvides(realmConfiguration);
    return realmConfiguration;
  }
}
