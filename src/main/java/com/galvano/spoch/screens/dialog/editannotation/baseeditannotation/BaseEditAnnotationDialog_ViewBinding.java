/*
 * Binds the views of an annotation-editing dialog's layout onto the dialog's fields and routes the
 * cancel and complete taps to its handler methods. The constructor looks up every view under the
 * given root once, and unbind later clears those same fields and listeners. The two must be called
 * in that order, and unbind only once.
 */
package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

public class BaseEditAnnotationDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private BaseEditAnnotationDialog target;

    /**
     * Kept so unbind can detach the click listeners this binding installed.
     */
    private View viewCancel;
    private View viewComplete;

    @UiThread
    public BaseEditAnnotationDialog_ViewBinding(final BaseEditAnnotationDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the layout lacks the id, naming the field in the message.
        // Optional ones leave the field null, and mVideoArea uses a plain findViewById with the
        // same null result.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mVideosView = Utils.findOptionalViewAsType(source, R.id.dualVideosView, "field 'mVideosView'", CustomDualVideosView.class);
        target.mVideoArea = source.findViewById(R.id.video);
        target.mImageView = Utils.findOptionalViewAsType(source, R.id.imv_bg, "field 'mImageView'", ImageView.class);
        target.mEditShapeView = Utils.findRequiredViewAsType(source, R.id.editShapeView, "field 'mEditShapeView'", EditShapeView.class);
        target.mLayoutActionbar = Utils.findRequiredView(source, R.id.layoutActionbar, "field 'mLayoutActionbar'");
        target.mViewVideoContainer = Utils.findRequiredView(source, R.id.layoutVideoContainer, "field 'mViewVideoContainer'");
        target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zlDrawingTv, "field 'mZoomLayout'", TwoFingersDragZoomLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
        viewCancel = view;
        // Debounced so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClickComplete'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickComplete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseEditAnnotationDialog target = this.target;
        // Clearing target before the fields makes a repeated unbind fail here instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mVideosView = null;
        target.mVideoArea = null;
        target.mImageView = null;
        target.mEditShapeView = null;
        target.mLayoutActionbar = null;
        target.mViewVideoContainer = null;
        target.mZoomLayout = null;
        // Removing the listeners drops the views' references back to the dialog that the anonymous
        // listeners captured.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
