/*
 * Supplies the TagSetRepository to the Dagger graph, tied to the current user session. Dagger
 * calls get(), which resolves both providers and passes the results to the static
 * provideTeamRepository; that method can also be called directly. The repository is stored in the
 * session's lazy container map under the implementation's class name, so every injection that sees
 * the same container gets the same object.
 */
package com.galvano.spoch.main.data.tagSet.repository;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.tagSet.dataSource.TagSetDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

/**
 * Provides an instance of a repository for a {@link TagSet}
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TagSetRepositoryModule_ProvideTeamRepositoryFactory implements Factory<TagSetRepository> {
  /**
   * Resolved on every get(), even when a cached repository is returned and this data source goes
   * unused.
   */
  public final Provider<TagSetDataSource> dataSourceProvider;

  public final Provider<AppManager> managerProvider;

  private TagSetRepositoryModule_ProvideTeamRepositoryFactory(
      Provider<TagSetDataSource> dataSourceProvider, Provider<AppManager> managerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TagSetRepository get() {
    return provideTeamRepository(dataSourceProvider.get(), managerProvider.get());
  }

  public static TagSetRepository provideTeamRepository(TagSetDataSource dataSource,
      AppManager manager) {
    // The current session must be a UserAppSession; any other session type makes the cast below
    // throw ClassCastException.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // The key is the implementation class rather than the TagSetRepository interface, so anything
    // else stored under this name shares the entry, and the cast on return throws if that entry is
    // not a TagSetRepository.
    String name = TagSetRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // Reuse the instance cached in the user session, creating it on first use
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new TagSetRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (TagSetRepository) instance;
  }
}
