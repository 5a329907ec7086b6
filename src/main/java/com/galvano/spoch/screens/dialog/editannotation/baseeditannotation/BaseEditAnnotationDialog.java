/*
 * Full-screen dialog fragment that shows a frame image or a video pair beneath an editable shape
 * layer. onCreateView creates the presenter, onViewCreated binds the child views and starts it,
 * and onDestroy stops it. The paused flag, set by openDialog and cleared by closeDialog, makes
 * onStart show a progress dialog while a load is marked in progress. Both buttons end in dismiss,
 * which reaches onDismiss and notifies the close listener.
 */
package com.galvano.spoch.screens.dialog.editannotation.baseeditannotation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.applications.singletons.VideoFrameImageManager;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.shapes.edit.ShapeSelectionStateHandler;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.ShapeViewBase;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

public class BaseEditAnnotationDialog extends AppAbstractDialogFragment implements BaseEditAnnotationContract.View, ImageBaseContract.View, VideoBaseContract.View {
    /**
     * Defaults to image; it must be set before onViewCreated and the presenter's start, which both
     * branch on it.
     */
    public DialogResourceType resourceType = DialogResourceType.RESOURCE_TYPE_IMAGE;
    public ImageView frameImageView;
    public CustomDualVideosView videosView;
    public View placeholderView;
    public EditShapeView shapeView;
    public View overlayView;
    public View controlsView;
    public TwoFingersDragZoomLayout zoomLayout;
    public boolean paused = false;
    /**
     * Passed to the shape view in setAnnotations and read for the current time in refreshShapes;
     * may be null.
     */
    public ShapeViewBase.Delegate delegate;
    public BaseEditAnnotationPresenter presenter;
    public CloseListener closeListener;
    public TextView titleView;

    public enum DialogResourceType {
        RESOURCE_TYPE_VIDEO,
        RESOURCE_TYPE_IMAGE
    }

    public void onImageReady() {
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both dimensions, so the result is the view's wanted
     * size without parent limits.
     */
    public static int getViewHeight(View view) {
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    public static int getViewWidth(View view) {
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    @Override
    public final DialogResourceType getResourceType() {
        return resourceType;
    }

    @Override
    public final void setAnnotations(Annotations anns) {
        // Does nothing until onViewCreated has bound the shape view.
        if (shapeView != null) {
            shapeView.setDelegate(delegate);
            shapeView.setAnnotations(anns);
        }
    }

    @Override
    public final void refreshShapes() {
        if (shapeView != null) {
            final ShapeSelectionStateHandler shapeSelectionStateHandler = shapeView.selectionStateHandler;

            shapeView.setDrawType(shapeView.getCurrentDrawType());
            if (shapeView != null) {
                shapeView.setAnnotations(shapeView.getAnnotations());
            }
            if (delegate != null) {
                double t = delegate.getCurrentTime();
                if (shapeView != null) {
                    shapeView.refreshShapes(t);
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is added, which is why it happens
        // here and not in onCreateView.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public final void openDialog() {
        // Only sets the flag; onStart is what shows the progress dialog.
        paused = true;
    }

    @Override
    public final void closeDialog() {
        // Hides progress and clears paused, so a later onStart does not show it again.
        dismissProgressDialog();
        paused = false;
    }

    public void dismissDialog2() {
        this.dismiss();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public  void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posts work 300 ms later on the calling thread's looper; onViewCreated also calls this
        // method, so the work runs once at start.
        new Handler().postDelayed(new androidx.compose.material.ripple.RippleDispatchRunnable(this, 19), 300);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_edit_annotation, container, false);
        presenter = new BaseEditAnnotationPresenter(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference after the fragment is torn down.
        presenter.stop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (closeListener != null) {
            closeListener.onDismiss();
        }
        closeDialog();
        super.onDismiss(dialog);
    }

    public void seekTo(long timeMs) {
        // A no-op until a video view has been bound.
        if (videosView != null) {
            videosView.seekTo(timeMs, true);
        }
    }

    public interface CloseListener {
        void onDismiss();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (paused) {
            showProgressDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any of these is null if the layout lacks the id; later uses check before touching them.
        titleView = view.findViewById(R.id.titleView);

        videosView = view.findViewById(R.id.videosView);
        placeholderView = view.findViewById(R.id.placeholderView);
        frameImageView = view.findViewById(R.id.frameImageView);
        shapeView = view.findViewById(R.id.shape_view_019d);
        overlayView = view.findViewById(R.id.overlayView);
        controlsView = view.findViewById(R.id.controlsView);
        zoomLayout = view.findViewById(R.id.zoomLayout);

        final View closeBtn = view.findViewById(R.id.closeBtn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new DismissClickListener(this, 0));
        }

        final View btnAnnotate = view.findViewById(R.id.btnAnnotate);
        if (btnAnnotate != null) {
            btnAnnotate.setOnClickListener(new DismissClickListener(this, 1));
        }

        if (frameImageView != null && videosView != null) {
            // Image mode shows the shared frame bitmap; video mode removes the image from layout
            // and keeps the video view invisible at this point.
            if (resourceType == DialogResourceType.RESOURCE_TYPE_IMAGE) {
                frameImageView.setVisibility(View.VISIBLE);
                videosView.setVisibility(View.INVISIBLE);
                frameImageView.setImageBitmap(VideoFrameImageManager.getInstance().frameImage);
            } else {
                frameImageView.setVisibility(View.GONE);
                videosView.setVisibility(View.INVISIBLE);
            }
        }
        // Started after the views are bound, because the presenter reads videosView and
        // frameImageView from this dialog.
        presenter.start();
        // Runs the configuration handler once with the current configuration, so the delayed work
        // also happens on first show.
        onConfigurationChanged(getResources().getConfiguration());
    }
}
