/*
 * Entry point installed in the activity component. Hilt_TagSelectionByVideoTimeFrameActivity casts
 * its component to this type and calls injectActivity() from its context listener.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagSelectionByVideoTimeFrameActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagSelectionByVideoTimeFrameActivity_GeneratedInjector {
  void injectActivity(TagSelectionByVideoTimeFrameActivity activity);
}
