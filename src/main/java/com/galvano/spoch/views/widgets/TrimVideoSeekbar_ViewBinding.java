/*
 * Binds a trim seekbar's two thumb ImageViews and five plain views: the selected range, a
 * background overlay, top and bottom borders and a content border. All seven ids are required, so
 * the constructor throws IllegalStateException if the layout lacks any of them or a thumb is not
 * an ImageView.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TrimVideoSeekbar_ViewBinding implements Unbinder {
    private TrimVideoSeekbar target;

    @UiThread
    public TrimVideoSeekbar_ViewBinding(TrimVideoSeekbar target) {
        this(target, target);
    }

    @UiThread
    public TrimVideoSeekbar_ViewBinding(TrimVideoSeekbar target, View source) {
        this.target = target;

        target.leftThumb = Utils.findRequiredViewAsType(source, R.id.iV_thumb_left, "field 'mThumbLeft'", ImageView.class);
        target.rightThumb = Utils.findRequiredViewAsType(source, R.id.iV_thumb_right, "field 'mThumbRight'", ImageView.class);
        // Field names differ from the quoted labels: v_content goes to rangeView, v_background to
        // overlayView and v_border_content to centerLine.
        target.rangeView = Utils.findRequiredView(source, R.id.v_content, "field 'mViewContent'");
        target.overlayView = Utils.findRequiredView(source, R.id.v_background, "field 'mViewBackground'");
        // The bottom border is bound before the top one; the order has no effect, since each
        // lookup is independent.
        target.bottomBorder = Utils.findRequiredView(source, R.id.v_border_bottom, "field 'mViewBorderBottom'");
        target.topBorder = Utils.findRequiredView(source, R.id.v_border_top, "field 'mViewBorderTop'");
        target.centerLine = Utils.findRequiredView(source, R.id.v_border_content, "field 'mViewBorderContent'");
    }

    @Override
    public void unbind() {
        TrimVideoSeekbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Any later unbind throws, since target is now null.
        this.target = null;

        target.leftThumb = null;
        target.rightThumb = null;
        target.rangeView = null;
        target.overlayView = null;
        target.bottomBorder = null;
        target.topBorder = null;
        target.centerLine = null;
    }
}
