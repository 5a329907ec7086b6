/*
 * Empty Hilt entry point for the video activity, installed in the activity component; since it
 * declares no members, injecting means only casting the component to it.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
  topLevelClass = VideoActivity.class
)
@GeneratedEntryPoint
public interface VideoActivity_GeneratedInjector {
}
