package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface NewsFeedFragment_GeneratedInjector {
    /**
     * Called from both onAttach overloads, at most once per fragment instance.
     */
    void inject(NewsFeedFragment newsFeedFragment);
}
