/*
 * Binds a text bubble's root RelativeLayout, its TextView and four arrow ImageViews (left, top,
 * right, bottom) into TextBubbleView. All six ids are required, so a layout lacking any arrow
 * fails at construction with IllegalStateException rather than later with a null field.
 */
package com.galvano.spoch.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TextBubbleView_ViewBinding implements Unbinder {
    private TextBubbleView target;

    @UiThread
    public TextBubbleView_ViewBinding(TextBubbleView target) {
        this(target, target);
    }

    @UiThread
    public TextBubbleView_ViewBinding(TextBubbleView target, View source) {
        this.target = target;

        // The quoted names in these calls only feed the error message and need not match the field
        // being assigned.
        target.mBubbleContainer = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        // The field is mBubbleText but the layout id is text.
        target.mBubbleText = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        // All four arrows are bound every time; choosing which one to show is not done here.
        target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.arrowLeft, "field 'arrowLeft'", ImageView.class);
        target.mTopArrow = Utils.findRequiredViewAsType(source, R.id.arrowTop, "field 'arrowTop'", ImageView.class);
        target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'arrowRight'", ImageView.class);
        target.mBottomArrow = Utils.findRequiredViewAsType(source, R.id.arrowBottom, "field 'arrowBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        TextBubbleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding holds no reference to the bubble, so a second unbind throws.
        this.target = null;

        target.mBubbleContainer = null;
        target.mBubbleText = null;
        target.mLeftArrow = null;
        target.mTopArrow = null;
        target.mRightArrow = null;
        target.mBottomArrow = null;
    }
}
