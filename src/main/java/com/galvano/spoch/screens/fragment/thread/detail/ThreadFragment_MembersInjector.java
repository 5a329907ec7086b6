/*
 * Dagger members injector for ThreadFragment. It keeps one provider per injected dependency, and
 * injectMembers assigns each matching field of the given fragment from its provider's get. The
 * four assignments are independent of each other. get is called anew on every injection, so
 * whether instances are shared depends on each provider's own scoping.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ThreadFragment_MembersInjector implements MembersInjector<ThreadFragment> {
  public final Provider<MeetingModeService> meetingModeServiceProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  private ThreadFragment_MembersInjector(
      Provider<MeetingModeService> meetingModeServiceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ThreadFragment instance) {
    // The target fields cannot be private, since this class in the same package assigns them
    // directly.
    instance.meetingModeService = meetingModeServiceProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
