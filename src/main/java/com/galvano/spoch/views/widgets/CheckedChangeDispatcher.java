package com.galvano.spoch.views.widgets;

import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Checked-change listener of EditDrawingAnnotationController, chosen by kind.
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
        // kind 0 forwards to the controller's listener; no other kind is used.
        switch (kind) {
            case 0:
                ((EditDrawingAnnotationController) host).checkedChangeListener.onCheckedChanged(group, checkedId);
                break;
        }
    }
}
