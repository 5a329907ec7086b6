/*
 * Implements several listener interfaces and forwards each callback to one target object, casting
 * the target to the type that callback needs. A given bridge therefore works only for the
 * callbacks whose type matches its target; any other callback throws ClassCastException.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;

import com.galvano.spoch.models.videos.draft.AnnotationChangeSetStack;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.shapes.ShapeFactory;

import kotlin.jvm.functions.Function1;

/*
 * Forwards several listener callbacks to the wrapped target object.
 */
public final class ViewListenerBridge
        implements AnnotationListViewAdapter.OnFilterConditionUpdatedListener,
        MultiRowsRadioGroup.OnExceptChangedClickEvent,
        AnnotationChangeSetStack.OnStackChangedListener,
        ShapeFactory.ShapeDelegate{

    public final Object target;

    public ViewListenerBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onExceptClick(View view) {
        ((EditDrawingAnnotationController) target).exceptClickListener.onExceptClick(view);
    }

    @Override
    public void onFilterConditionUpdated(AnnotationListViewAdapter.FilterCondition condition) {
        ((Function1) target).invoke(condition);
    }

    @Override
    public void onChanged(AnnotationChangeSetStack stack) {
        ShapeViewBase shapeView = (EditShapeView) target;
        ShapeViewBase.Delegate delegate = shapeView.delegate;
        // Stack changes reach only a DrawEditDelegate; with any other delegate, or none, the
        // change is dropped.
        if (delegate instanceof EditShapeView.DrawEditDelegate) {
            ((EditShapeView.DrawEditDelegate) delegate).onDrawStackChanged(stack);
        }
    }
}
