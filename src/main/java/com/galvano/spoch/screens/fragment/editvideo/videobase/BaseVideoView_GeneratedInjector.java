/*
 * Hilt entry point installed in the fragment component. Hilt_BaseVideoView casts its component to
 * this type and calls injectFragment to fill BaseVideoView's injected fields.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseVideoView.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface BaseVideoView_GeneratedInjector {
    void injectFragment(BaseVideoView baseVideoView);
}
