/*
 * Dagger members injector for the fragment. Each injectMembers call sets the deviceInfo and
 * permissionManager fields from their providers.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditTeamFragment_MembersInjector implements MembersInjector<EditTeamFragment> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  private EditTeamFragment_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public void injectMembers(EditTeamFragment instance) {
    instance.deviceInfo = deviceInfoProvider.get();
    // The provider is typed to the interface, but the field takes PermissionManagerImpl, so the
    // provider must supply that class or this cast throws ClassCastException.
    instance.permissionManager = (PermissionManagerImpl) permissionManagerProvider.get();
  }
}
