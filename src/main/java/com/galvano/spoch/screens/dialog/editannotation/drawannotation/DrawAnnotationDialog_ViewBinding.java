/*
 * Extends the base binding with the drawing controls of the annotation dialog: undo, redo and
 * delete-all buttons, line and arrow type selectors, color picker, text input, callout save and
 * reply setting buttons. The base constructor runs first, so the shared title, video and
 * edit-shape views are bound before these. Most lookups here are required and throw when absent.
 * The top delete-all, undo and redo buttons are optional and get listeners only when the layout
 * contains them. Several controls map to one dialog method, so top and bottom copies of undo,
 * redo, delete-all and reply settings behave the same.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog_ViewBinding;
import com.galvano.spoch.views.widgets.ColorPickerView;
import com.galvano.spoch.views.widgets.ColorView;

public class DrawAnnotationDialog_ViewBinding extends BaseEditAnnotationDialog_ViewBinding {
    /**
     * Same dialog as the base binding's target, held under its subclass type.
     */
    private DrawAnnotationDialog target;

    /**
     * Each of these holds a view that this constructor attached a click listener to.
     */
    private View viewTopDeleteAll;
    private View viewTopUndo;
    private View viewTopRedo;
    private View viewDeleteAll;
    private View viewUndo;
    private View viewRedo;
    private View viewTrashButton;
    private View viewArrowLineTypeStraight;
    private View viewArrowLineTypeCurve;
    private View viewLineTypeStraight;
    private View viewLineTypeCurve;
    private View viewNormalArrow;
    private View viewDashedArrow;
    private View viewWaveArrow;
    private View viewCommentDone;
    private View viewCompleteText;
    private View viewTopReplySetting;
    private View viewReplySetting;

    /**
     * Runs on the UI thread. Every required view must exist under source, or construction stops
     * with an exception and leaves the fields only partly set.
     */
    @UiThread
    public DrawAnnotationDialog_ViewBinding(final DrawAnnotationDialog target, View source) {
        // Must run first. It binds the shared fields and sets the base cancel and complete
        // listeners, and the complete listener is replaced further down.
        super(target, source);

        this.target = target;

        View view;
        // Optional lookup: findViewById returns null when the layout has no such view. The field
        // then stays null, and the null check skips the listener.
        target.mTopDeleteAll = Utils.castView(view = source.findViewById(R.id.tv_top_delete_all), R.id.tv_top_delete_all, "field 'mTopDeleteAll'", TextView.class);
        if (view != null) {
            viewTopDeleteAll = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.deleteAllAnnotations();
                }
            });
        }
        // Top undo and redo follow the same optional pattern. Each view is assigned inside the
        // castView call, so the null check sees the lookup result.
        target.mTopUndo = Utils.castView(view = source.findViewById(R.id.ibtn_top_undo), R.id.ibtn_top_undo, "field 'mTopUndo'", ImageButton.class);
        if (view != null) {
            viewTopUndo = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.undo();
                }
            });
        }
        target.mTopRedo = Utils.castView(view = source.findViewById(R.id.ibtn_top_redo), R.id.ibtn_top_redo, "field 'mTopRedo'", ImageButton.class);
        if (view != null) {
            viewTopRedo = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.redo();
                }
            });
        }

        // The bottom delete-all, undo and redo buttons are required and call the same dialog
        // methods as their optional top counterparts, so either copy triggers the same action.
        view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mDeleteAll'");
        target.mDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mDeleteAll'", TextView.class);
        viewDeleteAll = view;
        // Unlike the top button, this listener is always set, since a required lookup either
        // returns a view or throws.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.deleteAllAnnotations();
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_undo, "field 'mUndo'");
        target.mUndo = Utils.castView(view, R.id.ibtn_undo, "field 'mUndo'", ImageButton.class);
        viewUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.undo();
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_redo, "field 'mRedo'");
        target.mRedo = Utils.castView(view, R.id.ibtn_redo, "field 'mRedo'", ImageButton.class);
        viewRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.redo();
            }
        });

        // These are bound without listeners, so only the dialog's own code acts on them.
        target.mDrawControlScrollLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'mDrawControlScrollLayout'", FrameLayout.class);
        target.mInputText = Utils.findRequiredViewAsType(source, R.id.text_edt, "field 'mInputText'", EditText.class);
        // Plain lookup of the same layoutActionbar id that the base binding requires, so this
        // field points at the same view as mLayoutActionbar.
        target.mTopButtonTitleBar = source.findViewById(R.id.layoutActionbar);
        target.mColorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'mColorPickerView'", ColorPickerView.class);
        target.mColorView = Utils.findRequiredViewAsType(source, R.id.colorView, "field 'mColorView'", ColorView.class);
        // The trash button is the only handler here that receives the clicked view as an argument.
        view = Utils.findRequiredView(source, R.id.btn_trash_shape, "field 'mLayoutTrashButton' and method 'onRemoveShape'");
        target.mLayoutTrashButton = view;
        viewTrashButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRemoveShape(clickedView);
            }
        });

        // The anchor and option layouts are plain views with no click handling.
        target.mLayoutTrashButtonAnchor = Utils.findRequiredView(source, R.id.btn_trash_shape_anchor, "field 'mLayoutTrashButtonAnchor'");
        target.mLayoutOptionButtons = Utils.findRequiredView(source, R.id.lo_child_layout_option_type, "field 'mLayoutOptionButtons'");
        target.mMainEditViewConstraintLayout = Utils.findRequiredView(source, R.id.layoutFull, "field 'mMainEditViewConstraintLayout'");
        // Two arrow line type groups and one line type group are bound as groups. The individual
        // radio buttons bound below get their own click listeners.
        target.mArrowLineTypeGroup = Utils.findRequiredViewAsType(source, R.id.rd_arrow_type, "field 'mArrowLineTypeGroup'", RadioGroup.class);
        target.mArrowLineTypeGroup1 = Utils.findRequiredViewAsType(source, R.id.rd_arrow_type_1, "field 'mArrowLineTypeGroup1'", RadioGroup.class);
        target.mLineTypeGroup = Utils.findRequiredViewAsType(source, R.id.rd_line_type, "field 'mLineTypeGroup'", RadioGroup.class);
        target.mInputControlLayout = Utils.findRequiredView(source, R.id.layoutInputControl, "field 'mInputControlLayout'");
        view = Utils.findRequiredView(source, R.id.rd_arrow_type_straight, "field 'mArrowLineTypeStraight'");
        target.mArrowLineTypeStraight = Utils.castView(view, R.id.rd_arrow_type_straight, "field 'mArrowLineTypeStraight'", RadioButton.class);
        viewArrowLineTypeStraight = view;
        // The listener sits on the radio button itself, so the handler runs on every tap,
        // including a tap on a button that is already checked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStraightArrowButtonClick();
            }
        });

        // The curve arrow button calls onCurveLineButtonClick, a different handler from the one
        // used by the curve line type button below.
        view = Utils.findRequiredView(source, R.id.rd_arrow_type_curve, "field 'mArrowLineTypeCurve'");
        target.mArrowLineTypeCurve = Utils.castView(view, R.id.rd_arrow_type_curve, "field 'mArrowLineTypeCurve'", RadioButton.class);
        viewArrowLineTypeCurve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCurveLineButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rd_line_type_straight, "field 'mLineTypeStraight'");
        target.mLineTypeStraight = Utils.castView(view, R.id.rd_line_type_straight, "field 'mLineTypeStraight'", RadioButton.class);
        viewLineTypeStraight = view;
        // The straight and curve line buttons share one handler, which receives no argument
        // identifying the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLineOptionButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rd_line_type_curve, "field 'mLineTypeCurve'");
        target.mLineTypeCurve = Utils.castView(view, R.id.rd_line_type_curve, "field 'mLineTypeCurve'", RadioButton.class);
        viewLineTypeCurve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLineOptionButtonClick();
            }
        });

        // The three arrow style buttons are bound as plain views, each with its own handler.
        view = Utils.findRequiredView(source, R.id.ibtn_normal_arrow, "field 'mNormalArrowButton'");
        target.mNormalArrowButton = view;
        viewNormalArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNormalArrowButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_dashed_arrow, "field 'mDashedArrowButton'");
        target.mDashedArrowButton = view;
        viewDashedArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDashedArrowButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_wave_arrow, "field 'mWaveArrowButton'");
        target.mWaveArrowButton = view;
        viewWaveArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWaveArrowButtonClick();
            }
        });

        // Layout containers, bound as fields only.
        target.mStackChangeDeleteLayout = Utils.findRequiredView(source, R.id.lo_child_layout_edit_stack, "field 'mStackChangeDeleteLayout'");
        target.mLayoutControlsWrapper = Utils.findRequiredViewAsType(source, R.id.controlsLayout, "field 'mLayoutControlsWrapper'", RelativeLayout.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mRootLayout'", RelativeLayout.class);
        // The description string names both the field and the method, so a missing view reports
        // both in its error.
        view = Utils.findRequiredView(source, R.id.btnCommentDone, "field 'mCommentDoneButton' and method 'clickToSaveCallout'");
        target.mCommentDoneButton = Utils.castView(view, R.id.btnCommentDone, "field 'mCommentDoneButton'", Button.class);
        viewCommentDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickToSaveCallout();
            }
        });

        // Looks up the same tv_complete view the base binding already wired. setOnClickListener
        // replaces the base listener, and both listeners call onClickComplete on the same dialog,
        // so a tap still reaches it once.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mComplete' and method 'onClickComplete'");
        target.mComplete = Utils.castView(view, R.id.tv_complete, "field 'mComplete'", TextView.class);
        // viewComplete in the base and viewCompleteText here then refer to one view.
        viewCompleteText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickComplete();
            }
        });

        // The reply setting container and message views have no listener; only the two icons
        // respond to taps.
        target.clReplySetting = Utils.findRequiredViewAsType(source, R.id.clReplySetting, "field 'clReplySetting'", ConstraintLayout.class);
        target.tvReplySettingMessage = Utils.findRequiredViewAsType(source, R.id.tvReplySettingMessage, "field 'tvReplySettingMessage'", TextView.class);
        // The top and bottom reply setting icons both open gotoReplySettings.
        view = Utils.findRequiredView(source, R.id.ivTopReplySetting, "field 'ivTopReplySetting'");
        target.ivTopReplySetting = Utils.castView(view, R.id.ivTopReplySetting, "field 'ivTopReplySetting'", ImageView.class);
        viewTopReplySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoReplySettings();
            }
        });
        target.tvTopReplySettingMessage = Utils.findRequiredViewAsType(source, R.id.tvTopReplySettingMessage, "field 'tvTopReplySettingMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivReplySetting, "field 'ivReplySetting'");
        target.ivReplySetting = Utils.castView(view, R.id.ivReplySetting, "field 'ivReplySetting'", ImageView.class);
        viewReplySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoReplySettings();
            }
        });

        // tv_title is the view the base binding already stored in mTitle, so both fields refer to
        // one TextView.
        target.tvEditAnnotationTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvEditAnnotationTitle'", TextView.class);
        target.tvEditAnnotationTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditAnnotationTime'", TextView.class);
    }
}
