/*
 * Empty Hilt entry point installed in the fragment component and tied to
 * ThreadAnnotationPreviewsFragment. The base class casts the generated component to this type when
 * attaching.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ThreadAnnotationPreviewsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ThreadAnnotationPreviewsFragment_GeneratedInjector {
}
