/*
 * Fills the injected members of a TagSelectionByVideoTimeFrameDialogFragment from seven providers.
 * injectMembers() first sets the team member data source, device info, selected team manager and
 * user session. It then writes device info and user session a second time from the alternate
 * providers, and finally sets the analytics logger. Because each second write targets the same
 * member as the first, the values from the alternate providers are the ones left on the fragment.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TagSelectionByVideoTimeFrameDialogFragment_MembersInjector implements MembersInjector<TagSelectionByVideoTimeFrameDialogFragment> {
  public final Provider<TeamMemberDataSource> teamMemberDataSourceProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  /**
   * Second DeviceInfo provider. Its value goes through the same injectDeviceInfo() helper as the
   * value from deviceInfoProvider.
   */
  public final Provider<DeviceInfo> alternateDeviceInfoProvider;

  /**
   * Second UserSession provider, passed through the same injectSetUserSession() helper as the
   * first.
   */
  public final Provider<UserSession> alternateUserSessionProvider;

  public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  /**
   * Only stores the seven providers; none is asked for a value until injectMembers() runs.
   */
  private TagSelectionByVideoTimeFrameDialogFragment_MembersInjector(
      Provider<TeamMemberDataSource> teamMemberDataSourceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<DeviceInfo> alternateDeviceInfoProvider,
      Provider<UserSession> alternateUserSessionProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider) {
    this.teamMemberDataSourceProvider = teamMemberDataSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.alternateDeviceInfoProvider = alternateDeviceInfoProvider;
    this.alternateUserSessionProvider = alternateUserSessionProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
  }

  /**
   * The order matters. The first four calls set the same members, in the same order, as
   * TagSelectionByOverallVideoDialogFragment_MembersInjector does, and the next two calls replace
   * two of them.
   */
  @Override
  public void injectMembers(TagSelectionByVideoTimeFrameDialogFragment instance) {
    injectSetTeamMemberDataSource(instance, teamMemberDataSourceProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectSelectedTeamManager(instance, selectedTeamManagerProvider.get());
    injectSetUserSession(instance, userSessionProvider.get());
    // Overwrites the deviceInfo set two lines above. If both providers yield the same instance
    // nothing changes; if they yield instances A and B, the field ends up holding B.
    injectDeviceInfo(instance, alternateDeviceInfoProvider.get());
    // Calls setUserSession() a second time, so that setter runs twice per injection and keeps the
    // alternate provider's value.
    injectSetUserSession(instance, alternateUserSessionProvider.get());
    // Runs last, after both user session and device info have their final values.
    injectSetFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment.teamMemberDataSource")
  public static void injectSetTeamMemberDataSource(
      TagSelectionByVideoTimeFrameDialogFragment instance, TeamMemberDataSource teamMemberDataSource) {
    instance.setTeamMemberDataSource(teamMemberDataSource);
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment.deviceInfo")
  public static void injectDeviceInfo(TagSelectionByVideoTimeFrameDialogFragment instance,
      DeviceInfo deviceInfo) {
    // Plain field write, so neither of the two deviceInfo calls runs any setter logic.
    instance.deviceInfo = deviceInfo;
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment.selectedTeamManager")
  public static void injectSelectedTeamManager(
      TagSelectionByVideoTimeFrameDialogFragment instance, SelectedTeamManager selectedTeamManager) {
    instance.selectedTeamManager = selectedTeamManager;
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment.userSession")
  public static void injectSetUserSession(TagSelectionByVideoTimeFrameDialogFragment instance,
      UserSession userSession) {
    instance.setUserSession(userSession);
  }

  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment.firebaseAnalyticsLogger")
  public static void injectSetFirebaseAnalyticsLogger(
      TagSelectionByVideoTimeFrameDialogFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    // The helper hands the logger to setAnalyticsLogger(), so the fragment receives it through
    // that setter rather than a field named after it.
    instance.setAnalyticsLogger(firebaseAnalyticsLogger);
  }
}
