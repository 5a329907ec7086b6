/*
 * A full-screen dialog fragment for drawing shapes and a text callout over a video frame. It has a
 * color picker, tool groups, undo and redo, and, for non-reply annotations, reply privacy and
 * update controls. newInstance stores every input as arguments. onCreateView binds views, wires
 * numbered click listeners, reads the arguments and, unless this is a reply, fetches the
 * annotation's permissions. onViewCreated then sizes touch targets and lays out for the current
 * orientation. Stack and highlight changes from the shape view come back through
 * DrawAnnotationEditDelegate, and on dismiss a requested save becomes a change set handed to the
 * host delegate.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest;
import com.galvano.spoch.models.teams.PermissionType;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.models.videos.TimeFrame;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSetStack;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationPresenter;
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.AnnotationReplySettingDialog;
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.ReplySettingListener;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.videos.callback.DrawControlChangedListener;
import com.galvano.spoch.views.TouchViewHelper;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.shapes.edit.ShapeSelectionStateHandler;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;
import com.galvano.spoch.views.widgets.EditDrawingAnnotationController;
import com.galvano.spoch.views.widgets.EditShapeView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.galvano.spoch.R;

@AndroidEntryPoint
public class DrawAnnotationDialog extends Hilt_DrawAnnotationDialog implements DrawAnnotationContract.View, ReplySettingListener {

    /**
     * Argument keys written by newInstance and read in onCreateView. The reply flag and the edit
     * callback flag are both filled from the same isAnnotationReply value.
     */
    public static final String ANNOTATION_REPLY_FLAG = "ANNOTATION_REPLY_FLAG";
    public static final String ANNOTATION_REPLY_EDIT_CALLBACK = "ANNOTATION_REPLY_EDIT_CALLBACK";
    public static final String IS_NEWLY_ADDED_ANNOTATION = "IS_NEWLY_ADDED_ANNOTATION";


    /**
     * Views bound in onCreateView. Several of them may be absent from the inflated layout and are
     * null-checked wherever they are used.
     */
    public TextView clearLabel, undoLabel, hintText, timeText, saveText, replyPrivacyLabel, replyPrivacyText;
    public Button submitButton;
    public View bottomBarView, firstToolView, secondToolView, thirdToolView, extraView;
    public EditText calloutEditText;

    /**
     * Captured once in onCreate from DeviceInfo. It decides every tablet-versus-phone layout
     * branch.
     */
    public boolean isTablet;

    /**
     * titleText and subtitleText are optional overrides read in onViewCreated. A non-empty
     * titleText replaces the default title, and a non-empty subtitleText replaces the save label's
     * text.
     */
    public String titleText = null;

    public String subtitleText = null;
    /**
     * Player position and video length come from the arguments. They are used only to format the
     * time label shown for replies.
     */
    public Long currentPlayerTime;
    public long videoDuration;

    /**
     * The mask view's tag holds a Boolean mirroring whether it is shown. The draw control listener
     * toggles on it, and the edit delegate reads it before touching the done view.
     */
    public View headerView, maskView, doneView, toolbarView, calloutContainer;
    public RadioGroup firstGroup, secondGroup, thirdGroup;
    public FrameLayout panelLayout;
    public ColorPickerView colorPicker;
    public ColorView colorPreview;

    public RelativeLayout relativeContainer;
    /**
     * Set by dismissDialog2 just before dismiss(). onDismiss uses it to choose between applying
     * the change set and writing the callout back.
     */
    public boolean saveRequested = false;
    public String calloutText;
    /**
     * Defaults to black with alpha 128 (0x80000000). onImageReady replaces it with the starting
     * callout color, and onDismiss writes it back when no save was requested.
     */
    public int calloutColor = ColorUtils.setAlphaComponent(0, 128);
    /**
     * Drawing controller used for orientation changes and for refreshing icons after a color pick.
     */
    public EditDrawingAnnotationController drawingController;
    /**
     * Id of the shape the edit delegate last reported as highlighted.
     */
    public String highlightKey = null;

    /**
     * Pixel sizes read in onViewCreated. They feed touch-area expansion and the placement of the
     * color preview swatch, and stay 0 until then.
     */
    public int touchSize, tabletSize;

    public RadioButton firstRadio, secondRadio, thirdRadio, fourthRadio;

    /**
     * Room and thread ids come from the arguments. They are passed to the permission fetch and to
     * the reply settings dialog.
     */
    public String roomId;
    public String threadId;
    public CanvasAnnotation canvasAnnotation;
    /**
     * Self reference set in onCreateView and handed to the reply settings dialog as its listener.
     */
    public DrawAnnotationDialog mContext;
    /**
     * Kept so onVisibleToTeamChanged and onSettingCancelled can dismiss the settings dialog they
     * came from.
     */
    public AnnotationReplySettingDialog replySettingDialog;
    /**
     * True when the canvas annotation arrived with an empty id. It is then treated as new: it gets
     * a generated id, always shows the update button, and is added rather than updated on save.
     */
    public boolean needsId;

    /**
     * Bottom controls are hidden in landscape and shown in portrait by updateBottomVisibility for
     * non-reply dialogs.
     */
    public ConstraintLayout bottomControls;
    public ImageView replyIconView, updateView;
    public ImageButton undoIconButton, redoButton, undoButton, redoIconButton;

    public boolean isNewlyAdded;

    /**
     * Starts as opaque white (0xFFFFFFFF). ColorPickerTouchListener compares each pick against it
     * to skip repeats.
     */
    public Integer selectedColor = 0XFFFFFFFF;

    public ThreadContentType contentType;

    @Inject
    public DeviceInfo deviceInfo;

    /**
     * replyToggled flips on every privacy change, so an even number of changes counts as none for
     * the save label. settingChanged stays true after any change and makes onDismiss send an
     * update even when nothing was drawn.
     */
    public boolean replyToggled = false;
    public boolean settingChanged = false;
    /**
     * isAnnotationReply and isEditCallback are read from the arguments in onCreateView, and both
     * carry the same value.
     */
    public boolean isAnnotationReply = false;
    public boolean isEditCallback = false;
    /**
     * Becomes true only after the permission fetch succeeds. Until then, update and reply controls
     * stay hidden for annotations that already have an id.
     */
    public boolean hasPermissions = false;


    /**
     * Builds the dialog with all inputs stored as fragment arguments, which onCreateView reads
     * back. isNewlyAddedAnnotation, currentPosition and currentPlayerPosition are unboxed, so none
     * of them may be null. The dialog's resource type is set to image.
     */
    public static DrawAnnotationDialog newInstance(Annotations annotationList, boolean isAnnotationReply, VideoEditorParams videoEditorParams, Boolean isNewlyAddedAnnotation, CanvasAnnotation canvasAnnotation, Double currentPosition, Long currentPlayerPosition) {

        DrawAnnotationDialog dialog = new DrawAnnotationDialog();

        String roomId = videoEditorParams.roomId;
        String threadId = videoEditorParams.threadId;
        boolean isNewlyAdded = isNewlyAddedAnnotation;
        long currentPlayerTime = currentPlayerPosition;
        long duration = videoEditorParams.duration;

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_LIST_ANNOTATIONS", annotationList);
        args.putBoolean(ANNOTATION_REPLY_FLAG, isAnnotationReply);
        args.putString("roomId", roomId);
        args.putString("threadId", threadId);
        args.putBoolean(ANNOTATION_REPLY_EDIT_CALLBACK, isAnnotationReply);
        args.putBoolean(IS_NEWLY_ADDED_ANNOTATION, isNewlyAdded);
        args.putSerializable("annotation", canvasAnnotation);
        args.putDouble("EXTRA_CURRENT_POS", currentPosition);
        args.putLong("EXTRA_DURATION", duration);
        args.putLong("EXTRA_CURRENT_PLAYER_TIME", currentPlayerTime);

        dialog.setArguments(args);
        dialog.resourceType = BaseEditAnnotationDialog.DialogResourceType.RESOURCE_TYPE_IMAGE;
        return dialog;
    }


    /**
     * Receives drawing controller events. It switches which tool group is visible, toggles the
     * mask view and shows the callout editor.
     */
    public final DrawControlChangedListener drawControlListener = new DrawControlChangedListener() {
        // Each type change hides the done view. The Callout type also opens the text editor.
        @Override
        public void onDrawTypeChanged(AnnotationDrawType drawType) {

            shapeView.setDrawType(drawType);
            doneView.setVisibility(View.GONE);
            // In callout mode the panel stays visible only on phones in landscape, and the callout
            // box appears. After 300 ms, a DrawAnnotationRunnable with code 1 runs for the dialog.
            // Phones also hide undo, redo and clear while the callout is open.
            if (drawType == AnnotationDrawType.Callout) {
                boolean isPhoneLandscape = !isTablet && requireActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
                panelLayout.setVisibility(isPhoneLandscape ? View.VISIBLE : View.GONE);
                calloutContainer.setVisibility(View.VISIBLE);
                calloutEditText.postDelayed(new DrawAnnotationRunnable(DrawAnnotationDialog.this, 1), 300L);

                if (!isTablet) {
                    hideCalloutControls();
                }
            }
        }

        // Editing a shape swaps the first and second groups for the third group.
        @Override
        public void onEditStarted() {

            firstGroup.setVisibility(View.GONE);
            secondGroup.setVisibility(View.GONE);
            thirdGroup.setVisibility(View.VISIBLE);

            // A second start while the mask is shown hides it again instead of reshowing it. The
            // tag stays in step with visibility in both paths.
            if (maskView.getTag() != null && maskView.getTag().equals(true)) {

                hideMaskView(DrawAnnotationDialog.this);
            } else {
                maskView.setTag(true);
                maskView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onEditFinished() {

            hideMaskView(DrawAnnotationDialog.this);
        }

        @Override
        public void onEditCancelled() {

            hideMaskView(DrawAnnotationDialog.this);
        }

        // The reverse of onEditStarted for the groups. The mask is toggled by the same tag rule.
        @Override
        public void onDrawModeClosed() {

            firstGroup.setVisibility(View.VISIBLE);
            secondGroup.setVisibility(View.VISIBLE);
            thirdGroup.setVisibility(View.GONE);

            if (maskView.getTag() != null && maskView.getTag().equals(true)) {

                hideMaskView(DrawAnnotationDialog.this);
            } else {
                maskView.setTag(true);
                maskView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Sets the tag to false as well as hiding the view. That lets the toggle logic and
     * setShapeHighlight see the mask as hidden. INVISIBLE keeps the mask's layout space, and
     * updateLayoutForConfiguration still measures it.
     */
    public static void hideMaskView(DrawAnnotationDialog dialog) {

        dialog.maskView.setTag(false);
        dialog.maskView.setVisibility(View.INVISIBLE);
    }


    // Enables the clear controls only when draw annotations exist at the current frame.
    public final void updateButtons() {

        EditShapeView view = shapeView;
        double currentTime = delegate.getCurrentTime();
        TimeDigitizer digitizer = delegate.getTimeDigitizer();
        ArrayList<Annotation> annotations = new ArrayList<>();
        List<Annotation> items = view.getAnnotations().getItems();
        if (!items.isEmpty()) {
            // Times are compared as frames from the delegate's digitizer, so any time within one
            // frame matches. An annotation counts only if it is a DrawAnnotation whose lifetime
            // start falls on the current frame. The list is only tested for emptiness, so the loop
            // order does not matter.
            int currentFrame = digitizer.toFrame(currentTime);
            for (int i = items.size() - 1; i >= 0; i--) {
                Annotation annotation = items.get(i);
                if (digitizer.toFrame(annotation.getLifeTime().getStart().doubleValue()) == currentFrame
                        && annotation instanceof DrawAnnotation) {
                    annotations.add(annotation);
                }
            }
        }

        // Clear, undo label, reply and update all share one enabled state. The image views are
        // also dimmed to half alpha when disabled.
        clearLabel.setEnabled(!annotations.isEmpty());

        if (undoLabel != null)
            undoLabel.setEnabled(!annotations.isEmpty());

        if (replyIconView != null) {
            replyIconView.setEnabled(!annotations.isEmpty());
            replyIconView.setAlpha(annotations.isEmpty() ? 0.5f : 1.0f);

        }
        updateView.setEnabled(!annotations.isEmpty());
        updateView.setAlpha(annotations.isEmpty() ? 0.5f : 1.0f);


    }

    /**
     * Positions the panel, color picker, controls, toolbar, mask, callout box and tool groups for
     * an orientation. Tablets only adjust margins around the color picker. Phones re-anchor
     * constraints so the panel runs along the bottom in portrait and along the right edge in
     * landscape. Every path reapplies the zoom transform.
     */
    public final void updateLayoutForConfiguration(Configuration newConfig) {

        int orientation = newConfig.orientation;
        updateBottomVisibility(orientation);

        if (isTablet) {

            int orientation1 = newConfig.orientation;
            Resources res = getResources();

            if (colorPicker != null && headerView != null) {

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) colorPicker.getLayoutParams();
                // On tablets the picker always sits just below the header's height.
                layoutParams.topMargin = BaseEditAnnotationDialog.getViewHeight(headerView);
                colorPicker.setLayoutParams(layoutParams);
                if (orientation1 == Configuration.ORIENTATION_PORTRAIT) {

                    if (shapeView != null) {
                        updateUndoRedoState(shapeView.getAnnotationChangeSetStack());
                    }
                    if (controlsView != null) {
                        ConstraintLayout.LayoutParams controlsViewLayoutParams = (ConstraintLayout.LayoutParams) controlsView.getLayoutParams();
                        // Controls span the width left of the color picker. In portrait they sit
                        // at the bottom with no margin.
                        int controlsMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                        controlsViewLayoutParams.rightMargin = controlsMargin;
                        controlsViewLayoutParams.bottomMargin = 0;
                        controlsViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        controlsView.setLayoutParams(controlsViewLayoutParams);
                    }

                    if (toolbarView != null) {

                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) toolbarView.getLayoutParams();
                        layoutParams2.rightMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                        toolbarView.setLayoutParams(layoutParams2);
                    }
                } else if (orientation1 == Configuration.ORIENTATION_LANDSCAPE) {

                    if (shapeView != null) {
                        updateUndoRedoState(shapeView.getAnnotationChangeSetStack());
                    }

                    if (controlsView != null) {
                        ConstraintLayout.LayoutParams controlsViewLayoutParams = (ConstraintLayout.LayoutParams) controlsView.getLayoutParams();
                        int controlsMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                        controlsViewLayoutParams.rightMargin = controlsMargin;

                        if (maskView != null) {
                            // measure(0, 0) passes unspecified specs, so the mask reports its
                            // natural height even when hidden. The controls are lifted by that
                            // height plus a dimension offset so they clear the mask.
                            maskView.measure(0, 0);
                            int height = maskView.getMeasuredHeight();
                            controlsViewLayoutParams.bottomMargin = height + res.getDimensionPixelOffset(2131165255);
                        }

                        controlsViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        controlsView.setLayoutParams(controlsViewLayoutParams);
                    }

                    if (toolbarView != null) {

                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) toolbarView.getLayoutParams();
                        layoutParams2.rightMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                        toolbarView.setLayoutParams(layoutParams2);
                    }
                }

                // Tablets keep the bottom bar visible in both orientations.
                setBottomBarVisibility(View.VISIBLE);
            }

            zoomLayout.applyTransform();
            // Tablets return here, so the phone layout and the callout control hiding at the end
            // never run for them.
            return;
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Resources res = getResources();

            if (drawingController != null) {
                drawingController.setOrientation(LinearLayout.HORIZONTAL);
            }

            // If any of these views is missing, the whole portrait relayout is skipped; the zoom
            // transform still runs.
            if (panelLayout != null && colorPicker != null
                    && controlsView != null
                    && toolbarView != null
                    && maskView != null
                    && calloutContainer != null
                    && thirdGroup != null
                    && firstGroup != null) {

                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) panelLayout.getLayoutParams();
                // In ConstraintLayout params, 0 is the parent id and -1 is unset. Here the panel
                // is pinned to the parent bottom at full width, with wrapped height and a bottom
                // offset.
                layoutParams2.bottomToBottom = 0;
                layoutParams2.topMargin = 0;
                layoutParams2.bottomMargin = res.getDimensionPixelOffset(2131165195);
                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                panelLayout.setLayoutParams(layoutParams2);

                ConstraintLayout.LayoutParams controlsViewLayoutParams = (ConstraintLayout.LayoutParams) controlsView.getLayoutParams();
                controlsViewLayoutParams.leftMargin = 0;
                // Controls run full width, minus the picker's width on the right.
                controlsViewLayoutParams.rightMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                controlsViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                controlsView.setLayoutParams(controlsViewLayoutParams);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) colorPicker.getLayoutParams();
                layoutParams.rightMargin = 0;
                // The picker's bottom margin is reset from landscape's 0 to a dimension offset.
                layoutParams.bottomMargin = res.getDimensionPixelOffset(2131165818);
                colorPicker.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) toolbarView.getLayoutParams();
                // The toolbar is re-anchored from the parent bottom to just above the panel, and
                // is inset on the right by the picker's width.
                layoutParams1.bottomToBottom = -1;
                layoutParams1.bottomToTop = R.id.panel_layout;
                layoutParams1.bottomMargin = res.getDimensionPixelOffset(2131165377);
                layoutParams1.rightMargin = BaseEditAnnotationDialog.getViewWidth(colorPicker);
                toolbarView.setLayoutParams(layoutParams1);


                ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) maskView.getLayoutParams();
                // The mask moves from the top of the parent to just above the panel.
                layoutParams3.bottomToTop = R.id.panel_layout;
                layoutParams3.topToTop = -1;
                layoutParams3.rightMargin = res.getDimensionPixelOffset(2131165317);
                layoutParams3.topMargin = 0;
                layoutParams3.bottomMargin = res.getDimensionPixelOffset(2131165255);
                maskView.setLayoutParams(layoutParams3);

                RelativeLayout.LayoutParams calloutLayoutParams = (RelativeLayout.LayoutParams) calloutContainer.getLayoutParams();
                calloutLayoutParams.setMarginEnd(0);
                calloutContainer.setLayoutParams(calloutLayoutParams);

                ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) thirdGroup.getLayoutParams();
                // The third group loses its start anchor and keeps a touch-size right margin.
                layoutParams4.startToStart = -1;
                layoutParams4.rightMargin = res.getDimensionPixelOffset(R.dimen.template_touch_size_size);
                thirdGroup.setLayoutParams(layoutParams4);

                ConstraintLayout.LayoutParams layoutParamsFirst = (ConstraintLayout.LayoutParams) firstGroup.getLayoutParams();
                // Portrait biases the first group toward the start (0.1); landscape recenters it
                // at 0.5.
                layoutParamsFirst.horizontalBias = 0.1f;
                firstGroup.setLayoutParams(layoutParamsFirst);

                // Portrait shows the clear label, undoButton and redoIconButton, and hides the
                // undo label, undoIconButton and redoButton. Landscape swaps the undo and redo
                // sets and leaves the clear label alone.
                if (undoLabel != null) {
                    undoLabel.setVisibility(View.GONE);
                }
                if (undoIconButton != null) {
                    undoIconButton.setVisibility(View.GONE);
                }
                if (redoButton != null) {
                    redoButton.setVisibility(View.GONE);
                }
                if (clearLabel != null) {
                    clearLabel.setVisibility(View.VISIBLE);
                }
                if (undoButton != null) {
                    undoButton.setVisibility(View.VISIBLE);
                }
                if (redoIconButton != null) {
                    redoIconButton.setVisibility(View.VISIBLE);
                }
                setBottomBarVisibility(View.VISIBLE);
                // Button visibility changed, so enabled states are resynced with the current
                // stack.
                updateUndoRedoState(shapeView.getAnnotationChangeSetStack());
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Resources res = getResources();

            if (drawingController != null) {
                drawingController.setOrientation(LinearLayout.VERTICAL);
            }

            if (panelLayout != null && colorPicker != null
                    && controlsView != null
                    && toolbarView != null
                    && maskView != null && thirdGroup != null
                    && firstGroup != null
                    && secondGroup != null
                    && calloutContainer != null) {
                /**
                 * Panel Layout Params
                 */
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) panelLayout.getLayoutParams();
                // Landscape pins the panel to the parent end at wrapped width and full height. It
                // starts below the overlay view's height.
                layoutParams2.endToEnd = 0;
                layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams2.topMargin = BaseEditAnnotationDialog.getViewHeight(overlayView);
                layoutParams2.bottomMargin = 0;
                panelLayout.setLayoutParams(layoutParams2);

                /**
                 * Color Picker Params
                 */
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) colorPicker.getLayoutParams();
                layoutParams.bottomMargin = 0;
                // The picker sits left of the panel. Controls and toolbar are inset by panel plus
                // picker width; for example, a 120-pixel panel and an 80-pixel picker give a
                // 200-pixel right margin.
                layoutParams.rightMargin = BaseEditAnnotationDialog.getViewWidth(panelLayout);
                colorPicker.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams controlsViewLayoutParams = (ConstraintLayout.LayoutParams) controlsView.getLayoutParams();
                int controlsMargin = BaseEditAnnotationDialog.getViewWidth(panelLayout) + BaseEditAnnotationDialog.getViewWidth(colorPicker);
                controlsViewLayoutParams.rightMargin = controlsMargin;
                controlsViewLayoutParams.leftMargin = 0;
                controlsViewLayoutParams.bottomMargin = 0;
                controlsViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                controlsView.setLayoutParams(controlsViewLayoutParams);

                /**
                 * Editor Toolbar Layout params
                 */
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) toolbarView.getLayoutParams();
                // The toolbar goes back from above the panel to the parent bottom, with a
                // dimension offset.
                layoutParams1.bottomToTop = -1;
                layoutParams1.bottomToBottom = 0;
                layoutParams1.rightMargin = BaseEditAnnotationDialog.getViewWidth(panelLayout) + BaseEditAnnotationDialog.getViewWidth(colorPicker);

                layoutParams1.bottomMargin = res.getDimensionPixelOffset(2131165793);
                toolbarView.setLayoutParams(layoutParams1);

                /**
                 * Mask View Layout Params
                 */
                ConstraintLayout.LayoutParams maskLayoutParams = (ConstraintLayout.LayoutParams) maskView.getLayoutParams();
                // The mask is pinned to the top of the parent and spans it from start to end.
                maskLayoutParams.topToTop = 0;
                maskLayoutParams.bottomToTop = -1;
                maskLayoutParams.startToStart = 0;
                maskLayoutParams.endToEnd = 0;
                maskView.setLayoutParams(maskLayoutParams);

                /**
                 * Third Group Layout
                 */
                ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) thirdGroup.getLayoutParams();
                // All three groups become top-aligned at header height plus a fixed offset. The
                // third group is also aligned to the mask's start.
                layoutParams4.bottomToBottom = -1;
                layoutParams4.topToTop = 0;
                layoutParams4.startToStart = maskView.getId();
                layoutParams4.topMargin = BaseEditAnnotationDialog.getViewHeight(headerView) + res.getDimensionPixelOffset(R.dimen.dimension_pixel_offset_size);
                layoutParams4.rightMargin = 0;
                thirdGroup.setLayoutParams(layoutParams4);

                /**
                 * First Group Layout
                 */
                ConstraintLayout.LayoutParams layoutParamsFirst = (ConstraintLayout.LayoutParams) firstGroup.getLayoutParams();
                layoutParamsFirst.horizontalBias = 0.5f;
                layoutParamsFirst.bottomToBottom = -1;
                layoutParamsFirst.topToTop = 0;
                layoutParamsFirst.topMargin = BaseEditAnnotationDialog.getViewHeight(headerView) + res.getDimensionPixelOffset(R.dimen.dimension_pixel_offset_size);
                firstGroup.setLayoutParams(layoutParamsFirst);

                /**
                 * Second Group Layout
                 */
                ConstraintLayout.LayoutParams layoutParamsSecond = (ConstraintLayout.LayoutParams) secondGroup.getLayoutParams();
                layoutParamsSecond.horizontalBias = 0.5f;
                layoutParamsSecond.bottomToBottom = -1;
                layoutParamsSecond.topToTop = 0;
                layoutParamsSecond.topMargin = BaseEditAnnotationDialog.getViewHeight(headerView) + res.getDimensionPixelOffset(R.dimen.dimension_pixel_offset_size);
                secondGroup.setLayoutParams(layoutParamsSecond);

                // Below API 30 the callout box gets an end margin in landscape. Portrait resets it
                // to 0 on every version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) calloutContainer.getLayoutParams();
                    layoutParams5.setMarginEnd(res.getDimensionPixelOffset(2131165439));
                    calloutContainer.setLayoutParams(layoutParams5);
                }


                if (undoLabel != null) {
                    undoLabel.setVisibility(View.VISIBLE);
                }
                if (undoIconButton != null) {
                    undoIconButton.setVisibility(View.VISIBLE);
                }
                if (redoButton != null) {
                    redoButton.setVisibility(View.VISIBLE);
                }
                if (undoButton != null) {
                    undoButton.setVisibility(View.GONE);
                }
                if (redoIconButton != null) {
                    redoIconButton.setVisibility(View.GONE);
                }

                // Phone landscape always hides the bottom bar; setBottomBarVisibility would force
                // GONE in this case anyway.
                setBottomBarVisibility(View.GONE);
                updateUndoRedoState(shapeView.getAnnotationChangeSetStack());
            }
        }
        zoomLayout.applyTransform();
        // Only phones reach this point. If a callout is open, undo, redo and clear are hidden
        // again, since the branches above may have shown some of them.
        if (calloutContainer.getVisibility() == View.VISIBLE) {
            hideCalloutControls();
        }
    }

    /**
     * Runs only for non-reply dialogs. Landscape hides the bottom controls; portrait shows them.
     * In portrait, the update button appears for new annotations (needsId or isNewlyAdded), and
     * for existing ones only once permissions have loaded and include update.
     */
    public final void updateBottomVisibility(int orientation) {

        if (!isAnnotationReply) {

            boolean landscape = Configuration.ORIENTATION_LANDSCAPE == orientation;
            if (landscape) {
                bottomControls.setVisibility(View.GONE);

            } else {
                bottomControls.setVisibility(View.VISIBLE);

                if (needsId || isNewlyAdded) {
                    updateView.setVisibility(View.VISIBLE);
                } else if (hasPermissions) {
                    updateView.setVisibility(canvasAnnotation.hasPermission(PermissionType.PermissionTypeUpdate) ? View.VISIBLE : View.GONE);
                } else {
                    updateView.setVisibility(View.GONE);
                }
            }
            // The reply group is handled only when the layout has a reply icon. Privacy text
            // appears only in landscape, and the hint hides only on phones in landscape.
            if (replyIconView != null) {
                replyPrivacyText.setVisibility(landscape ? View.VISIBLE : View.GONE);
                hintText.setVisibility(landscape && !isTablet ? View.GONE : View.VISIBLE);

                // The reply icon follows the same rule as the update button but only in landscape;
                // in portrait it is always hidden.
                if (landscape && needsId || landscape && isNewlyAdded) {
                    replyIconView.setVisibility(View.VISIBLE);
                } else if (hasPermissions) {
                    replyIconView.setVisibility(!landscape || !canvasAnnotation.hasPermission(PermissionType.PermissionTypeUpdate) ? View.GONE : View.VISIBLE);
                } else {
                    replyIconView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Callback from the reply settings dialog. It closes the dialog, updates both privacy labels,
     * and stores "Public" or "Private" on the canvas annotation.
     */
    @Override
    public final void onVisibleToTeamChanged(boolean visible) {

        if (replySettingDialog != null) {
            replySettingDialog.dismiss();
        }

        String publicLabel = getResources().getString(visible ? R.string.public_label_text_03ef : R.string.public_label_text);
        if (replyPrivacyText != null) {
            replyPrivacyText.setText(publicLabel);
        }
        replyPrivacyLabel.setText(publicLabel);
        if (canvasAnnotation != null) {
            canvasAnnotation.setReplyVisibility(visible ? "Public" : "Private");
            replyToggled = !replyToggled;
            settingChanged = true;

            // Only annotations that already had an id use replyToggled to enable the save label.
            // After an odd number of changes it is enabled; after an even number it is dimmed.
            if (!needsId) {
                saveText.setEnabled(replyToggled);
                saveText.setAlpha(replyToggled ? 1.0f : 0.5f);
            }
        }
    }

    /**
     * Closes the reply settings dialog without changing any state.
     */
    @Override
    public final void onSettingCancelled() {
        if (replySettingDialog != null) {
            replySettingDialog.dismiss();
        }
    }

    /**
     * Handles the done action. When the dialog was opened as an edit callback and no draw
     * annotations remain at the current time, a non-cancelable alert is shown instead of
     * dismissing. Otherwise a save is requested.
     */
    @Override
    public final void dismissDialog2() {

        boolean isNoMoreDrawAnnotations = isEditCallback && shapeView.getDrawAnnotationsAt(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime()).isEmpty();
        if (isNoMoreDrawAnnotations) {

            shapeView.getAnnotationChangeSet();
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();

            LayoutInflater layoutInflater = getLayoutInflater();
            // Both the inflated layout and its label texts come from resource ids. The close
            // button uses click code 19, and the action button an ActionClickListener with code 0
            // bound to this dialog.
            View dialogView = layoutInflater.inflate(2131558788, null);
            TextView actionButton = dialogView.findViewById(R.id.action_button_06b6);
            TextView closeButton = dialogView.findViewById(R.id.close_button_06a4);
            TextView labelView = dialogView.findViewById(R.id.label_view);
            TextView subView = dialogView.findViewById(R.id.sub_view);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(requireContext().getDrawable(2131100804));

            ConstraintLayout backGroundLayout = dialogView.findViewById(R.id.back_ground_layout);

            labelView.setText(2131952620);
            subView.setText(2131952619);

            dialog.setView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            closeButton.setOnClickListener(new DrawAnnotationClickListener(dialog, 19));
            actionButton.setOnClickListener(new ActionClickListener(0, this, dialog));

            dialog.show();


            // This runs after show() because the view was inflated without a parent. It has no
            // layout params until the dialog attaches it; the cast expects a FrameLayout parent.
            backGroundLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((FrameLayout.LayoutParams) backGroundLayout.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;


        } else {

            // The flag must be set before dismiss(), because onDismiss reads it to decide whether
            // to apply the change set.
            saveRequested = true;
            dismiss();
        }
    }


    /**
     * Called once the frame image is ready. It reveals the picker, panel and bottom bar, then
     * seeds the selected color from the current callout. calloutText and calloutColor record that
     * starting state for onDismiss.
     */
    @Override
    public final void onImageReady() {

        colorPicker.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.VISIBLE);
        setBottomBarVisibility(View.VISIBLE);

        String calloutText = this.shapeView.getCurrentCalloutText();
        if (Strings.isNullOrEmpty(calloutText)) {
            // With no callout text, the color becomes black at half alpha (0x80000000) after
            // conversion through RGBA.
            int i = RGBA.toArgb(new RGBA(ColorUtils.setAlphaComponent(0, 128)));
            selectedColor = i;
            ShapeSelectionStateHandler selectionStateHandler = shapeView.selectionStateHandler;
            if (selectionStateHandler != null) {
                selectionStateHandler.setColor(i);
            }
            calloutColor = selectedColor;
        } else {

            RGBAColor currentCalloutColor = this.shapeView.getCurrentCalloutColor();
            if (currentCalloutColor != null) {

                int i = RGBA.toArgb(new RGBA(currentCalloutColor));
                selectedColor = i;
                ShapeSelectionStateHandler selectionStateHandler = shapeView.selectionStateHandler;
                if (selectionStateHandler != null) {
                    selectionStateHandler.setColor(i);
                }
                calloutColor = selectedColor;
            }
        }
        this.calloutText = calloutText;
        calloutEditText.setText(calloutText);
    }


    /**
     * Starts the presenter's timer again after each seek.
     */
    @Override
    public final void seekTo(long position) {

        super.seekTo(position);
        presenter.startTimer();
    }

    /**
     * Re-runs the orientation layout with the new configuration after the base handling.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        updateLayoutForConfiguration(newConfig);
    }

    /**
     * Requires deviceInfo to be injected by this point. The frameless style with a custom theme
     * gives the dialog its full-screen look.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        isTablet = deviceInfo.isTablet;
        setStyle(STYLE_NO_FRAME, R.style.style_7f140148);
    }

    /**
     * Inflates the layout, binds views, and gives each clickable a DrawAnnotationClickListener
     * whose integer code selects the action. It then reads the arguments and starts the permission
     * fetch. Background taps use code 1, set in onViewCreated.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(2131558712, container, false);

        shapeView = v.findViewById(R.id.shape_view_019d);
        undoLabel = v.findViewById(R.id.undo_label);
        undoIconButton = v.findViewById(R.id.undo_icon_button);
        redoButton = v.findViewById(R.id.redo_button_009b);
        clearLabel = v.findViewById(R.id.clear_label);
        undoButton = v.findViewById(R.id.undo_button_009c);
        redoIconButton = v.findViewById(R.id.redo_icon_button);
        panelLayout = v.findViewById(R.id.panel_layout);
        calloutEditText = v.findViewById(R.id.callout_edit_text);
        headerView = v.findViewById(R.id.header_view_031d);
        colorPicker = v.findViewById(R.id.color_picker);
        colorPreview = v.findViewById(R.id.color_preview);
        doneView = v.findViewById(R.id.done_view);
        toolbarView = v.findViewById(R.id.toolbar_view);
        maskView = v.findViewById(R.id.mask_view);
        extraView = v.findViewById(R.id.extra_view);
        firstGroup = v.findViewById(R.id.first_group);
        secondGroup = v.findViewById(R.id.second_group);
        thirdGroup = v.findViewById(R.id.third_group);
        calloutContainer = v.findViewById(R.id.callout_container);
        firstRadio = v.findViewById(R.id.first_radio);
        secondRadio = v.findViewById(R.id.second_radio);
        thirdRadio = v.findViewById(R.id.third_radio);
        fourthRadio = v.findViewById(R.id.fourth_radio);
        firstToolView = v.findViewById(R.id.first_tool_view);
        secondToolView = v.findViewById(R.id.second_tool_view);
        thirdToolView = v.findViewById(R.id.third_tool_view);
        bottomBarView = v.findViewById(R.id.bottom_bar_view);
        relativeContainer = v.findViewById(R.id.relative_container);
        RelativeLayout privacyContainer = v.findViewById(R.id.privacy_container);
        submitButton = v.findViewById(R.id.submit_button);
        saveText = v.findViewById(R.id.save_text);
        bottomControls = v.findViewById(R.id.bottom_controls);
        replyPrivacyLabel = v.findViewById(R.id.reply_privacy_label);
        replyIconView = v.findViewById(R.id.reply_icon_view);
        replyPrivacyText = v.findViewById(R.id.reply_privacy_text);
        updateView = v.findViewById(R.id.update_view);
        hintText = v.findViewById(R.id.hint_text);
        timeText = v.findViewById(R.id.time_text_05b7);

        // Views that may be missing from the layout are null-checked. calloutEditText,
        // colorPicker, panelLayout, calloutContainer, maskView, replyPrivacyLabel and
        // bottomBarView are used without checks, so the layout must contain them.
        if (doneView != null) {
            doneView.setOnClickListener(new DrawAnnotationClickListener(this, 0));
        }

        if (saveText != null) {
            saveText.setOnClickListener(new DrawAnnotationClickListener(this, 2));
        }
        if (clearLabel != null) {
            clearLabel.setOnClickListener(new DrawAnnotationClickListener(this, 3));
        }
        if (undoLabel != null) {
            undoLabel.setOnClickListener(new DrawAnnotationClickListener(this, 4));
        }
        if (undoButton != null) {
            undoButton.setOnClickListener(new DrawAnnotationClickListener(this, 5));
        }
        if (undoIconButton != null) {
            undoIconButton.setOnClickListener(new DrawAnnotationClickListener(this, 6));
        }
        if (redoIconButton != null) {
            redoIconButton.setOnClickListener(new DrawAnnotationClickListener(this, 7));
        }
        if (redoButton != null) {
            redoButton.setOnClickListener(new DrawAnnotationClickListener(this, 8));
        }
        if (firstRadio != null) {
            firstRadio.setOnClickListener(new DrawAnnotationClickListener(this, 9));
        }
        if (secondRadio != null) {
            secondRadio.setOnClickListener(new DrawAnnotationClickListener(this, 10));
        }
        if (firstToolView != null) {
            firstToolView.setOnClickListener(new DrawAnnotationClickListener(this, 11));
        }
        if (secondToolView != null) {
            secondToolView.setOnClickListener(new DrawAnnotationClickListener(this, 12));
        }
        if (thirdToolView != null) {
            thirdToolView.setOnClickListener(new DrawAnnotationClickListener(this, 13));
        }
        if (fourthRadio != null) {
            fourthRadio.setOnClickListener(new DrawAnnotationClickListener(this, 14));
        }
        if (thirdRadio != null) {
            thirdRadio.setOnClickListener(new DrawAnnotationClickListener(this, 15));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new DrawAnnotationClickListener(this, 16));
        }
        if (updateView != null) {
            updateView.setOnClickListener(new DrawAnnotationClickListener(this, 17));
        }
        if (replyIconView != null) {
            replyIconView.setOnClickListener(new DrawAnnotationClickListener(this, 18));
        }

        // Reuses a presenter already set on the dialog and creates a DrawAnnotationPresenter only
        // when none exists.
        BaseEditAnnotationPresenter currentPresenter = presenter;
        if (currentPresenter == null) {
            presenter = new DrawAnnotationPresenter(this);
        } else {
            presenter = currentPresenter;
        }

        // Callout padding uses one dimension on tablets. Phones use a different vertical dimension
        // from API 30 on.
        if (isTablet) {
            int padding = getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            calloutEditText.setPadding(padding, verticalPadding, padding, verticalPadding);
        } else {
            int horizontal, vertical;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                horizontal = getResources().getDimensionPixelOffset(2131165195);
                vertical = getResources().getDimensionPixelOffset(2131165816);

            } else {
                horizontal = getResources().getDimensionPixelOffset(2131165195);
                vertical = getResources().getDimensionPixelOffset(2131165195);

            }
            calloutEditText.setPadding(horizontal, vertical, horizontal, vertical);
        }

        // Editing controls start hidden until onImageReady. The mask tag starts as false so the
        // toggle logic and setShapeHighlight always find a Boolean.
        colorPicker.setVisibility(View.GONE);
        panelLayout.setVisibility(View.GONE);
        calloutContainer.setVisibility(View.GONE);
        setBottomBarVisibility(View.GONE);
        maskView.setTag(false);

        if (getArguments() != null) {

            // Both flags come from arguments that newInstance fills from the same value, so they
            // always agree.
            this.isEditCallback = getArguments().getBoolean(ANNOTATION_REPLY_EDIT_CALLBACK);
            this.isAnnotationReply = getArguments().getBoolean(ANNOTATION_REPLY_FLAG);

            canvasAnnotation = (CanvasAnnotation) getArguments().getSerializable("annotation");
            roomId = getArguments().getString("roomId");
            threadId = getArguments().getString("threadId");
            // Missing time arguments default to 0.
            isNewlyAdded = getArguments().getBoolean(IS_NEWLY_ADDED_ANNOTATION, false);
            mContext = this;
            currentPlayerTime = getArguments().getLong("EXTRA_CURRENT_PLAYER_TIME", 0L);
            videoDuration = getArguments().getLong("EXTRA_DURATION", 0L);

            if (canvasAnnotation != null) {

                // An empty id marks a canvas that has not been saved. It sets needsId and, when
                // the shape view is bound, receives a generated id.
                if (canvasAnnotation.getId().isEmpty()) {
                    needsId = true;
                    if (shapeView != null) {
                        canvasAnnotation.setId(shapeView.generateId());
                    }
                }

                // Only a stored visibility of exactly "Public" shows the public label, the same
                // string onVisibleToTeamChanged uses when visibility is turned on. Any other value
                // shows the other label.
                String replyVisibilityText = getResources().getString(canvasAnnotation
                        .getReplyVisibility()
                        .equals("Public") ? R.string.public_label_text_03ef : R.string.public_label_text);

                if (replyPrivacyText != null) {
                    replyPrivacyText.setText(replyVisibilityText);
                }
                replyPrivacyLabel.setText(replyVisibilityText);
            } else {

                // With no canvas annotation, the public label is shown by default.
                String replyVisibilityText = getResources().getString(R.string.public_label_text_03ef);
                if (replyPrivacyText != null) {
                    replyPrivacyText.setText(replyVisibilityText);
                }
                replyPrivacyLabel.setText(replyVisibilityText);
            }
        }

        // Non-reply dialogs fetch the annotation and so need a non-null canvasAnnotation. onNext
        // copies the fetched permissions onto the local canvas. onSuccess marks permissions as
        // loaded and reruns updateBottomVisibility with the current orientation from the context
        // in mContextRef. Errors are ignored, which leaves update and reply hidden for existing
        // annotations.
        if (!isAnnotationReply) {

            ThreadAnnotationRepliesRequest request = new ThreadAnnotationRepliesRequest(roomId, threadId, contentType, canvasAnnotation.getId());
            RoomService.fetchAnnotation(request, new NetworkResultHandler<Void, CanvasAnnotation, RetrofitException>() {
                @Override
                public Void onSuccess() {

                    hasPermissions = true;
                    updateBottomVisibility(((Context) mContextRef.get()).getResources().getConfiguration().orientation);
                    return null;
                }

                @Override
                public Void onNext(CanvasAnnotation fetchedAnnotation) {
                    canvasAnnotation.setPermissions(fetchedAnnotation.getPermissions());
                    return null;
                }

                @Override
                public Void onError(RetrofitException error) {
                    return null;
                }
            });
        }
        return v;
    }

    /**
     * Stops the presenter after the base teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    /**
     * Commits or reverts work when the dialog closes. With saveRequested and a delegate, a
     * non-empty change set is completed and passed to the host. An empty change set still sends
     * the canvas as an update when a reply setting changed. Without a save, the stored callout
     * text and color are written back.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

        if (saveRequested) {

            if (delegate != null) {

                if (!shapeView.getAnnotationChangeSet().isEmpty()) {

                    // A new canvas that has shapes gets a zero-length lifetime at the current
                    // time, is marked default with its reply tag hidden, and is added to the
                    // change set.
                    if (needsId && !shapeView.getAnnotations().getItems().isEmpty()) {

                        TimeFrame lifeTime = new TimeFrame();
                        lifeTime.setStart(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime());
                        lifeTime.setEnd(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime());
                        canvasAnnotation.setLifeTime(lifeTime);
                        canvasAnnotation.setDefault(true);
                        canvasAnnotation.setReplyTagVisible(false);
                        shapeView.getAnnotationChangeSet().added(canvasAnnotation);


                        // Every draw annotation at the same current time is linked to the new
                        // canvas by its id.
                        for (Annotation item : (ArrayList<Annotation>) shapeView.getDrawAnnotationsAt(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime())) {
                            item.setCanvasId(canvasAnnotation.getId());
                        }

                    } else {

                        // An existing canvas with no draw annotations left at the current time is
                        // recorded as deleted.
                        if (shapeView.getDrawAnnotationsAt(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime()).isEmpty() && canvasAnnotation != null) {
                            shapeView.getAnnotationChangeSet().deleted(canvasAnnotation);
                        }
                    }

                    ((EditShapeView.EditDelegate) delegate).onChangeSetApplied(shapeView.getAnnotationChangeSet());

                } else if (settingChanged) {
                    // Only the reply setting changed, so the canvas alone is recorded as updated.
                    shapeView.getAnnotationChangeSet().updated(canvasAnnotation);
                    ((EditShapeView.EditDelegate) delegate).onChangeSetApplied(shapeView.getAnnotationChangeSet());
                }
            }
        } else {

            // Without a save, non-empty callout text is reapplied with calloutColor through the
            // delegate and the selection handler. Empty text removes the current callout and
            // redraws the shapes.
            if (!Strings.isNullOrEmpty(calloutText)) {

                if (delegate != null)
                    ((DrawAnnotationEditDelegate) delegate).setShapeColor(calloutColor);

                ShapeSelectionStateHandler selectionStateHandler = shapeView.selectionStateHandler;
                if (selectionStateHandler != null) {
                    selectionStateHandler.setColor(calloutColor);
                }
                shapeView.setCallout(calloutText);
            } else {
                shapeView.removeCurrentCallout();
                refreshShapes();
            }

        }
        // The keyboard is hidden on every path before the base dismissal runs.
        hideKeyboard(calloutEditText);
        super.onDismiss(dialog);
    }

    /**
     * Sets the title, an optional subtitle and, for replies, the player time. It then reads touch
     * sizes, widens the touch areas of radios and tool views, sends taps on the root and shape
     * view to click code 1, lays out for the current orientation and lets content draw under the
     * system bars.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        String title = getResources().getText(R.string.title_text).toString();
        if (titleView != null) {
            titleView.setText(title);
        }


        // The resource title is set first, so it remains whenever titleText is empty.
        if (!Strings.isNullOrEmpty(titleText)) {
            final String titleText = this.titleText;
            if (titleView != null) {
                titleView.setText(titleText);
            }
        }
        if (!Strings.isNullOrEmpty(subtitleText)) {
            final String subtitleText = this.subtitleText;
            saveText.setText(subtitleText);
        }
        if (isAnnotationReply) {
            timeText.setVisibility(View.VISIBLE);
            // Whether hours are shown depends on the whole video's length, not on the current
            // time.
            String formattedTime = TimeUtil.formatDuration(currentPlayerTime, TimeUtil.isOverOneHour(videoDuration));
            timeText.setText(formattedTime);
        }

        // These sizes feed the touch-area expansion below and the preview swatch placement in
        // ColorPickerTouchListener.
        touchSize = getResources().getDimensionPixelSize(2131165195);
        tabletSize = getResources().getDimensionPixelSize(2131165793);
        // Keeps the keyboard from switching the callout field into full-screen extract mode.
        calloutEditText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);

        if (firstRadio != null)
            TouchViewHelper.expandTouchArea(firstRadio, touchSize);
        if (secondRadio != null)
            TouchViewHelper.expandTouchArea(secondRadio, touchSize);
        if (thirdRadio != null)
            TouchViewHelper.expandTouchArea(thirdRadio, touchSize);
        if (fourthRadio != null) {
            TouchViewHelper.expandTouchArea(fourthRadio, touchSize);
        }

        if (firstToolView != null)
            TouchViewHelper.expandTouchArea(firstToolView, touchSize);
        if (secondToolView != null)
            TouchViewHelper.expandTouchArea(secondToolView, touchSize);
        if (thirdToolView != null)
            TouchViewHelper.expandTouchArea(thirdToolView, touchSize);

        view.setOnClickListener(new DrawAnnotationClickListener(this, 1));
        if (shapeView != null) {
            shapeView.setOnClickListener(new DrawAnnotationClickListener(this, 1));
        }
        // Applies the orientation layout once at start; later rotations arrive through
        // onConfigurationChanged.
        updateLayoutForConfiguration(getResources().getConfiguration());

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {

                // Passing false lets the content extend under the system bars, and the insets
                // listener set below receives the window insets.
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new ServiceResultMapper(24));


    }



    /**
     * Clears every draw annotation at the current time as one undoable step. The annotations are
     * removed from the list and recorded as deleted in the shape view's change set, which is
     * pushed onto the stack. The list is then reassigned and redrawn at the current time. Does
     * nothing without a delegate.
     */
    public final void removeAnnotationsAtPosition() {

        if (delegate != null) {

            Annotations annotations = shapeView.getAnnotations();
            ArrayList<Annotation> drawAnnotations = shapeView.getDrawAnnotationsAt(((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime());
            List<Annotation> items = annotations.getItems();
            items.removeAll(drawAnnotations);
            EditShapeView view = shapeView;
            // The deletion is recorded in the change set before the set is pushed, so the stack
            // entry holds the removed annotations.
            view.changeSet.deleted(drawAnnotations);
            view.changeSetStack.insert(view.changeSet);
            double currentTime = ((DrawAnnotationEditDelegate) delegate).delegate.getCurrentTime();
            shapeView.setAnnotations(annotations);
            shapeView.refreshShapes(currentTime);
        }
    }


    /**
     * Opens the reply settings dialog for this canvas with the room and thread ids and an
     * is_from_draw_annotation flag. Its result comes back through onVisibleToTeamChanged or
     * onSettingCancelled.
     */
    public final void showReplySettings() {

        replySettingDialog = new AnnotationReplySettingDialog();

        Bundle arguments = new Bundle();

        arguments.putSerializable("annotation", canvasAnnotation);
        arguments.putString("roomId", roomId);
        arguments.putString("threadId", threadId);
        arguments.putBoolean("is_from_draw_annotation", true);

        replySettingDialog.setArguments(arguments);
        replySettingDialog.setReplySettingListener(mContext);
        replySettingDialog.show(getParentFragmentManager(), "reply Setting Dialog");
    }

    /**
     * Hides every undo, redo and clear control while a callout is open. undoButton, redoIconButton
     * and clearLabel must be bound; the other three are optional.
     */
    public final void hideCalloutControls() {

        undoButton.setVisibility(View.GONE);
        if (undoIconButton != null) {
            undoIconButton.setVisibility(View.GONE);
        }
        redoIconButton.setVisibility(View.GONE);
        if (redoButton != null) {
            redoButton.setVisibility(View.GONE);
        }
        clearLabel.setVisibility(View.GONE);
        if (undoLabel != null) {
            undoLabel.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the keyboard and leaves callout mode. The callout box is hidden before the relayout,
     * so the relayout no longer re-hides undo, redo and clear.
     */
    public final void hideKeyboardAndRestore(View v) {
        hideKeyboard(v);
        panelLayout.setVisibility(View.VISIBLE);
        calloutContainer.setVisibility(View.GONE);
        updateLayoutForConfiguration(requireActivity().getResources().getConfiguration());
    }

    /**
     * Any in-progress shape edit is committed first so redo starts from a settled state. The stack
     * then moves forward and the presenter's annotation list is restored from it. Nothing is
     * restored when the presenter has no annotations.
     */
    public final void redoChange() {

        EditShapeView view = shapeView;
        Annotations annotations = presenter.annotations;
        ShapeSelectionStateHandler selectionStateHandler = view.selectionStateHandler;
        if (selectionStateHandler != null) {
            selectionStateHandler.commitEdit();
            view.invalidate();
        }
        if (annotations != null) {
            List<Annotation> items = annotations.getItems();
            AnnotationChangeSetStack stack = view.changeSetStack;
            stack.moveForward();
            view.restoreState(stack, items);
            view.refreshModifiedShape();
        }
    }

    /**
     * Wraps the host delegate so stack and highlight events reach this dialog while other calls
     * pass through. ColorPickerTouchListener and onDismiss cast the delegate back to
     * DrawAnnotationEditDelegate, so it has to be set here.
     */
    public final void setEditDelegate(EditShapeView.EditDelegate delegate) {
        this.delegate = new DrawAnnotationEditDelegate(this, delegate);
    }

    // On phones in landscape the bottom bar is always hidden.
    public final void setBottomBarVisibility(int visibility) {

        if (!isTablet && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomBarView.setVisibility(View.GONE);
        } else {

            bottomBarView.setVisibility(visibility);
        }
    }

    /**
     * Mirrors redoChange but moves the stack backward.
     */
    public final void undoChange() {
        EditShapeView view = this.shapeView;
        Annotations annotations = presenter.annotations;
        ShapeSelectionStateHandler selectionStateHandler = view.selectionStateHandler;
        if (selectionStateHandler != null) {
            selectionStateHandler.commitEdit();
            view.invalidate();
        }
        if (annotations != null) {
            List<Annotation> items = annotations.getItems();
            AnnotationChangeSetStack stack = view.changeSetStack;
            stack.moveBackward();
            view.restoreState(stack, items);
            view.refreshModifiedShape();
        }
    }

    /**
     * Runs on every stack change reported by the edit delegate and after each relayout. The save
     * label is enabled only when the current change set exists and is not empty. Both undo buttons
     * and both redo buttons follow whether the stack can move backward or forward. updateButtons
     * then refreshes the clear and update controls.
     */
    public final void updateUndoRedoState(AnnotationChangeSetStack stack) {


        AnnotationChangeSet current = stack.getCurrent();
        boolean canSave = current != null && !current.isEmpty();
        saveText.setEnabled(canSave);
        saveText.setAlpha(canSave ? 1.0f : 0.5f);

        boolean canUndo = stack.canMoveBackward();
        boolean canRedo = stack.canMoveForward();
        undoButton.setEnabled(canUndo);
        if (undoIconButton != null) {
            undoIconButton.setEnabled(canUndo);
        }
        redoIconButton.setEnabled(canRedo);
        if (redoButton != null) {
            redoButton.setEnabled(canRedo);
        }
        updateButtons();

    }
}
