/*
 * Injects HomeFragment's dependencies from eleven providers, one per field. Providers are stored
 * by the constructor and only resolved when injectMembers runs, which sets each field to the value
 * its provider returns. Whether two fragments share an instance therefore depends on each
 * provider's scope, not on this class.
 */
package com.galvano.spoch.screens.fragment.home;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.getTeamAndMembers.GetTeamAndMembersDataService;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.newsFeed.NewsFeedDataService;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.networks.services.NotificationSummaryService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.realm.RealmConfiguration;

@QualifierMetadata({})
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // Each provider below backs the HomeFragment field with the matching name in injectMembers.
  public final Provider<GetTeamAndMembersDataService> teamAndMembersDataServiceProvider;

  public final Provider<MeetingModeService> meetingModeServiceProvider;

  public final Provider<NewsFeedDataService> newsFeedDataServiceProvider;

  public final Provider<NewsService> newsServiceProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<RealmConfiguration> realmConfigurationProvider;

  public final Provider<NotificationSummaryService> notificationSummaryServiceProvider;

  public final Provider<SelectedTeamManager> selectedTeamManagerProvider;

  // Only stores the providers; no dependency is created until injectMembers is called.
  private HomeFragment_MembersInjector(Provider<GetTeamAndMembersDataService> teamAndMembersDataServiceProvider, Provider<MeetingModeService> meetingModeServiceProvider, Provider<NewsFeedDataService> newsFeedDataServiceProvider, Provider<NewsService> newsServiceProvider, Provider<PermissionManager> permissionManagerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider, Provider<UserSession> userSessionProvider, Provider<RealmConfiguration> realmConfigurationProvider, Provider<NotificationSummaryService> notificationSummaryServiceProvider, Provider<SelectedTeamManager> selectedTeamManagerProvider) {
    this.teamAndMembersDataServiceProvider = teamAndMembersDataServiceProvider;
    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.newsFeedDataServiceProvider = newsFeedDataServiceProvider;
    this.newsServiceProvider = newsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userSessionProvider = userSessionProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.notificationSummaryServiceProvider = notificationSummaryServiceProvider;
    this.selectedTeamManagerProvider = selectedTeamManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are filled in declaration order, so a provider that fails stops injection and leaves
    // the later fields unset.
    instance.teamAndMembersService = teamAndMembersDataServiceProvider.get();
    instance.meetingModeService = meetingModeServiceProvider.get();
    instance.newsFeedDataService = newsFeedDataServiceProvider.get();
    instance.newsService = newsServiceProvider.get();
    // The provider is typed as the interface but the field holds the implementation, so a provider
    // returning any other PermissionManager throws ClassCastException here.
    instance.permissionManager = (PermissionManagerImpl) permissionManagerProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.realmConfiguration = realmConfigurationProvider.get();
    instance.notificationSummaryService = notificationSummaryServiceProvider.get();
    instance.selectedTeamManager = selectedTeamManagerProvider.get();
  }
}
