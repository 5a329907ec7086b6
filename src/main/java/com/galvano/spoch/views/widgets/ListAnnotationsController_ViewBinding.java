/*
 * Binds the annotation list controller's scrolling list, collapse button and empty-state text, all
 * required, and releases them on unbind. The list must be a BottomFadingEdgeScrollView, so a
 * layout with any other view type under that id fails with IllegalStateException at bind time.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

/**
 * ButterKnife binding class for ListAnnotationsController.
 */
public class ListAnnotationsController_ViewBinding implements Unbinder {
    private ListAnnotationsController target;

    @UiThread
    public ListAnnotationsController_ViewBinding(ListAnnotationsController target) {
        // The controller is both target and lookup root, so the ids must be inside its own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public ListAnnotationsController_ViewBinding(ListAnnotationsController target, View source) {
        this.target = target;
        target.mAnnotationListView = Utils.findRequiredViewAsType(source, R.id.annotation_list_view, "field 'mAnnotationListView'", BottomFadingEdgeScrollView.class);
        target.mCollapseButton = Utils.findRequiredViewAsType(source, R.id.annotation_dialog_collapseButton, "field 'mCollapseButton'", ImageView.class);
        // mEmptyView is bound alongside the list; switching between the two is left to the
        // controller.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ListAnnotationsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a duplicate unbind into the exception above.
        this.target = null;

        target.mAnnotationListView = null;
        target.mCollapseButton = null;
        target.mEmptyView = null;
    }
}
