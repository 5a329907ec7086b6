/*
 * Fills LatestPlaylistFragment's deviceInfo field from a DeviceInfo provider. Each injectMembers
 * call asks the provider again, so whether fragments share one DeviceInfo depends on the provider,
 * not on this class.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LatestPlaylistFragment_MembersInjector implements MembersInjector<LatestPlaylistFragment> {
    public final Provider<DeviceInfo> deviceInfoProvider;

    private LatestPlaylistFragment_MembersInjector(Provider<DeviceInfo> provider) {
        this.deviceInfoProvider = provider;
    }

    public void injectMembers(LatestPlaylistFragment latestPlaylistFragment) {
        latestPlaylistFragment.deviceInfo = this.deviceInfoProvider.get();
    }
}
