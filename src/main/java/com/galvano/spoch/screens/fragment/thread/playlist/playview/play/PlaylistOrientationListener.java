/*
 * Forwards each sensor orientation reading to RotateScreenUtil, together with weak references to
 * the host activity and to the fragment's own orientation listener. It stores the returned flag in
 * orientationEnabled, which onResume checks before enabling this listener again.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.content.Context;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * Listens for device orientation changes and lets the
 * rotate helper decide whether orientation tracking stays enabled.
 */
class PlaylistOrientationListener extends OrientationEventListener {

    private final PlaylistPlayerFragment fragment;

    PlaylistOrientationListener(PlaylistPlayerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        fragment.orientationEnabled = fragment.rotateScreenUtil.handleOrientationChange(
                new WeakReference<>(fragment.requireActivity()),
                orientation,
                new WeakReference<>(fragment.orientationListener)
        );
    }
}
