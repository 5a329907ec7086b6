/*
 * Factory with no providers and no state. Its get returns Boolean.TRUE, so every call yields the
 * same shared boxed constant.
 */
package com.galvano.spoch.main.ui.screens.home.latestPlaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LatestPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        // The instance is created when the holder loads but is not kept
        static {
            new LatestPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        /**
         * The private constructor means the holder is never instantiated. Only its static
         * initializer runs, and that happens when the class loads.
         */
        private InstanceHolder() {
        }
    }
}
