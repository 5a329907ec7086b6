/*
 * Fills the tag management fragment's injected fields. injectMembers takes a DeviceInfo and a
 * UserSession from their providers and assigns them straight to the fragment.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TagManagementDialogFragment_MembersInjector implements MembersInjector<TagManagementDialogFragment> {
  public final Provider deviceInfoProvider;

  public final Provider userSessionProvider;

  private TagManagementDialogFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserSession> userSessionProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(TagManagementDialogFragment instance) {
    instance.deviceInfo = (DeviceInfo) deviceInfoProvider.get();
    instance.userSession = (UserSession) userSessionProvider.get();
  }
}
