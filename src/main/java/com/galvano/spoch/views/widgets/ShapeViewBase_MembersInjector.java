/*
 * Gives a ShapeViewBase its DeviceInfo: injectMembers takes a value from the held provider and
 * assigns it straight to the public field.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShapeViewBase_MembersInjector implements MembersInjector<ShapeViewBase> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  private ShapeViewBase_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(ShapeViewBase instance) {
    // Calls get() once per injection, so each view gets whatever the provider returns at that
    // moment.
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
