/*
 * Supplies the key module's Boolean binding for the thread activity stats view model, returning
 * Boolean.TRUE on every get call.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadActivityStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Loading this holder class creates one factory instance, which it does not keep.
     */
    public static final class InstanceHolder {
        static {
            new ThreadActivityStatsViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
