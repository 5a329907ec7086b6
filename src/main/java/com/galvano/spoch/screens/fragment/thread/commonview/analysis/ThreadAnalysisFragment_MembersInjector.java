/*
 * Fills ThreadAnalysisFragment's three @Inject fields from Dagger providers. create keeps one
 * Provider per dependency. injectMembers takes a value from each provider in turn (repository,
 * meeting-mode service, device info) and assigns it through the static inject methods, which can
 * also set a single field. The fields must be filled before onCreateView, which reads
 * meetingModeService, and before initAdapter, which reads deviceInfo.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.threadAnalysis.repositories.ThreadAnalysisRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ThreadAnalysisFragment_MembersInjector implements MembersInjector<ThreadAnalysisFragment> {
  public final Provider<ThreadAnalysisRepository> repositoryProvider;

  public final Provider<MeetingModeService> meetingModeProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ThreadAnalysisFragment_MembersInjector(
      Provider<ThreadAnalysisRepository> repositoryProvider,
      Provider<MeetingModeService> meetingModeProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.meetingModeProvider = meetingModeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<ThreadAnalysisFragment> create(
      Provider<ThreadAnalysisRepository> repositoryProvider,
      Provider<MeetingModeService> meetingModeProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ThreadAnalysisFragment_MembersInjector(repositoryProvider, meetingModeProvider, deviceInfoProvider);
  }

  public static void injectThreadAnalysisRepository(ThreadAnalysisFragment instance,
      ThreadAnalysisRepository threadAnalysisRepository) {
    instance.threadAnalysisRepository = threadAnalysisRepository;
  }

  public static void injectMeetingModeService(ThreadAnalysisFragment instance,
      MeetingModeService meetingModeService) {
    instance.meetingModeService = meetingModeService;
  }

  public static void injectDeviceInfo(ThreadAnalysisFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Each get call happens at injection time, so the fragment keeps whatever the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(ThreadAnalysisFragment instance) {
    injectThreadAnalysisRepository(instance, repositoryProvider.get());
    injectMeetingModeService(instance, meetingModeProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }
}
