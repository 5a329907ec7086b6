/*
 * Assigns a HomeSearchDialog's two injected fields from providers held since construction.
 * injectMembers sets dataService and then analyticsLogger; the dialog uses dataService to load
 * team tags and members.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import com.galvano.spoch.main.domain.getTeamTagsAndMembers.GetTeamTagsAndMembersDataService;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeSearchDialog_MembersInjector implements MembersInjector<HomeSearchDialog> {
  public final Provider<GetTeamTagsAndMembersDataService> dataServiceProvider;

  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  private HomeSearchDialog_MembersInjector(
      Provider<GetTeamTagsAndMembersDataService> dataServiceProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public void injectMembers(HomeSearchDialog instance) {
    // Each call asks the providers again, so whether dialogs share an instance depends on how the
    // bindings are scoped.
    instance.dataService = dataServiceProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
  }
}
