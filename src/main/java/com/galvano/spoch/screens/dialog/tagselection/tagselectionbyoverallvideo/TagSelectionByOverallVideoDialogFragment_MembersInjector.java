/*
 * Fills the four injected members of a TagSelectionByOverallVideoDialogFragment from providers
 * stored at construction. injectMembers() asks each provider for a value in a fixed order and
 * passes it to a static helper. Two helpers go through setters on the fragment and two write its
 * fields directly. Each helper can also be called on its own to set a single member.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TagSelectionByOverallVideoDialogFragment_MembersInjector implements MembersInjector<TagSelectionByOverallVideoDialogFragment> {
  public final Provider<TeamMemberDataSource> teamMemberDataSourceProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers() runs.
   */
  private TagSelectionByOverallVideoDialogFragment_MembersInjector(
      Provider<TeamMemberDataSource> teamMemberDataSourceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SelectedTeamManager> selectedTeamManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.teamMemberDataSourceProvider = teamMemberDataSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Each get() runs at injection time, so the fragment receives whatever its binding yields at
   * that moment.
   */
  @Override
  public void injectMembers(TagSelectionByOverallVideoDialogFragment instance) {
    injectSetTeamMemberDataSource(instance, teamMemberDataSourceProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectSelectedTeamManager(instance, selectedTeamManagerProvider.get());
    injectSetUserSession(instance, userSessionProvider.get());
  }

  /**
   * Goes through the setter rather than the field, so any logic in setTeamMemberDataSource runs
   * during injection.
   */
  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment.teamMemberDataSource")
  public static void injectSetTeamMemberDataSource(
      TagSelectionByOverallVideoDialogFragment instance, TeamMemberDataSource teamMemberDataSource) {
    instance.setTeamMemberDataSource(teamMemberDataSource);
  }

  /**
   * Plain field write, so the field must be reachable from this package and no setter logic runs.
   */
  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment.deviceInfo")
  public static void injectDeviceInfo(TagSelectionByOverallVideoDialogFragment instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Also a direct field write, like deviceInfo.
   */
  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment.selectedTeamManager")
  public static void injectSelectedTeamManager(
      TagSelectionByOverallVideoDialogFragment instance, SelectedTeamManager selectedTeamManager) {
    instance.selectedTeamManager = selectedTeamManager;
  }

  /**
   * Assigned through setUserSession, so any logic in that setter runs during injection, as with
   * the data source.
   */
  @InjectedFieldSignature("com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment.userSession")
  public static void injectSetUserSession(TagSelectionByOverallVideoDialogFragment instance,
      UserSession userSession) {
    instance.setUserSession(userSession);
  }
}
