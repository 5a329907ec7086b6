/*
 * Dagger factory that builds VideoUtilImpl from a CoroutineScope provider and a DeviceInfo
 * provider. Nothing is cached here, so any scoping of VideoUtilImpl is left to whatever holds the
 * factory.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.main.core.DeviceInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VideoUtilImpl_Factory implements Factory<VideoUtilImpl> {
    public final Provider<CoroutineScope> scopeProvider;

    public final Provider<DeviceInfo> deviceInfoProvider;

    private VideoUtilImpl_Factory(Provider<CoroutineScope> scopeProvider,
                                  Provider<DeviceInfo> deviceInfoProvider) {
        this.scopeProvider = scopeProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public VideoUtilImpl get() {
        // Each call asks both providers again, scope first and then device info, and returns a new
        // instance.
        return new VideoUtilImpl(scopeProvider.get(), deviceInfoProvider.get());
    }
}
