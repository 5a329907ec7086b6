/*
 * Fills UpdateRoomFragment's two @Inject fields from providers held by the injector. deviceInfo is
 * assigned as provided, while permissionManager comes from a provider of the PermissionManager
 * interface and is narrowed to PermissionManagerImpl.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UpdateRoomFragment_MembersInjector implements MembersInjector<UpdateRoomFragment> {
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<PermissionManager> permissionManagerProvider;

    private UpdateRoomFragment_MembersInjector(Provider<DeviceInfo> provider, Provider<PermissionManager> provider2) {
        this.deviceInfoProvider = provider;
        this.permissionManagerProvider = provider2;
    }

    @Override
    public void injectMembers(UpdateRoomFragment instance) {
        instance.deviceInfo = deviceInfoProvider.get();
        // The cast throws ClassCastException if the bound PermissionManager is any class other
        // than PermissionManagerImpl or a subclass of it.
        instance.permissionManager = (PermissionManagerImpl) permissionManagerProvider.get();
    }
}
