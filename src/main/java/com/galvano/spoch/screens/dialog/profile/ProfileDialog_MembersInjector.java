/*
 * Dagger members injector that assigns ProfileDialog's two @Inject fields from their providers.
 */
package com.galvano.spoch.screens.dialog.profile;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileDialog_MembersInjector implements MembersInjector<ProfileDialog> {
  /**
   * There is one provider per injected field, and get() is called on each one at every
   * injectMembers call, so whether dialogs share an instance depends on how the provider is
   * scoped.
   */
  public final Provider<MeetingModeService> meetingModeServiceProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  private ProfileDialog_MembersInjector(Provider<MeetingModeService> meetingModeServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(ProfileDialog instance) {
    // The fields are written directly, so injection must happen before onCreateView reads
    // deviceInfo and meetingModeService.
    instance.meetingModeService = meetingModeServiceProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
