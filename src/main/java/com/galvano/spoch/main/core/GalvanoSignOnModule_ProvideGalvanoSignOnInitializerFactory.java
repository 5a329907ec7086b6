/*
 * Wires the sign-on initializer's inputs together for Dagger. The application Context, the
 * Firebase analytics logger and the app-instance-id manager are handed to the
 * GalvanoSignOnInitializer constructor exactly as the providers return them.
 */
package com.galvano.spoch.main.core;

import android.content.Context;

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new GalvanoSignOnInitializer per call, reading its four providers in declaration order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalvanoSignOnModule_ProvideGalvanoSignOnInitializerFactory implements Factory<GalvanoSignOnInitializer> {
  public final Provider<Context> contextProvider;

  public final Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider;

  public final Provider<FirebaseAppInstanceIdManager> appInstanceIdManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  private GalvanoSignOnModule_ProvideGalvanoSignOnInitializerFactory(
      Provider<Context> contextProvider,
      Provider<FirebaseAnalyticsLogger> analyticsLoggerProvider,
      Provider<FirebaseAppInstanceIdManager> appInstanceIdManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.appInstanceIdManagerProvider = appInstanceIdManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public final GalvanoSignOnInitializer get() {
    // The lookups run in this order, so if one provider throws, the later providers are never
    // asked and no initializer is built.
    Context context = contextProvider.get();
    FirebaseAnalyticsLogger analyticsLogger = analyticsLoggerProvider.get();
    FirebaseAppInstanceIdManager appInstanceIdManager = appInstanceIdManagerProvider.get();
    // The initializer receives only whether the device is a tablet, not the DeviceInfo itself.
    DeviceInfo deviceInfo = deviceInfoProvider.get();
    // isTablet is read once at build time, so a later change to that DeviceInfo field does not
    // reach an initializer that was already constructed.
    return new GalvanoSignOnInitializer(context, analyticsLogger, appInstanceIdManager, deviceInfo.isTablet);
  }
}
