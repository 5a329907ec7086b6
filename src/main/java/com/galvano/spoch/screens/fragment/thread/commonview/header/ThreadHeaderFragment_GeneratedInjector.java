/*
 * Hilt entry point installed in FragmentComponent. Hilt_ThreadHeaderFragment casts its component
 * to this type and calls injectFragment once, on first attach, to fill the fragment's injected
 * fields.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThreadHeaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThreadHeaderFragment_GeneratedInjector {
  void injectFragment(ThreadHeaderFragment threadHeaderFragment);
}
