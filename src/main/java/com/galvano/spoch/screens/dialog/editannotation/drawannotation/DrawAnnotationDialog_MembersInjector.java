/*
 * Fills a DrawAnnotationDialog's DeviceInfo field from a provider each time injectMembers runs.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DrawAnnotationDialog_MembersInjector implements MembersInjector<DrawAnnotationDialog> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  private DrawAnnotationDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(DrawAnnotationDialog instance) {
    // The provider is queried on each call, not when the injector is built, so each injection
    // takes whatever the provider returns at that moment.
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
