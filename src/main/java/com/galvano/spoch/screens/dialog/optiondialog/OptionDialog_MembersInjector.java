/*
 * Fills OptionDialog's injected fields from providers; only deviceInfo is filled here.
 */
package com.galvano.spoch.screens.dialog.optiondialog;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OptionDialog_MembersInjector implements MembersInjector<OptionDialog> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  private OptionDialog_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(OptionDialog instance) {
    // The provider is asked on every call, so the instance gets whatever value the provider
    // returns at that moment.
    instance.deviceInfo = deviceInfoProvider.get();
  }

}
