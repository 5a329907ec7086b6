/*
 * Declares the Hilt entry point, installed in the fragment component, that injects a
 * DrawAnnotationDialog; Hilt_DrawAnnotationDialog casts its component to this type in onAttach and
 * calls inject once.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawAnnotationDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawAnnotationDialog_GeneratedInjector {
  void inject(DrawAnnotationDialog drawAnnotationDialog);
}
