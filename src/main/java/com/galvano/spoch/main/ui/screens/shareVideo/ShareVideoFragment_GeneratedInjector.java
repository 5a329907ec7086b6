/*
 * An empty Hilt entry point for ShareVideoFragment, installed in FragmentComponent; the fragment
 * base casts its component to it.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShareVideoFragment.class)
@InstallIn(FragmentComponent.class) @GeneratedEntryPoint
public interface ShareVideoFragment_GeneratedInjector {
}
