/*
 * Dagger members injector for the dialog: it holds a DeviceInfo provider and, in injectMembers,
 * assigns the provider's value to the dialog's deviceInfo field.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditThreadDetailDialog_MembersInjector implements MembersInjector<EditThreadDetailDialog> {
    public final Provider<DeviceInfo> deviceInfoProvider;

    private EditThreadDetailDialog_MembersInjector(
            Provider<DeviceInfo> deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void injectMembers(EditThreadDetailDialog instance) {
        // This must happen before adjustDialogSize runs, since that method reads
        // deviceInfo.isTablet; Hilt injects fragments when they attach.
        instance.deviceInfo = deviceInfoProvider.get();
    }
}
