/*
 * Supplies the AcceptInvitationRepository for the current user session by wrapping the data source
 * from sourceProvider in an AcceptInvitationRepositoryImpl. The static provide method keeps one
 * instance per session in the session's lazy container under the implementation's class name.
 * Repeated get() calls within a session therefore return the same object, and the data source
 * passed on those later calls is ignored.
 */
package com.galvano.spoch.main.data.acceptInvitation.repository;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.acceptInvitation.dataSource.AcceptInvitationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptInvitationRepositoryModule_ProvideAcceptInvitationRepositoryFactory implements Factory {
  public final Provider<AcceptInvitationDataSource> sourceProvider;

  public final Provider<AppManager> managerProvider;

  private AcceptInvitationRepositoryModule_ProvideAcceptInvitationRepositoryFactory(
      Provider<AcceptInvitationDataSource> sourceProvider, Provider<AppManager> managerProvider) {
    this.sourceProvider = sourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return provideAcceptInvitationRepository(sourceProvider.get(), managerProvider.get());
  }

  public static AcceptInvitationRepository provideAcceptInvitationRepository(
      AcceptInvitationDataSource source, AppManager manager) {
    AppSession session = manager.currentSession;
    // The current session must be a UserAppSession; otherwise the cast throws ClassCastException,
    // and a null session throws NullPointerException.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AcceptInvitationRepositoryImpl.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new AcceptInvitationRepositoryImpl(source);
      instances.put(name, instance);
    }
    // If some other object was stored under this key, this cast throws ClassCastException.
    return (AcceptInvitationRepository) instance;
  }
}
