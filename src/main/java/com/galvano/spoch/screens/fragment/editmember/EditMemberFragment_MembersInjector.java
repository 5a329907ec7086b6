/*
 * Fills EditMemberFragment's injected field: each injectMembers call asks the provider for a
 * DeviceInfo and writes it to the fragment's public deviceInfo field, which the fragment later
 * passes to its list adapter.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditMemberFragment_MembersInjector implements MembersInjector<EditMemberFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  private EditMemberFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(EditMemberFragment instance) {
    instance.deviceInfo = deviceInfoProvider.get();
  }
}
