package com.galvano.spoch.views.widgets;

import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Checked-change listener shared by EditDrawingAnnotationController and SegmentedGroup, chosen by kind.
 */
public final class CheckedChangeDispatcher
        implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final ViewGroup host;

    public CheckedChangeDispatcher(ViewGroup host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // kind 0 forwards to the controller; any other kind treats host as a SegmentedGroup.
        switch (kind) {
            case 0:
                EditDrawingAnnotationController.handleCheckedChange(((EditDrawingAnnotationController) host), checkedId);
                break;
            default:
                final SegmentedGroup segmentedGroup = (SegmentedGroup) host;
                // The newly checked button's drawable animates over 200 ms. checkedId must have an
                // entry in drawables, or the null result throws on reverseTransition.
                TransitionDrawable checkedDrawable = (TransitionDrawable)segmentedGroup.drawables.get(checkedId);
                checkedDrawable.reverseTransition(200);

                // reverse the previously checked button's transition
                if (segmentedGroup.checkedId != 0 &&
                        (checkedDrawable = (TransitionDrawable)segmentedGroup.drawables.get(segmentedGroup.checkedId)) != null) {
                    checkedDrawable.reverseTransition(200);
                }
                segmentedGroup.checkedId = checkedId;
                if (segmentedGroup.checkedListener != null) {
                    segmentedGroup.checkedListener.onCheckedChanged(group, checkedId);
                }
        }
    }
}
