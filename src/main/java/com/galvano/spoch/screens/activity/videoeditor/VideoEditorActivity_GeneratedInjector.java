/*
 * An empty entry point installed in the activity component and tied to VideoEditorActivity,
 * through which Hilt injects that activity.
 */
package com.galvano.spoch.screens.activity.videoeditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VideoEditorActivity.class)
public interface VideoEditorActivity_GeneratedInjector {
}
