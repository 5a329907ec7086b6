/*
 * Hilt entry point, installed in the fragment component, through which that component injects
 * DownloadFragment's members.
 */
package com.galvano.spoch.screens.fragment.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DownloadFragment.class
)
@GeneratedEntryPoint
public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
