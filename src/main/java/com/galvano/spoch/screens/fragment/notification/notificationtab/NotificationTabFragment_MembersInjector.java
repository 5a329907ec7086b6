/*
 * Fills the two @Inject fields of NotificationTabFragment, realmConfiguration and summaryService,
 * from providers supplied when the injector is built.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import com.galvano.spoch.networks.services.NotificationSummaryService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.realm.RealmConfiguration;

@QualifierMetadata
@DaggerGenerated
public final class NotificationTabFragment_MembersInjector implements MembersInjector<NotificationTabFragment> {
    /**
     * Raw Provider fields; their values are cast back to the expected types on injection.
     */
    public final Provider realmConfigurationProvider;
    public final Provider summaryServiceProvider;

    private NotificationTabFragment_MembersInjector(Provider<RealmConfiguration> realmConfigurationProvider, Provider<NotificationSummaryService> summaryServiceProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.summaryServiceProvider = summaryServiceProvider;
    }

    @Override
    public void injectMembers(NotificationTabFragment notificationTabFragment) {
        // Each call asks its provider anew, so whether the fragment shares an instance with other
        // objects depends on the provider's binding scope.
        notificationTabFragment.realmConfiguration = (RealmConfiguration) this.realmConfigurationProvider.get();
        notificationTabFragment.summaryService = (NotificationSummaryService) this.summaryServiceProvider.get();
    }
}
