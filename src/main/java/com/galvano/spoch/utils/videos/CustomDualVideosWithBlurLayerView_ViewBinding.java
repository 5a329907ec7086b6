/*
 * Extends the dual-video binding with a blur layer view and a timeout ProgressBar. Construction
 * binds the parent's three fields first and then these two. unbind clears these two and then hands
 * off to the parent, so each level checks and clears its own target.
 */
package com.galvano.spoch.utils.videos;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class CustomDualVideosWithBlurLayerView_ViewBinding extends CustomDualVideosView_ViewBinding {
    /**
     * Separate from the parent's private target and typed to the subclass, so the extra fields can
     * be set.
     */
    private CustomDualVideosWithBlurLayerView target;

    @UiThread
    public CustomDualVideosWithBlurLayerView_ViewBinding(CustomDualVideosWithBlurLayerView target) {
        this(target, target);
    }

    @UiThread
    public CustomDualVideosWithBlurLayerView_ViewBinding(CustomDualVideosWithBlurLayerView target, View source) {
        super(target, source);

        this.target = target;

        target.blurLayerView = Utils.findRequiredView(source, R.id.v_blur_layer, "field 'mBlurLayer'");
        target.autoPlayTimeOutProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_timeout, "field 'mTimeOutProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CustomDualVideosWithBlurLayerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blurLayerView = null;
        target.autoPlayTimeOutProgressBar = null;

        // Called last so that the parent's own double-unbind check and field clearing still run.
        super.unbind();
    }
}
