/*
 * Fills the fragment's deviceInfo and userSession fields from two providers, fetching a value from
 * each provider on every injectMembers call. The constructor is private, so it cannot be called
 * from outside this class.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu;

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
    "KotlinInternalInJava"
})
public final class TagSettingsPopupMenuDialogFragment_MembersInjector implements MembersInjector<TagSettingsPopupMenuDialogFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<UserSession> userSessionProvider;

  private TagSettingsPopupMenuDialogFragment_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider, Provider<UserSession> userSessionProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(TagSettingsPopupMenuDialogFragment instance) {
    // Whether get() returns a shared or a new instance depends on the provider's binding; this
    // method only assigns what it receives.
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
    instance.userSession = (UserSession) userSessionProvider.get();
  }
}
