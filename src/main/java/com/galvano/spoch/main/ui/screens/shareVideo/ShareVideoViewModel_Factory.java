/*
 * Builds a ShareVideoViewModel for Dagger, asking each of three providers for a value on every get
 * call and passing the service, analytics manager and context in that order. The constructor is
 * private, so instances come only from within this class.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import android.content.Context;

import com.galvano.spoch.main.domain.shareVideo.ShareVideoService;
import com.galvano.spoch.main.ui.screens.shareVideo.analytics.ShareVideoAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareVideoViewModel_Factory implements Factory<ShareVideoViewModel> {
  /**
   * Providers are read only in get, never at construction, so dependencies are resolved each time
   * a view model is built.
   */
  public final Provider<ShareVideoService> serviceProvider;

  public final Provider<ShareVideoAnalyticsManager> analyticsManagerProvider;

  public final Provider<Context> contextProvider;

  private ShareVideoViewModel_Factory(Provider<ShareVideoService> serviceProvider,
      Provider<ShareVideoAnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ShareVideoViewModel get() {
    return new ShareVideoViewModel(serviceProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }
}
