package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the two modules. Neither can be instantiated, since each has only a private
 * constructor.
 */
@OriginatingElement
public final class NewsFeedViewModel_HiltModules {
    private NewsFeedViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
