/*
 * Fills RoomFragment's two injected fields, deviceInfo and meetingModeService, from their
 * providers. Each injectMembers call reads both providers again.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<MeetingModeService> meetingModeServiceProvider;

  private RoomFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<MeetingModeService> meetingModeServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.meetingModeServiceProvider = meetingModeServiceProvider;
  }

  @Override
  public void injectMembers(RoomFragment instance) {
    // Both fields must be set before RoomFragment.onCreateView, which passes deviceInfo to the
    // adapter and subscribes to meetingModeService.
    instance.deviceInfo = deviceInfoProvider.get();
    instance.meetingModeService = meetingModeServiceProvider.get();
  }

}
