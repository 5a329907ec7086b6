/*
 * Supplies a TeamMemberRepository to Dagger as one instance per user session. get() resolves a
 * TeamMemberDataSource and the AppManager from their providers and passes both to the static
 * provide method. That method looks the repository up in the current session's lazy container and
 * builds a TeamMemberRepositoryImpl only when no entry exists yet.
 */
package com.galvano.spoch.main.data.teamMember.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory implements Factory<TeamMemberRepository> {
  /**
   * Resolved on every get() call, even when a cached repository is returned and the freshly
   * obtained data source goes unused.
   */
  public final Provider<TeamMemberDataSource> dataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private TeamMemberRepositoryModule_ProvideTeamMemberRepositoryFactory(
      Provider<TeamMemberDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final TeamMemberRepository get() {
    return provideTeamMemberRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static TeamMemberRepository provideTeamMemberRepository(TeamMemberDataSource dataSource,
      AppManager manager) {
    // Reuse the instance cached in the user session, creating it on first use
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession: any other AppSession subtype throws
    // ClassCastException here, and a null session throws NullPointerException on the field read.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The implementation's fully qualified class name is the key, so this entry stays separate
    // from the other objects cached in the same session map.
    String name = TeamMemberRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(name);
    // A miss happens once per session. The first call stores a new repository, and a second call
    // in that session returns the same object without using its dataSource argument.
    if (instance == null) {
      instance = new TeamMemberRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (TeamMemberRepository) instance;
  }
}
