/*
 * Fills the fragment's device info and analytics logger fields from two providers held for the
 * injector's lifetime.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PlaylistItemPlayerFragment_MembersInjector implements MembersInjector<PlaylistItemPlayerFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  private PlaylistItemPlayerFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public void injectMembers(PlaylistItemPlayerFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.deviceInfo = deviceInfoProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
  }
}
