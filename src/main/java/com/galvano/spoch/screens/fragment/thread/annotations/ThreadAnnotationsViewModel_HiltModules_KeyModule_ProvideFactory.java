/*
 * Dagger factory for the key module whose get() returns Boolean.TRUE on every call. The nested
 * InstanceHolder has a private constructor and creates a factory in its static initialiser when
 * the class is first loaded.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadAnnotationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {

        static {
            new ThreadAnnotationsViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
