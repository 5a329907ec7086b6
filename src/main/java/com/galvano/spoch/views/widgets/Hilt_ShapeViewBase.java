/*
 * Base View that performs Hilt field injection for ShapeViewBase during construction. All four
 * constructors, including the API 21 one taking a default style resource, call inject unless in
 * layout-editor mode. inject fetches the component from a lazily built ViewComponentManager, casts
 * it to ShapeViewBase's injector, and injects this view cast to ShapeViewBase. The injected flag
 * keeps this to one run.
 */
package com.galvano.spoch.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@SuppressWarnings("LintMissingOverride")
abstract class Hilt_ShapeViewBase extends View implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager() or generatedComponent(), then reused.
     */
    public ViewComponentManager componentManager;

    public boolean injected;


    public Hilt_ShapeViewBase(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }


    /**
     * Calls the four-argument View constructor, which exists only from API 21.
     */
    @TargetApi(21)
    public Hilt_ShapeViewBase(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_ShapeViewBase(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_ShapeViewBase(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }


    /**
     * Not final, so a subclass may override it. Because the constructors call it, an override runs
     * before the subclass's own constructor body and field initializers.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ShapeViewBase_GeneratedInjector injector = (ShapeViewBase_GeneratedInjector) generatedComponent();
            // Throws ClassCastException if this instance is not a ShapeViewBase.
            ShapeViewBase self = (ShapeViewBase) this;

            injector.injectShapeViewBase(self);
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
        // Creates the manager here too, so calling this first, as inject does, still finds it
        // ready.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
