/*
 * Fills the two DeviceInfo fields of an EditShapeView, deviceInfo and deviceInfo2, from their own
 * providers, in that order, when injectMembers runs.
 */
package com.galvano.spoch.views.widgets;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditShapeView_MembersInjector implements MembersInjector<EditShapeView> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<DeviceInfo> secondDeviceInfoProvider;

  private EditShapeView_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<DeviceInfo> secondDeviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.secondDeviceInfoProvider = secondDeviceInfoProvider;
  }

  @Override
  public void injectMembers(EditShapeView instance) {
    instance.deviceInfo = deviceInfoProvider.get();
    // This must run before setDrawType or attachEditor, because those pass deviceInfo2 to every
    // editor.
    instance.deviceInfo2 = secondDeviceInfoProvider.get();
  }
}
