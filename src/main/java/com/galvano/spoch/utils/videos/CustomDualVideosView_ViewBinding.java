/*
 * Binds the two VideoObserver children and the RelativeLayout holding the second one into a
 * CustomDualVideosView, then clears them in unbind. It is the base of the blur-layer binding,
 * which calls this constructor first and this unbind last.
 */
package com.galvano.spoch.utils.videos;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class CustomDualVideosView_ViewBinding implements Unbinder {
    private CustomDualVideosView target;

    @UiThread
    public CustomDualVideosView_ViewBinding(CustomDualVideosView target) {
        // The view searches its own hierarchy, because it is both the target and the lookup root.
        this(target, target);
    }

    @UiThread
    public CustomDualVideosView_ViewBinding(CustomDualVideosView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view has another
        // type.
        target.primaryVideo = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'mVideoView1'", VideoObserver.class);
        target.secondaryVideo = Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'mVideoView2'", VideoObserver.class);
        target.secondaryContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_2, "field 'mSecondVideoHolder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomDualVideosView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call throws, because target was cleared on the first.
        this.target = null;

        target.primaryVideo = null;
        target.secondaryVideo = null;
        target.secondaryContainer = null;
    }
}
