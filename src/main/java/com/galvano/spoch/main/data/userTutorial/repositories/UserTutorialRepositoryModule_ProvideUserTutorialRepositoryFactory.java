/*
 * Supplies the tutorial repository and keeps one repository per current user session in that
 * session's lazy container. get() resolves the tutorial remote data source and the app manager,
 * then calls the static method. That method returns the stored UserTutorialRepositoryImpl, or
 * wraps the source in a new one and stores it under the implementation class name. The source is
 * resolved on every request, but only the first request in a session wraps it.
 */
package com.galvano.spoch.main.data.userTutorial.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialRemoteDataSource;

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
public final class UserTutorialRepositoryModule_ProvideUserTutorialRepositoryFactory implements Factory<UserTutorialRepository> {
  public final Provider<UserTutorialRemoteDataSource> sourceProvider;

  public final Provider<AppManager> managerProvider;

  private UserTutorialRepositoryModule_ProvideUserTutorialRepositoryFactory(
      Provider<UserTutorialRemoteDataSource> sourceProvider,
      Provider<AppManager> managerProvider) {
    this.sourceProvider = sourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserTutorialRepository get() {
    return provideUserTutorialRepository(sourceProvider.get(), managerProvider.get());
  }

  public static UserTutorialRepository provideUserTutorialRepository(
      UserTutorialRemoteDataSource source, AppManager manager) {
    // A session that is not a UserAppSession fails this cast with ClassCastException.
    AppSession session = manager.currentSession;
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    // One instance per user session, cached under the implementation's class name
    String name = UserTutorialRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    // A null result, whether from no entry or a stored null, leads to a new repository being
    // built.
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new UserTutorialRepositoryImpl(source);
      instances.put(name, instance);
    }
    // The unchecked cast fails if another type sits under this key.
    return (UserTutorialRepository) instance;
  }
}
