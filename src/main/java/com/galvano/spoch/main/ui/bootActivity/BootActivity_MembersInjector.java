/*
 * Performs Dagger field injection on a BootActivity. It holds one provider per injected dependency
 * and, in injectMembers, pulls a value from each one. It writes each value straight into the
 * matching activity field through a static helper. Instances are made through create. The static
 * helpers can also be called on their own to set a single field.
 */
package com.galvano.spoch.main.ui.bootActivity;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager;
import com.galvano.spoch.main.data.noAuth.repositories.NoAuthRepository;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BootActivity_MembersInjector implements MembersInjector<BootActivity> {
  /**
   * Each provider is queried once per injectMembers call, so the activity receives whatever the
   * provider returns at injection time.
   */
  public final Provider<AppManager> appManagerProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  public final Provider<NoAuthRepository> noAuthRepositoryProvider;

  public final Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider;

  private BootActivity_MembersInjector(Provider<AppManager> appManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<NoAuthRepository> noAuthRepositoryProvider,
      Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider) {
    this.appManagerProvider = appManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    this.noAuthRepositoryProvider = noAuthRepositoryProvider;
    this.firebaseAppInstanceIdManagerProvider = firebaseAppInstanceIdManagerProvider;
  }

  /**
   * create is the only route to an instance because the constructor is private. The providers are
   * stored as given.
   */
  public static MembersInjector<BootActivity> create(Provider<AppManager> appManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<NoAuthRepository> noAuthRepositoryProvider,
      Provider<FirebaseAppInstanceIdManager> firebaseAppInstanceIdManagerProvider) {
    return new BootActivity_MembersInjector(appManagerProvider, deviceInfoProvider, firebaseAnalyticsLoggerProvider, noAuthRepositoryProvider, firebaseAppInstanceIdManagerProvider);
  }

  /**
   * Fields are set in this fixed order: app manager, device info, analytics logger, no-auth
   * repository, app instance id manager. A provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(BootActivity instance) {
    injectAppManager(instance, appManagerProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectNoAuthRepository(instance, noAuthRepositoryProvider.get());
    injectFirebaseAppInstanceIdManager(instance, firebaseAppInstanceIdManagerProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes. The helper assigns the field
   * directly, so the field must stay visible from this package.
   */
  @InjectedFieldSignature("com.galvano.spoch.main.ui.bootActivity.BootActivity.appManager")
  public static void injectAppManager(BootActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.galvano.spoch.main.ui.bootActivity.BootActivity.deviceInfo")
  public static void injectDeviceInfo(BootActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * The value goes into the field named analyticsLogger, which is not named after its
   * FirebaseAnalyticsLogger type. The annotation string must keep matching that field name.
   */
  @InjectedFieldSignature("com.galvano.spoch.main.ui.bootActivity.BootActivity.analyticsLogger")
  public static void injectAnalyticsLogger(BootActivity instance,
      FirebaseAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  @InjectedFieldSignature("com.galvano.spoch.main.ui.bootActivity.BootActivity.noAuthRepository")
  public static void injectNoAuthRepository(BootActivity instance,
      NoAuthRepository noAuthRepository) {
    instance.noAuthRepository = noAuthRepository;
  }

  /**
   * Like the other helpers, this overwrites the field unconditionally, including with null if null
   * is passed.
   */
  @InjectedFieldSignature("com.galvano.spoch.main.ui.bootActivity.BootActivity.firebaseAppInstanceIdManager")
  public static void injectFirebaseAppInstanceIdManager(BootActivity instance,
      FirebaseAppInstanceIdManager firebaseAppInstanceIdManager) {
    instance.firebaseAppInstanceIdManager = firebaseAppInstanceIdManager;
  }
}
