/*
 * Hilt entry point in `FragmentComponent`; `Hilt_ThreadCommentsFragment` casts its component to
 * this interface and calls `inject` on the first attach.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ThreadCommentsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ThreadCommentsFragment_GeneratedInjector {
   void inject(ThreadCommentsFragment fragment);
}
