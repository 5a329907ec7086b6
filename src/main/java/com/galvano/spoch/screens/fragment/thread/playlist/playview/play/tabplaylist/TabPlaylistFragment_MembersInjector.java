/*
 * Fills a TabPlaylistFragment's meetingModeService and deviceInfo fields from two providers each
 * time injectMembers runs. The constructor is private, so only code inside this class can create
 * an instance.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TabPlaylistFragment_MembersInjector implements  MembersInjector<TabPlaylistFragment> {

  public final Provider<MeetingModeService> meetingModeServiceProvider;
  public final Provider<DeviceInfo> deviceInfoProvider;

  private TabPlaylistFragment_MembersInjector(Provider<MeetingModeService> meetingModeServiceProvider, Provider<DeviceInfo> deviceInfoProvider) {

    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(TabPlaylistFragment instance) {
    instance.meetingModeService = meetingModeServiceProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
