/*
 * Dagger factory that builds a LatestThreadsViewModel from three providers: the Application, a
 * MeetingModeService and a ThreadPreviewService. The providers are stored at construction and are
 * asked again on every get(), so each call returns a new view model.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import android.app.Application;

import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.threadPreview.ThreadPreviewService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LatestThreadsViewModel_Factory implements Factory<LatestThreadsViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MeetingModeService> meetingModeServiceProvider;

  public final Provider<ThreadPreviewService> threadPreviewServiceProvider;

  private LatestThreadsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MeetingModeService> meetingModeServiceProvider,
      Provider<ThreadPreviewService> threadPreviewServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.meetingModeServiceProvider = meetingModeServiceProvider;
    this.threadPreviewServiceProvider = threadPreviewServiceProvider;
  }

  @Override
  public final LatestThreadsViewModel get() {
    // Arguments go in constructor order (application, meeting mode service, thread preview
    // service); the order here must follow the LatestThreadsViewModel constructor if it changes.
    return new LatestThreadsViewModel(applicationProvider.get(), meetingModeServiceProvider.get(), threadPreviewServiceProvider.get());
  }
}
