/*
 * Dagger members injector that holds one provider per @Inject field of PlaylistVideosFragment. On
 * injectMembers it copies a value from each provider into meetingModeService and mDeviceInfo.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaylistVideosFragment_MembersInjector implements MembersInjector<PlaylistVideosFragment> {
    // The providers are stored raw, so each get result is cast, which is why unchecked and
    // rawtypes warnings are suppressed.
    public final Provider meetingModeServiceProvider;

    public final Provider deviceInfoProvider;

    private PlaylistVideosFragment_MembersInjector(Provider<MeetingModeService> meetingModeServiceProvider,
                                                   Provider<DeviceInfo> deviceInfoProvider) {
        this.meetingModeServiceProvider = meetingModeServiceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void injectMembers(PlaylistVideosFragment instance) {
        instance.meetingModeService = (MeetingModeService) meetingModeServiceProvider.get();
        instance.mDeviceInfo = (DeviceInfo) deviceInfoProvider.get();
    }
}
