package com.galvano.spoch.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.galvano.spoch.main.utils.DeviceUtilsKt;

import java.lang.ref.WeakReference;

/**
 * The players' rotate button: the screen is turned to the other orientation and held there until
 * the device itself is held that way; from then on the sensor decides again, unless the user has
 * locked rotation.
 */
public class RotateScreenUtil {

    /** The player screen behind a controller's rotate button. */
    public interface RotateScreenCallBack {
        void onRotateScreen();
    }

    /** A controller view that owns a RotateScreenUtil. */
    public interface RotateScreenUtilInterface {
        void onRotateScreen();
    }

    /**
     * Requests the orientation the activity is not in and turns the listener on, so that
     * handleOrientationChange can release the request once the device follows.
     */
    public void rotateScreen(WeakReference<Activity> activityRef, WeakReference<OrientationEventListener> listenerRef) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        OrientationEventListener listener = listenerRef.get();
        if (listener != null && listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    /**
     * Takes one sensor reading (degrees). Returns whether tracking stays on: false once the device
     * is held the way the screen was turned (or nothing was requested), when the request is
     * released and the listener turned off.
     */
    public boolean handleOrientationChange(WeakReference<Activity> activityRef, int orientation,
                                           WeakReference<OrientationEventListener> listenerRef) {
        Activity activity = activityRef.get();
        if (activity == null || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return true;
        }
        int requested = activity.getRequestedOrientation();
        boolean heldLandscape = (orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300);
        boolean heldPortrait = orientation < 30 || orientation > 330 || (orientation > 150 && orientation < 210);
        boolean landscapeRequested = requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        boolean portraitRequested = requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if ((landscapeRequested && !heldLandscape) || (portraitRequested && !heldPortrait)) {
            return true;
        }
        if ((landscapeRequested || portraitRequested) && !DeviceUtilsKt.isOrientationLocked(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        OrientationEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.disable();
        }
        return false;
    }
}
