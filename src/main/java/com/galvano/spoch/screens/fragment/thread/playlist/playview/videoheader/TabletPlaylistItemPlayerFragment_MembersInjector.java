/*
 * A Dagger members injector for TabletPlaylistItemPlayerFragment that holds providers for device
 * info and the analytics logger.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TabletPlaylistItemPlayerFragment_MembersInjector implements MembersInjector<TabletPlaylistItemPlayerFragment> {
    /**
     * Each provider's get call yields an instance from the dependency graph for the matching
     * fragment field.
     */
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    private TabletPlaylistItemPlayerFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    }

    @Override
    public void injectMembers(TabletPlaylistItemPlayerFragment instance) {
    }
}
