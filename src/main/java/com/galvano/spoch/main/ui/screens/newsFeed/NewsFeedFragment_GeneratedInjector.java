/*
 * Hilt entry point in the fragment component; Hilt_NewsFeedFragment casts its generated component
 * to this type and calls inject once on attach.
 */
package com.galvano.spoch.main.ui.screens.newsFeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsFeedFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewsFeedFragment_GeneratedInjector {
    void inject(NewsFeedFragment newsFeedFragment);
}
