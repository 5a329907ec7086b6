/*
 * Supplies the team repository and keeps one repository per current user session in that session's
 * lazy container. get() resolves the remote data source and the app manager. The static method
 * then returns the stored UserTeamRepositoryImpl, or wraps the given source in a new one and
 * stores it under the implementation class name. The source is resolved before the lookup, so
 * every request for the repository also obtains a data source, but only the first request wraps
 * it.
 */
package com.galvano.spoch.main.data.userTeam.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.UserTeamRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserTeamRepositoryModule_ProvideUserTeamRepositoryFactory implements Factory<UserTeamRepository> {
  public final Provider<UserTeamRemoteDataSource> sourceProvider;

  public final Provider<AppManager> managerProvider;

  private UserTeamRepositoryModule_ProvideUserTeamRepositoryFactory(
      Provider<UserTeamRemoteDataSource> sourceProvider, Provider<AppManager> managerProvider) {
    this.sourceProvider = sourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserTeamRepository get() {
    return provideUserTeamRepository(sourceProvider.get(), managerProvider.get());
  }

  public static UserTeamRepository provideUserTeamRepository(
      UserTeamRemoteDataSource source, AppManager manager) {
    // The session must be a UserAppSession, or the cast throws ClassCastException.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // One instance per user session, cached under the implementation's class name
    String name = UserTeamRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // A null result means no entry yet or a stored null, and either case leads to a fresh
    // repository.
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new UserTeamRepositoryImpl(source);
      instances.put(name, instance);
    }
    // The unchecked cast fails if another type was stored under this implementation's name.
    return (UserTeamRepository) instance;
  }
}
