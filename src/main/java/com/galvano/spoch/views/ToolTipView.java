/*
 * A tooltip container whose content is inflated by setStyle from one of four layouts, one per
 * side. setStyle creates textView and wires the close button to this view's onClick, so setText
 * does nothing before it is called. A close tap posts a ToolTipTouchEvent on the default EventBus.
 * It then fades and shrinks the view to nothing, and at the end hides it and removes it from its
 * parent. getActionbarHeight and getStatusBarHeight read sizes from the theme and platform
 * resources, and return 0 when the size is unavailable.
 */
package com.galvano.spoch.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.eventbus.ToolTipTouchEvent;

import org.greenrobot.eventbus.EventBus;

public class ToolTipView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    public TextView textView;
    public View closeButton;
    public View anchorView;

    public ToolTipView(Context c) {
        super(c);
    }

    public ToolTipView(Context c, AttributeSet attributeSet) {
        super(c, attributeSet);
    }

    public ToolTipView(Context c, AttributeSet attributeSet, int i) {
        super(c, attributeSet, i);
    }

    /**
     * Does nothing until setStyle has inflated a layout.
     */
    public void setText(String text){
        if(this.textView != null)
            this.textView.setText(text);
    }

    public int getActionbarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts its complex dimension to
        // pixels with the display metrics; it stays 0 if the theme does not define the attribute.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when
        // it is not found, which leaves the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public TextView getTextView() {
        return textView;
    }

    public final void onClick(View view) {
        // The event is posted at tap time, before the animation runs, so subscribers hear of the
        // dismissal at once.
        EventBus.getDefault().post(new ToolTipTouchEvent());
        // Alpha and both scales run from 1 to 0 together over 500 ms; the interpolator pulls back
        // first and overshoots before settling.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 1f, 0f), PropertyValuesHolder.ofFloat("scaleX", 1f, 0f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0f));
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After the animation, the view is set to GONE and detached from its parent; the
                // parent check skips removal when it is already detached.
                tooltipView.setVisibility(View.GONE);
                if (tooltipView.getParent() != null)
                    ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
            }

            // Holds the enclosing tooltip so the listener can hide and remove it.
            private final ToolTipView tooltipView = ToolTipView.this;
        });
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Returning false leaves the touch unconsumed, so normal handling continues.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return false;
    }

    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setStyle(ToolTipStyle style) {
        // Each of the four styles picks its own layout resource; the close button and text view
        // are then looked up in the inflated content.
        int layoutId = 0;
        switch (style) {
            case BOTTOM:
                layoutId = R.layout.tooltip_view_bottom;
                break;
            case LEFT:
                layoutId = R.layout.tooltip_view_left;
                break;
            case RIGHT:
                layoutId = R.layout.tooltip_view_right;
                break;
            case TOP:
                layoutId = R.layout.tooltip_view_top;
                break;
        }
        // Inflating with attachToRoot true adds the chosen layout's children into this
        // RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        closeButton = view.findViewById(R.id.tooltip_close_button);
        textView = (TextView) view.findViewById(R.id.tooltip_text_view);
        closeButton.setOnClickListener(this);
    }

    /**
     * The int overload takes a string resource id, and, like the String version, does nothing
     * before setStyle.
     */
    public void setText(int text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public enum ToolTipStyle {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }
}
