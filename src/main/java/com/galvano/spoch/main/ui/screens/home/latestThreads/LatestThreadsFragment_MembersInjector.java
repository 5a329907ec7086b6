/*
 * Dagger members injector that fills the deviceInfo field of a LatestThreadsFragment from a
 * DeviceInfo provider; its constructor is private, so it cannot be created from outside the class.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import com.galvano.spoch.main.core.DeviceInfo;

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
    "KotlinInternalInJava",
    "cast"
})
public final class LatestThreadsFragment_MembersInjector implements MembersInjector<LatestThreadsFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  private LatestThreadsFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(LatestThreadsFragment instance) {
    // get() is called on every injection, so whether fragments share one DeviceInfo depends on how
    // the provider is bound.
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
