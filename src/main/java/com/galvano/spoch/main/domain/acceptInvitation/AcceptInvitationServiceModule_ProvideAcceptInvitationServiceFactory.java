/*
 * Supplies the AcceptInvitationService as one instance per session. The static provide method
 * reads the current UserAppSession's LazyContainer, a map keyed by class name, and returns the
 * stored AcceptInvitationServiceImpl or creates and stores one from the repository. get only
 * resolves the two providers and delegates.
 */
package com.galvano.spoch.main.domain.acceptInvitation;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.acceptInvitation.repository.AcceptInvitationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptInvitationServiceModule_ProvideAcceptInvitationServiceFactory implements Factory<AcceptInvitationService> {
    public final Provider<AppManager> appManagerProvider;
    public final Provider<AcceptInvitationRepository> repositoryProvider;
    
    private AcceptInvitationServiceModule_ProvideAcceptInvitationServiceFactory(Provider<AppManager> appManagerProvider, Provider<AcceptInvitationRepository> repositoryProvider) {
        this.appManagerProvider = appManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }
    
    // Returns the session's cached service, creating and caching it on first use
    public static AcceptInvitationService provideAcceptInvitationService(AppManager manager, AcceptInvitationRepository repository) {
        AppSession session = manager.currentSession;
        // This cast fails with ClassCastException unless the current session is a UserAppSession.
        LazyContainer container = ((UserAppSession) session).lazyContainer;
        // The implementation's class name is the key, so each container holds at most one service
        // under it. A different object stored under the same name would fail the cast below.
        String name = AcceptInvitationServiceImpl.class.getName();
        LinkedHashMap instances = container.instances;
        Object service = instances.get(name);
        if (service == null) {
            // The repository argument only matters on this first creation; later calls ignore the
            // repository they are given.
            service = new AcceptInvitationServiceImpl(repository);
            instances.put(name, service);
        }
        return (AcceptInvitationService) service;
    }
    
    @Override
    public AcceptInvitationService get() {
        return provideAcceptInvitationService(appManagerProvider.get(), repositoryProvider.get());
    }
}
