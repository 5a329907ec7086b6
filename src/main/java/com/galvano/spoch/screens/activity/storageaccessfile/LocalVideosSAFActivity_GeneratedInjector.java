/*
 * Empty entry point installed in the activity component. The base class casts the component to it
 * once, and since it has no members nothing is injected into the activity.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalVideosSAFActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocalVideosSAFActivity_GeneratedInjector {
}
