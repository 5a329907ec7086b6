/*
 * Hilt entry point installed in the ViewComponent. The component implements it, which lets
 * Hilt_ListAnnotationsController cast generatedComponent() to this type and call inject on the
 * view.
 */
package com.galvano.spoch.views.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ListAnnotationsController.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface ListAnnotationsController_GeneratedInjector {
	/**
	 * Injects dependencies into the injectee.
	 */
	void inject(ListAnnotationsController injectee);
}
