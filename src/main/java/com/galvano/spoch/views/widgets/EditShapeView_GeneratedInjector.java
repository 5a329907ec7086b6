/*
 * Hilt entry point, installed in the view component, through which an EditShapeView receives its
 * injected DeviceInfo fields.
 */
package com.galvano.spoch.views.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = EditShapeView.class
)
public interface EditShapeView_GeneratedInjector {
  void injectEditShapeView(EditShapeView editShapeView);
}
