/*
 * Device-orientation listener for the preview fragment: each reading goes, with weak references to
 * the activity and to the fragment's listener, to the controller's rotate-screen utility.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

class VideoPreviewOrientationListener extends OrientationEventListener {
    public final VideoPreviewFragment fragment;

    public VideoPreviewOrientationListener(VideoPreviewFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int i) {

        WeakReference<Activity> activityWeakReference = new WeakReference<>(fragment.requireActivity());
        WeakReference<OrientationEventListener> orientationWeakReference = new WeakReference<>(fragment.orientationListener);
        // The returned boolean becomes the flag that onResume checks before enabling the listener
        // again.
        fragment.isOrientationListenerEnabled = fragment.controllerView.rotateScreenUtil.handleOrientationChange(activityWeakReference, i, orientationWeakReference);
    }
}
