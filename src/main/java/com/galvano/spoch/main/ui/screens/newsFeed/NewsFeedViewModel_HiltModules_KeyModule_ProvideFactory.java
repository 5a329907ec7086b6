/*
 * Dagger factory whose get returns Boolean.TRUE on every call, so every caller receives the same
 * boxed value. The nested InstanceHolder has a private constructor and builds a factory in its
 * static initializer.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewsFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new NewsFeedViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
