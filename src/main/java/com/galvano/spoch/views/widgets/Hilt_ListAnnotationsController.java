/*
 * A HidableController that performs Hilt field injection for ListAnnotationsController during
 * construction. Each constructor calls inject unless in layout-editor mode. inject gets the
 * component through generatedComponent, casts it to the view's generated injector, and hands it
 * this view cast to ListAnnotationsController. componentManager() and generatedComponent() both
 * create the ViewComponentManager lazily, so whichever runs first builds it and later calls share
 * it.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@SuppressWarnings("LintMissingOverride")
abstract class Hilt_ListAnnotationsController extends HidableController implements GeneratedComponentManagerHolder {
    /**
     * Null until first requested; the false argument is passed unchanged to every
     * ViewComponentManager built here.
     */
    public ViewComponentManager componentManager;

    /**
     * Guards inject so field injection happens at most once per instance.
     */
    public boolean injected;


    public Hilt_ListAnnotationsController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_ListAnnotationsController(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_ListAnnotationsController(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }


    public final void inject() {
        if (!injected) {
            injected = true;
            ListAnnotationsController_GeneratedInjector injector = (ListAnnotationsController_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if the instance is not a ListAnnotationsController.
            ListAnnotationsController self = (ListAnnotationsController) this;

            injector.inject(self);
        }
    }


    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Same lazy creation as componentManager(), so calling either method first gives the same
        // manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
