/*
 * Holds one Dagger provider per preview fragment dependency, handed in through the private
 * constructor. These are an analytics logger, a download manager, a user team repository, device
 * info and a second analytics logger provider kept as the event logger. The fields use raw
 * Provider types, so the constructor's typed parameters are the only place the dependency types
 * are stated.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  public final Provider analyticsLoggerProvider;

  public final Provider downloadManagerProvider;

  public final Provider userTeamRepositoryProvider;

  public final Provider deviceInfoProvider;

  public final Provider eventLoggerProvider;

  /**
   * The first and last parameters are both FirebaseAnalyticsLogger providers, so swapping them
   * would still compile; argument order alone decides which field gets which.
   */
  private VideoPreviewFragment_MembersInjector(
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<SpochDownloadManager> downloadManagerProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FirebaseAnalyticsLogger> eventLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
  }
}
