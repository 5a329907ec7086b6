/*
 * Declares a Hilt entry point, installed in the view component, whose single method injects a
 * ShapeViewBase's fields.
 */
package com.galvano.spoch.views.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShapeViewBase.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ShapeViewBase_GeneratedInjector {
  void injectShapeViewBase(ShapeViewBase shapeViewBase);
}
