package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThreadAnalysisFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThreadAnalysisFragment_GeneratedInjector {
  void injectFragment(ThreadAnalysisFragment fragment);
}
