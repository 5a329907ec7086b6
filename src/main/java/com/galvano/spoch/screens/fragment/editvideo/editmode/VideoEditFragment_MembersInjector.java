/*
 * Dagger members injector for the edit fragment. It holds one provider per injected dependency,
 * each stored exactly as passed in. Seven providers cover analytics logging, downloads, device
 * info, selected team, session and the user-team repository. Two of them share the
 * FirebaseAnalyticsLogger type.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoEditFragment_MembersInjector implements MembersInjector<VideoEditFragment> {
  /**
   * This and alternateAnalyticsLoggerProvider have the same type, so only argument position tells
   * them apart; swapping the two arguments would still compile.
   */
  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  public final Provider<SpochDownloadManager> downloadManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<FirebaseAnalyticsLogger> alternateAnalyticsLoggerProvider;

  /**
   * Supplies the repository type that TagAnnotationsAdapter needs to fetch team names.
   */
  public final Provider<UserTeamRepository> userTeamRepositoryProvider;

  /**
   * Private, so instances cannot be built with this constructor from outside the class; the
   * parameter order must match the field assignments below one to one.
   */
  private VideoEditFragment_MembersInjector(
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<SpochDownloadManager> downloadManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseAnalyticsLogger> alternateAnalyticsLoggerProvider,
      Provider<UserTeamRepository> userTeamRepositoryProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.alternateAnalyticsLoggerProvider = alternateAnalyticsLoggerProvider;
    this.userTeamRepositoryProvider = userTeamRepositoryProvider;
  }

}
