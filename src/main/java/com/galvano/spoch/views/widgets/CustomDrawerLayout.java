package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;

/**
 * Drawer layout that passes every touch event it sees during interception to the hosting
 * UserCentralActivity's onTouchEvent, when that activity is its context. It then lets DrawerLayout
 * decide interception as usual.
 */
public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The activity sees the event before the drawer decides whether to intercept it, and its
        // return value is discarded; any other context skips the forwarding.
        if (getContext() instanceof UserCentralActivity)
            ((UserCentralActivity) getContext()).onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

}
