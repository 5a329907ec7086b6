/*
 * Provides the dialog for editing a callout annotation's text and color on an image or video,
 * drawn through the base dialog's shared edit shape view. The factory methods fill the arguments.
 * onCreateView binds the views and hides the color picker until onEditStart shows it and loads the
 * current text and color. Each picker touch sets a half-transparent pickedColor, moves a preview
 * swatch, and pushes the color to the listener and the shape view. Save applies or clears the
 * typed text. onDismiss either forwards the change set, if Complete was pressed, or restores the
 * original text and defaultColor. Layout margins are recomputed for each orientation and for
 * tablets, and the zoom layout is refreshed after each change.
 */
package com.galvano.spoch.screens.dialog.editannotation.calloutannotation;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import colors.ColorValue;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;
import com.galvano.spoch.utils.videos.AnnotationStyle;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;
import com.galvano.spoch.views.widgets.EditShapeView;

import helpers.AnalyticsTracker;
import helpers.WindowHelper;

import presenters.PresenterBuilder;

public class CallOutAnnotationDialog extends BaseEditAnnotationDialog {

    /**
     * Stays null until a color is applied or picked; while null, the wrapped callbacks'
     * getCurrentColor falls back to the outer listener.
     */
    private Integer pickedColor = null;
    /**
     * Half of the _20sdp dimension in pixels, set in onViewCreated and used to offset the preview
     * swatch from the touch point.
     */
    private int handleRadius;
    /**
     * Set only by onClickComplete; onDismiss reads it to choose between reporting the edits and
     * undoing them.
     */
    private boolean completed = false;


    @BindView(R.id.layout_callout_main_edit_view)
    public ConstraintLayout mConstraintLayout;

    @BindView(R.id.editview_calloutannotation_input)
    public EditText mInputText;

    @BindView(R.id.button_calloutannotation_save)
    public Button mSaveButton;

    /**
     * Text present at edit start, recorded by setCalloutText; on cancel, non-empty text is
     * restored, while null or empty text makes onDismiss clear the callout.
     */
    private String originalCallout;

    @BindView(R.id.layout_content_container)
    View mViewVideoContainer;

    @BindView(R.id.layout_controls)
    View mLayoutControls;

    /**
     * Read from the isTablet boolean resource in onCreateView and used only to choose the tablet
     * path in updateLayoutForConfiguration.
     */
    private boolean isTablet;

    /**
     * The resource type is set on the instance after the arguments bundle is built.
     */
    public static CallOutAnnotationDialog newInstance(Annotations annotations) {
        CallOutAnnotationDialog dialog = new CallOutAnnotationDialog();
        dialog.setArguments(createImageArguments(annotations));
        dialog.mResourceType = ResourceType.RESOURCE_TYPE_IMAGE;
        return dialog;
    }

    /**
     * Video variant; the playback time and editor params travel in the arguments bundle.
     */
    public static CallOutAnnotationDialog newVideoInstance(Annotations annotations, long time, VideoEditorParams videoEditorParams) {
        CallOutAnnotationDialog dialog = new CallOutAnnotationDialog();
        dialog.setArguments(createVideoArguments(annotations, time, videoEditorParams));
        dialog.mResourceType = ResourceType.RESOURCE_TYPE_VIDEO;
        return dialog;
    }

    /**
     * Color 0 with alpha 128, i.e. half-transparent black. applyColor overwrites it, and a cancel
     * restores whatever it holds then.
     */
    private int defaultColor = ColorUtils.setAlphaComponent(0, 128);

    @BindView(R.id.new_color_picker)
    ColorPickerView mColorPickerView;

    @BindView(R.id.colorview)
    ColorView mColorView;

    /**
     * Null is ignored. Otherwise the color becomes pickedColor, paints the shape, and becomes the
     * cancel color. Picker touches change only pickedColor, so a cancel after dragging the picker
     * returns to the color applied here.
     */
    private void applyColor(ColorValue colorValue) {
        if(colorValue != null){
            pickedColor = colorValue.getColor();
            mEditShapeView.setShapeColor(pickedColor);
            defaultColor = pickedColor;
        }
    }

    public RGBAColor getCalloutColor() {
        return mEditShapeView.getCurrentCalloutColor();
    }

    public String getCalloutText() {
        return mEditShapeView.getCurrentCalloutText();
    }

    /**
     * Shows the picker and controls and makes the shape view non-editable. Empty text gets the
     * half-transparent black default; otherwise the shape's existing callout color is reapplied.
     * The text is read before setCalloutText so originalCallout records the pre-edit value.
     */
    @Override
    public void onEditStart() {
        super.onEditStart();
        mColorPickerView.setVisibility(View.VISIBLE);
        mLayoutControls.setVisibility(View.VISIBLE);
        mEditShapeView.setEditable(false);
        onEditReady();
        String calloutText = getCalloutText();
        if (Strings.isNullOrEmpty(calloutText)) {
            applyColor(new ColorValue(ColorUtils.setAlphaComponent(0, 128)));
        } else {
            setCalloutColor(getCalloutColor());
        }
        setCalloutText(calloutText);
        AnalyticsTracker.trackEditStarted();
    }


    /**
     * A null color leaves pickedColor and defaultColor unchanged.
     */
    public void setCalloutColor(RGBAColor color) {
        if (color != null) {
            applyColor(new ColorValue(color));
        }
    }

    /**
     * originalCallout is stored even when empty. Empty text skips the shape view but is still
     * copied into the input field.
     */
    public void setCalloutText(String text) {
        originalCallout = text;
        if (!TextUtils.isEmpty(text)) {
            mEditShapeView.setCallout(text);
        }
        mInputText.setText(text);
    }

    /**
     * Wraps the given listener. Style, color changes, annotation change sets and display scale are
     * forwarded. Current color prefers pickedColor, text size is fixed, and callout mode is always
     * on. Selection, add, remove, release, clear and touch events are dropped.
     */
    @Override
    public void setEditShapeListener(EditShapeView.EditShapeListener listener) {
        super.setEditShapeListener(new EditShapeView.EditShapeCallbacks() {

            @Override
            public AnnotationStyle getAnnotationStyle() {
                return listener.getAnnotationStyle();
            }

            @Override
            public ColorValue getCurrentColor() {
                // For example, after a pick sets pickedColor, the shape view sees that color
                // rather than the outer listener's.
                if(pickedColor!=null){
                    return ColorValue.fromColor(pickedColor);
                }
                return listener.getCurrentColor();
            }

            @Override
            public void onColorChanged(int color) {
                listener.onColorChanged(color);
            }

            @Override
            public void onAnnotationsChanged(AnnotationChangeSet changeSet) {
                listener.onAnnotationsChanged(changeSet);
            }

            // Not forwarded: inside this dialog, selection and shape lifecycle events are ignored.
            @Override
            public void onShapeSelectionChanged(boolean readOnly, @NonNull String label, boolean currentSelectStatus) {
            }

            @Override
            public void onAnnotationAdded(Annotation shape) {

            }

            @Override
            public void onAnnotationRemoved(Annotation shape) {

            }

            @Override
            public void onShapeReleased() {

            }

            @Override
            public void onShapesCleared() {

            }

            @Override
            public void onShapeTouched() {
            }

            @Override
            public int getCalloutTextSize() {
                // Returns 16 when MyApplication reports a tablet, otherwise 12.
                if (MyApplication.isTablet()) {
                    return 16;
                }
                return 12;
            }

            @Override
            public double getDisplayScale() {
                return listener.getDisplayScale();
            }

            @Override
            public boolean isCalloutMode() {
                return true;
            }
        });
    }

    /**
     * Non-empty input, including whitespace-only, becomes the callout. Empty input clears it and
     * reports removal. The keyboard is hidden in both cases.
     */
    @OnClick(R.id.button_calloutannotation_save)
    public void clickToSaveCallout() {

        if (!TextUtils.isEmpty(mInputText.getText().toString())) {
            mEditShapeView.setCallout(mInputText.getText().toString());
        } else {
            mEditShapeView.clearCallout();
            onCalloutRemoved();
        }
        hideSoftKeyboard(mInputText);
    }

    @Override
    @OnClick(R.id.textview_editannotation_cancel)
    public void onClickCancel() {
        // Leaves completed false, so onDismiss restores the original callout.
        dismiss();
    }

    @Override
    @OnClick(R.id.textview_editannotation_complete)
    public void onClickComplete() {
        // Must be set before dismiss, because onDismiss reads it.
        completed = true;
        dismiss();
    }
    /**
     * Phone landscape: the content gives up the picker's width on the right and the controls'
     * height at the bottom. The picker starts below the action bar and runs to the bottom.
     */
    private void applyLandscapeLayout() {
        int pickerStart = getViewHeight(mLayoutActionbar);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mViewVideoContainer.getLayoutParams();
        contentParams.rightMargin = getViewWidth(mColorPickerView);
        contentParams.bottomMargin = getViewHeight(mLayoutControls);
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewVideoContainer.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams pickerParams = (RelativeLayout.LayoutParams) mColorPickerView.getLayoutParams();
        pickerParams.topMargin = pickerStart;
        pickerParams.bottomMargin = 0;
        mColorPickerView.setLayoutParams(pickerParams);
    }

    /**
     * Tablet: in portrait the picker sits above the stack/delete row with 100sdp margins, and the
     * content fills the height. In landscape the picker starts at the action bar height and the
     * content wraps its height. Any other orientation value changes nothing.
     */
    private void applyTabletLayout(Configuration configuration) {
        int orientation = configuration.orientation;
        Resources resources = getResources();
        RelativeLayout.LayoutParams pickerParams;
        RelativeLayout.LayoutParams layoutParams;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            pickerParams = (RelativeLayout.LayoutParams) mColorPickerView.getLayoutParams();
            pickerParams.addRule(RelativeLayout.ABOVE, R.id.layout_stack_change_delete);
            pickerParams.topMargin = resources.getDimensionPixelOffset(R.dimen._100sdp);
            pickerParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen._100sdp);
            mColorPickerView.setLayoutParams(pickerParams);

            layoutParams = (RelativeLayout.LayoutParams) mViewVideoContainer.getLayoutParams();
            layoutParams.rightMargin = getViewWidth(mColorPickerView);
            layoutParams.bottomMargin = 0;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mViewVideoContainer.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params;

            params = (RelativeLayout.LayoutParams) mColorPickerView.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.layout_stack_change_delete);
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material);
            // Keeps the picker clear of the controls plus a 15sdp gap; e.g. controls 120px and
            // 15sdp = 30px give 150px.
            params.bottomMargin = getViewHeight(mLayoutControls) + resources.getDimensionPixelOffset(R.dimen._15sdp);
            mColorPickerView.setLayoutParams(params);

            layoutParams = (RelativeLayout.LayoutParams) mViewVideoContainer.getLayoutParams();
            layoutParams.rightMargin = getViewWidth(mColorPickerView);
            layoutParams.bottomMargin = getViewHeight(mLayoutControls) + resources.getDimensionPixelOffset(R.dimen._15sdp);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mViewVideoContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Phone portrait: picker margins are 50sdp, raised to 100sdp when MyApplication.isTablet() is
     * true even though the isTablet resource was false.
     */
    private void applyPortraitLayout() {
        Resources resources = getResources();

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) mViewVideoContainer.getLayoutParams();
        contentParams.rightMargin = getViewWidth(mColorPickerView);
        contentParams.bottomMargin = getViewHeight(mLayoutControls);
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewVideoContainer.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams pickerParams = (RelativeLayout.LayoutParams) mColorPickerView.getLayoutParams();
        pickerParams.topMargin = resources.getDimensionPixelOffset(R.dimen._50sdp);
        pickerParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen._50sdp);
        if (MyApplication.isTablet()) {
            pickerParams.topMargin = resources.getDimensionPixelOffset(R.dimen._100sdp);
            pickerParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen._100sdp);
        }
        mColorPickerView.setLayoutParams(pickerParams);
    }

    /**
     * Tablets return early after their own layout. On phones, anything other than portrait,
     * including an undefined orientation, gets the landscape layout. The zoom layout is refreshed
     * after the margins change.
     */
    protected void updateLayoutForConfiguration(Configuration configuration) {
        if (isTablet) {
            applyTabletLayout(configuration);
            mZoomLayout.refresh();
            return;
        }

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout();
        } else {
            applyLandscapeLayout();
        }

        mZoomLayout.refresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForConfiguration(newConfig);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTitle(getText(R.string.edit_video_callout_annotation_title).toString());
        mInputText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // E.g. _20sdp = 40px gives a radius of 20.
        handleRadius = getResources().getDimensionPixelSize(R.dimen._20sdp) / 2;
        // Each pick runs preview, color push and text re-apply in that order; lifting the finger
        // hides the preview.
        mColorPickerView.setOnColorPickerTouched(new ColorPickerView.ColorPickerListener() {
            private void updateColorPreview(int color, float x, float y) {
                // Alpha is forced to 128 whatever the picker returns, while the preview swatch
                // shows the raw color.
                pickedColor = ColorUtils.setAlphaComponent(color, 128);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mColorView.getLayoutParams();
                // E.g. x=300, y=200, radius 20: left = 300-40-100 = 160 and top = 180. A negative
                // left is clamped to 0; top is not clamped.
                layoutParams.leftMargin = (int) (x - handleRadius * 2 - 100);
                layoutParams.topMargin = (int) (y - handleRadius);
                if (layoutParams.leftMargin < 0) {
                    layoutParams.leftMargin = 0;
                }
                mColorView.setLayoutParams(layoutParams);
                mColorView.setColor(color);
                mColorView.setVisibility(View.VISIBLE);
            }
            private void applyPickedColor() {
                // The listener is told before the shape view is recolored; a null listener only
                // skips the notification.
                if (mShapeListener != null) {
                    mShapeListener.onColorChanged(pickedColor);
                }
                mEditShapeView.setShapeColor(pickedColor);
            }
            // Re-applies the current callout text.
            private void refreshCalloutText(){
                String calloutText = mEditShapeView.getCurrentCalloutText();
                // Empty text is skipped, so picking a color never creates a callout by itself.
                if(!TextUtils.isEmpty(calloutText)){
                    mEditShapeView.setCallout(calloutText);
                }
            }
            @Override
            public void onColorPicked(int color, float oldX, float x, float y) {
                updateColorPreview(color, x, y);
                applyPickedColor();
                refreshCalloutText();
            }

            @Override
            public void onTouchEnd() {
                mColorView.setVisibility(View.GONE);
            }
        });
        // Tapping outside the input on the root view hides the keyboard.
        view.setOnClickListener(this::hideSoftKeyboard);
        // Applies the layout for the current configuration at creation, because
        // onConfigurationChanged runs only on later changes.
        updateLayoutForConfiguration(getResources().getConfiguration());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // DialogFragment needs setStyle before super.onCreate for the frameless style to take
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.CallOutAnnotation_Dialog);
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty hook, called by onEditStart after the controls are shown and before the text and color
     * are loaded.
     */
    public void onEditReady() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_layout_callout_annotation, container, false);
        // Binding must come before the bound views are touched below.
        ButterKnife.bind(this, v);
        AnalyticsTracker.trackScreenOpened();
        setPresenter(new PresenterBuilder(this));
        // The picker stays hidden until onEditStart shows it.
        mColorPickerView.setVisibility(View.GONE);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // After Complete, changes are forwarded only to a listener that is an EditShapeListener,
        // and only when the change set is non-empty.
        if (completed) {
            if (mShapeListener != null && mShapeListener instanceof EditShapeView.EditShapeListener
                    && !mEditShapeView.getAnnotationChangeSet().isEmpty()) {
                ((EditShapeView.EditShapeListener) mShapeListener).onAnnotationsChanged(mEditShapeView.getAnnotationChangeSet());
            }
        } else {
            // After a cancel, a callout that existed gets back defaultColor and its original text;
            // a new one is cleared and reported removed.
            if (!Strings.isNullOrEmpty(originalCallout)) {
                if (mShapeListener != null) {
                    mShapeListener.onColorChanged(defaultColor);
                }
                mEditShapeView.setShapeColor(defaultColor);
                mEditShapeView.setCallout(originalCallout);
            } else {
                mEditShapeView.clearCallout();
                onCalloutRemoved();
            }
        }
        // Hides the keyboard before the base dismissal runs.
        hideSoftKeyboard(mInputText);
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpAnimation;
        if (mDecorView != null && mDecorView.get() != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The listener on the decor view hides the system bars whenever they take up insets.
                mDecorView.get().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
                        // Hides the bars only when the insets include system-window insets, then
                        // lets the view apply the insets as usual.
                        if (windowInsets.hasSystemWindowInsets()) {
                            WindowHelper.hideSystemBars(mDecorView);
                        }
                        return v.onApplyWindowInsets(windowInsets);
                    }
                });
            } else {
                //If api >= 30
                WindowHelper.setDecorFitsSystemWindows(getDialog().getWindow(), false);
            }
        }
    }

}
