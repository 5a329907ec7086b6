/*
 * Hilt entry point in the fragment component. Hilt_AddVideoCommentFragment casts its generated
 * component to this interface in onAttach and calls injectAddVideoCommentFragment once to fill the
 * fragment's injected fields.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddVideoCommentFragment.class)
@GeneratedEntryPoint
public interface AddVideoCommentFragment_GeneratedInjector {
    void injectAddVideoCommentFragment(AddVideoCommentFragment addVideoCommentFragment);
}
