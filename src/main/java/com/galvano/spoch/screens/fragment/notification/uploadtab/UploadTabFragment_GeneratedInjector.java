/*
 * Hilt entry point installed in the fragment component, exposing the method through which that
 * component injects an UploadTabFragment's fields.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UploadTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UploadTabFragment_GeneratedInjector {
  void injectUploadTabFragment(UploadTabFragment uploadTabFragment);
}
