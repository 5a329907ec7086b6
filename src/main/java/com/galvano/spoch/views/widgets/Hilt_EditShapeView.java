package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Runs Hilt field injection for EditShapeView views. Each constructor calls inject unless the view
 * is drawn in the layout editor, where no component is available. inject casts the generated
 * component to the EditShapeView injector and this view to EditShapeView, so an instance that is
 * not an EditShapeView throws ClassCastException. The injected5 flag limits the work to one run
 * per instance.
 */
abstract class Hilt_EditShapeView extends ShapeViewBase {

    public boolean injected5;

    public Hilt_EditShapeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_EditShapeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }


    public Hilt_EditShapeView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }


    @Override
    public final void inject() {
        // Later calls, for example a second constructor path or a direct call, return without
        // injecting again.
        if (!injected5) {
            injected5 = true;
            EditShapeView_GeneratedInjector injector = (EditShapeView_GeneratedInjector) generatedComponent();
            EditShapeView self = (EditShapeView) this;

            injector.injectEditShapeView(self);
        }
    }
}
