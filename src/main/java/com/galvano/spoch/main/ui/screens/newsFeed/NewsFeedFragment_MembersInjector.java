/*
 * Dagger members injector that fills NewsFeedFragment's deviceInfo field from a provider.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
    public final Provider deviceInfoProvider;

    private NewsFeedFragment_MembersInjector(Provider<DeviceInfo> provider) {
        this.deviceInfoProvider = provider;
    }

    @Override
    public void injectMembers(NewsFeedFragment instance) {
        // The provider is called on every injection; whether the same DeviceInfo comes back
        // depends on the binding's scope.
        instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
    }
}
