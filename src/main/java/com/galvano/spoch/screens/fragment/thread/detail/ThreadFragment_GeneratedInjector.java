/*
 * Hilt entry point that the fragment component implements, so a ThreadFragment passed to inject
 * gets its dependencies filled in. Its annotations install it in FragmentComponent and record
 * ThreadFragment as its origin.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point generated for {@code com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ThreadFragment.class
)
@GeneratedEntryPoint
public interface ThreadFragment_GeneratedInjector {
    void inject(ThreadFragment unprefixedThreadFragment);
}
