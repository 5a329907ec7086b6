/*
 * Base layout for coach mark overlays. It holds a dismiss listener and a refresh hook that does
 * nothing here; subclasses place their content in refresh.
 */
package com.galvano.spoch.screens.dialog.coachmark.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class CoachMarkView extends RelativeLayout {
    public OnDismiss onDismissListener;

    public interface OnDismiss {
    }
    public void refresh() {
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnDismiss(OnDismiss dismissListener) {
        onDismissListener = dismissListener;
    }

    public CoachMarkView(Context context) {
        super(context);
    }

    public CoachMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoachMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
