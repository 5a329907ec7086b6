/*
 * Fills MemberSearchDialog's deviceInfo field from a provider, fetching a value on each
 * injectMembers call.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Injects the {@link DeviceInfo} of {@link MemberSearchDialog}
 */

@QualifierMetadata
@DaggerGenerated
public final class MemberSearchDialog_MembersInjector implements MembersInjector<MemberSearchDialog> {

    public final Provider<DeviceInfo> deviceInfoProvider;

    private MemberSearchDialog_MembersInjector(
            final Provider<DeviceInfo> deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void injectMembers(final MemberSearchDialog instance) {
        // get() runs once per injection; whether every dialog receives the same DeviceInfo depends
        // on how the provider is bound.
        instance.deviceInfo = deviceInfoProvider.get();
    }
}
