/*
 * Fills the deviceInfo field of a TagSetManagementFragment from one provider, reading it again on
 * every injectMembers call.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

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
public final class TagSetManagementFragment_MembersInjector implements MembersInjector<TagSetManagementFragment> {
  // Stored raw; the constructor accepts a typed provider, and injectMembers casts the result.
  public final Provider deviceInfoProvider;

  private TagSetManagementFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(TagSetManagementFragment instance) {
    // Whether repeated calls give the same DeviceInfo depends on the binding behind the provider.
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
  }
}
