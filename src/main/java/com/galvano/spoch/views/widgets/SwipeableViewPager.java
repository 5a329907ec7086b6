package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeableViewPager extends ViewPager {
    // True if the user can swipe the tabs.  False otherwise.
    public boolean swipeable;
    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets the default to true to enable sliding
        this.swipeable = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {

        // if swiping is enabled
        if (this.swipeable) {

            return super.onInterceptTouchEvent(event);
        }

        // Swiping is disabled, so pages are not switched
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // if swiping is enabled
        if (this.swipeable) {

            return super.onTouchEvent(event);
        }

        // Swiping is disabled, so pages are not switched
        return false;
    }

    // Enables or disables swiping between pages
    public void setSwipeable(boolean swipeable) {

        // The change applies from the next touch event.
        this.swipeable = swipeable;
    }

    public SwipeableViewPager(Context context) {
        super(context);
        this.swipeable = true;
    }
}
