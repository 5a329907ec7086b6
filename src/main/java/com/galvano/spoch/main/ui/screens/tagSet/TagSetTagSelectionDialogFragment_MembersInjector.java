/*
 * Fills the deviceInfo and userSession fields of a TagSetTagSelectionDialogFragment from two
 * providers, reading both again on every injectMembers call.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;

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
public final class TagSetTagSelectionDialogFragment_MembersInjector implements MembersInjector<TagSetTagSelectionDialogFragment> {
  // Stored raw; the constructor fixes the typed providers, and injectMembers casts each value
  // back.
  public final Provider deviceInfoProvider;

  public final Provider userSessionProvider;

  private TagSetTagSelectionDialogFragment_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider, Provider<UserSession> userSessionProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(TagSetTagSelectionDialogFragment instance) {
    // Assigned in this order. Whether repeated calls share an instance depends on the binding
    // behind each provider.
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
    instance.userSession = (UserSession) userSessionProvider.get();
  }
}
