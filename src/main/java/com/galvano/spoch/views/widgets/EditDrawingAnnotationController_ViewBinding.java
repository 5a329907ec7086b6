/*
 * Binds the drawing-annotation controls: a scroll view, two LinearLayoutCompat rows, a RadioGroup
 * and seven RadioButtons for pick, arrow, ellipse, polygon, line, polyline and callout, plus a
 * callout indicator and a phone-insert item. Every lookup is optional, so any control the inflated
 * layout omits is left null and the controller must check before use. When a view is present but
 * of another type, the typed lookups throw IllegalStateException. unbind nulls all thirteen fields
 * and can be called only once.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

/**
 * ButterKnife binding class for EditDrawingAnnotationController.
 */
public class EditDrawingAnnotationController_ViewBinding implements Unbinder {
    private EditDrawingAnnotationController target;

    @UiThread
    public EditDrawingAnnotationController_ViewBinding(EditDrawingAnnotationController target) {
        // Searches the controller's own children when the controller is itself the view being
        // bound.
        this(target, target);
    }

    @UiThread
    public EditDrawingAnnotationController_ViewBinding(EditDrawingAnnotationController target, View source) {
        this.target = target;

        target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // ll_controls_items_parent goes to primaryRow and ll_controls_items goes to secondaryRow;
        // the quoted names only label the error message.
        target.primaryRow = Utils.findOptionalViewAsType(source, R.id.ll_controls_items_parent, "field 'mLlControlItemsParent'", LinearLayoutCompat.class);
        target.secondaryRow = Utils.findOptionalViewAsType(source, R.id.ll_controls_items, "field 'mLlControlItems'", LinearLayoutCompat.class);
        // The RadioGroup and its buttons are bound separately, and this binding sets no
        // checked-change listener.
        target.drawTypeGroup = Utils.findOptionalViewAsType(source, R.id.drawing_annotation_dialog_radioGroup, "field 'mAnnotationRadioGroup'", RadioGroup.class);
        target.pickButton = Utils.findOptionalViewAsType(source, R.id.live_stream_edit_annotation_pick_btn, "field 'mEditAnnotationPickBtn'", RadioButton.class);
        target.arrowButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_arrow_btn, "field 'mEditArrowBtn'", RadioButton.class);
        target.ellipseButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_ellipse_btn, "field 'mEditEllipseBtn'", RadioButton.class);
        target.polygonButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_polygon_btn, "field 'mEditPolygonBtn'", RadioButton.class);
        target.lineButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_line_btn, "field 'mEditLineBtn'", RadioButton.class);
        target.polylineButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_polyline_btn, "field 'mEditPolylineBtn'", RadioButton.class);
        target.calloutButton =  Utils.findOptionalViewAsType(source, R.id.live_stream_edit_callout_btn, "field 'mEditCalloutBtn'", RadioButton.class);
        // These two use findViewById, so they are untyped and null when absent, with no error
        // message.
        target.mEditCalloutIndicator = source.findViewById(R.id.live_stream_edit_callout_green_indicator);
        target.mEditCalloutPhoneFrameLayout = source.findViewById(R.id.drawing_annotation_dialog_insert_phone_item);
    }

    @Override
    public void unbind() {
        EditDrawingAnnotationController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call throws instead of running again.
        this.target = null;

        target.scrollView = null;
        target.primaryRow = null;
        target.secondaryRow = null;
        target.drawTypeGroup = null;
        target.pickButton = null;
        target.arrowButton = null;
        target.ellipseButton = null;
        target.polygonButton = null;
        target.lineButton = null;
        target.polylineButton = null;
        target.calloutButton = null;
        target.mEditCalloutIndicator = null;
        target.mEditCalloutPhoneFrameLayout = null;
    }
}
