/*
 * Empty entry point installed in the activity component. Hilt_TagSetManagementActivity casts its
 * component to this type when its context first becomes available.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TagSetManagementActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagSetManagementActivity_GeneratedInjector {
}
