/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects a DrawAnnotationActivity's fields; Hilt_DrawAnnotationActivity$1 casts the component to
 * this type and calls inject.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawAnnotationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DrawAnnotationActivity_GeneratedInjector {
  void inject(DrawAnnotationActivity drawAnnotationActivity);
}
