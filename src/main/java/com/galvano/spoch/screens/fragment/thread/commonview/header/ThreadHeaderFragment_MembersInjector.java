/*
 * Fills ThreadHeaderFragment's injected fields from Dagger providers. Each field has its own
 * Provider, all supplied together through the constructor, and injectMembers assigns every field
 * by calling that provider's get(). Whether get() returns a shared or a fresh object depends on
 * how each type is bound, not on this class.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.thread.ThreadUseCase;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsManager;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThreadHeaderFragment_MembersInjector implements MembersInjector<ThreadHeaderFragment> {
  // Each provider matches the fragment field of the same type that injectMembers assigns.
  public final Provider<SpochDownloadManager> downloadManagerProvider;

  public final Provider<UserTutorialRepository> tutorialRepositoryProvider;

  public final Provider<UserTeamRepository> teamRepositoryProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<AiSummaryAnalyticsManager> aiSummaryAnalyticsProvider;

  public final Provider<ThreadUseCase> threadUseCaseProvider;

  public final Provider<MeetingModeService> meetingModeServiceProvider;

  // The constructor is private, so instances cannot be created with new outside this class. The
  // seven providers are stored in the order they are passed.
  private ThreadHeaderFragment_MembersInjector(
      Provider<SpochDownloadManager> downloadManagerProvider,
      Provider<UserTutorialRepository> tutorialRepositoryProvider,
      Provider<UserTeamRepository> teamRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AiSummaryAnalyticsManager> aiSummaryAnalyticsProvider,
      Provider<ThreadUseCase> threadUseCaseProvider,
      Provider<MeetingModeService> meetingModeServiceProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.aiSummaryAnalyticsProvider = aiSummaryAnalyticsProvider;
    this.threadUseCaseProvider = threadUseCaseProvider;
    this.meetingModeServiceProvider = meetingModeServiceProvider;
  }

  @Override
  public void injectMembers(ThreadHeaderFragment instance) {
    // Every field is assigned on each call, overwriting earlier values, so injecting the same
    // fragment twice replaces all seven references. Hilt_ThreadHeaderFragment's injected flag
    // keeps injection to once per instance.
    instance.downloadManager = downloadManagerProvider.get();
    instance.tutorialRepository = tutorialRepositoryProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.aiSummaryAnalyticsManager = aiSummaryAnalyticsProvider.get();
    instance.threadUseCase = threadUseCaseProvider.get();
    instance.meetingModeService = meetingModeServiceProvider.get();
  }
}
