/*
 * Declares an empty entry point on the fragment component. Hilt_PlaylistFragmentNew casts its
 * component to this type on attach.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlaylistFragmentNew.class)
public interface PlaylistFragmentNew_GeneratedInjector {
}
