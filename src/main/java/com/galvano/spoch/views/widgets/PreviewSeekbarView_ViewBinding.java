/*
 * Binds a preview seekbar's fill and thumb views into PreviewSeekbarView and clears them on
 * unbind.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PreviewSeekbarView_ViewBinding implements Unbinder {
    private PreviewSeekbarView target;

    @UiThread
    public PreviewSeekbarView_ViewBinding(PreviewSeekbarView target) {
        // Lookups run over the seekbar's own children.
        this(target, target);
    }

    @UiThread
    public PreviewSeekbarView_ViewBinding(PreviewSeekbarView target, View source) {
        this.target = target;

        // Both views are required but untyped, so any View under v_content or v_handler is
        // accepted; TrimVideoSeekbar_ViewBinding also reads the v_content id, in its own layout.
        target.fillView = Utils.findRequiredView(source, R.id.v_content, "field 'mViewContent'");
        target.thumbView = Utils.findRequiredView(source, R.id.v_handler, "field 'mViewHandler'");
    }

    @Override
    public void unbind() {
        PreviewSeekbarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fillView = null;
        target.thumbView = null;
    }
}
