/*
 * Builds a toolbar of drawing-tool buttons for annotations and reports the chosen tool and edit
 * events to a delegate's listener. setAnchorView inflates the toolbar layout, binds its buttons
 * through bindViews and attaches this view to the given anchor; setOrientation then re-lays the
 * rows, margins and dividers for vertical or horizontal use. Button presses arrive by two paths:
 * checkedChangeListener for ordinary radio checks, and exceptClickListener for the arrow, line and
 * callout buttons registered as exceptions on a MultiRowsRadioGroup. Both paths end in
 * selectButton, which records the selection, redraws every icon through updateIcons and sends
 * onDrawTypeChanged. The arrow and line buttons keep their current variant in their view tag,
 * which updateIcons reads to choose their base icon.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.models.videos.annotations.AnnotationDrawType;
import com.galvano.spoch.utils.videos.callback.DrawControlChangedListener;
import com.galvano.spoch.views.TouchViewHelper;

/**
 * Hosts the inflated toolbar as its single child, replaced on each setAnchorView call; addView and
 * removeAllViews are inherited from HidableController.
 */
public class EditDrawingAnnotationController extends HidableController {

    /**
     * May stay null, as it does with three of the constructors; every callback and updateIcons
     * check it before use.
     */
    public DrawingAnnotationDelegate delegate;
    public final Context context;
    public View contentView;
    public ViewGroup anchorGroup;
    public ScrollView scrollView;
    public LinearLayoutCompat primaryRow;
    public LinearLayoutCompat secondaryRow;
    public RadioGroup drawTypeGroup;
    public RadioButton pickButton;
    public RadioButton arrowButton;
    public RadioButton ellipseButton;
    public RadioButton polygonButton;
    public RadioButton lineButton;
    public RadioButton polylineButton;
    public RadioButton calloutButton;
    public View firstDivider;
    public View secondDivider;
    public View mEditCalloutIndicator;
    public View mEditCalloutPhoneFrameLayout;


    /**
     * Written only by selectButton; null or pickButton means no tool icon is recolored.
     */
    public RadioButton selectedButton;

    /**
     * The tool type last sent through onDrawTypeChanged; with a black color, updateIcons uses it
     * to choose the dedicated icon.
     */
    public AnnotationDrawType selectedType;


    public EditDrawingAnnotationController(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The only constructor that sets the delegate; with the others, listener calls are skipped
     * until the public field is assigned.
     */
    public EditDrawingAnnotationController(final Context context, final DrawingAnnotationDelegate delegate) {
        super(context);
        this.context = context;
        this.delegate = delegate;
    }

    public EditDrawingAnnotationController(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EditDrawingAnnotationController(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public final void onFinishInflate() {
        // contentView is still null after plain XML inflation, so binding then waits for
        // setAnchorView.
        if (contentView != null) {
            bindViews(contentView);
        }
        super.onFinishInflate();
    }

    /**
     * Must run before setOrientation or updateIcons, because those use the button fields without
     * null checks.
     */
    public void setAnchorView(final ViewGroup anchorGroup) {
        this.anchorGroup = anchorGroup;
        // The layout is inflated with a null root, so its own root parameters are dropped and
        // these full-size parameters are applied when it is added.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Clears any toolbar from an earlier call so repeated anchoring never stacks two inflated
        // layouts.
        this.removeAllViews();
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558813, null);
        bindViews(contentView);
        this.addView(contentView, layoutParams);
        // A view may have only one parent; without this detach, adding it to the new anchor would
        // throw IllegalStateException.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Inserted at the current child count, so it becomes the anchor's last child.
        this.anchorGroup.addView(this, this.anchorGroup.getChildCount());
    }

    /**
     * Expects LinearLayout.VERTICAL or HORIZONTAL; any value other than VERTICAL takes the
     * horizontal branch. Each button's layout params are cast to FrameLayout.LayoutParams, so each
     * button must sit in a FrameLayout or the cast throws ClassCastException.
     */
    public void setOrientation(final int orientation) {
        // The group and both rows take the same orientation, so the buttons stack or line up
        // together.
        if (drawTypeGroup != null) {
            drawTypeGroup.setOrientation(orientation);
        }
        if (secondaryRow != null) {
            secondaryRow.setOrientation(orientation);
        }
        if (primaryRow != null) {
            primaryRow.setOrientation(orientation);
        }

        // Set in both branches so the content stretches to fill the scroll view when it is shorter
        // than the viewport.
        if (this.scrollView != null) {
            this.scrollView.setFillViewport(true);
        }

        // Vertical layout spaces the buttons with top and bottom margins; ellipse and polyline get
        // twice the base margin above them, so if margin_size resolved to 8 px they would sit 16
        // px below the button before.
        if (orientation == LinearLayout.VERTICAL) {
            Resources resources = getResources();
            int margin = resources.getDimensionPixelOffset(R.dimen.margin_size);
            // The params object is edited in place and then set again so the view requests a new
            // layout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pickButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.margin_size);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165231);
            layoutParams.topMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.bottomMargin = margin;
            pickButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) arrowButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = 0;
            arrowButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) ellipseButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.topMargin = margin * 2;
            layoutParams.bottomMargin = margin;
            ellipseButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) lineButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = 0;
            lineButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) polylineButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.topMargin = margin * 2;
            layoutParams.bottomMargin = resources.getDimensionPixelOffset(2131165377);
            polylineButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) polygonButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165195);
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;
            polygonButton.setLayoutParams(layoutParams);
            // The divider is full width and the dimension gives its thickness as height; the
            // horizontal branch swaps these two.
            if (firstDivider != null) {
                layoutParams = (FrameLayout.LayoutParams) firstDivider.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = resources.getDimensionPixelOffset(R.dimen.wave_inset_large_size);
                firstDivider.setLayoutParams(layoutParams);
            }
            if (secondDivider != null) {
                // This divider's parent is a ConstraintLayout, so its params are cast to that
                // type, and only its height changes between orientations.
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) secondDivider.getLayoutParams();
                layoutParam.height = resources.getDimensionPixelOffset(2131165511);
                secondDivider.setLayoutParams(layoutParam);
            }
        } else {
            // Horizontal layout keeps only side margins.
            Resources resources = getResources();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pickButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165317);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            // The top and bottom margins are set to zero on purpose: the same params objects
            // persist on the views, so values left over from an earlier vertical layout would
            // otherwise remain.
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            pickButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) arrowButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            arrowButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) ellipseButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            ellipseButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) lineButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            lineButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) polylineButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            polylineButton.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) polygonButton.getLayoutParams();
            layoutParams.leftMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.rightMargin = resources.getDimensionPixelOffset(2131165255);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            polygonButton.setLayoutParams(layoutParams);
            // Here the divider fills the height and the same dimension becomes its width.
            if (firstDivider != null) {
                layoutParams = (FrameLayout.LayoutParams) firstDivider.getLayoutParams();
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = resources.getDimensionPixelOffset(R.dimen.wave_inset_large_size);
                firstDivider.setLayoutParams(layoutParams);
            }
            if (secondDivider != null) {
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) secondDivider.getLayoutParams();
                layoutParam.height = resources.getDimensionPixelOffset(2131165353);
                secondDivider.setLayoutParams(layoutParam);
            }
        }

    }

    /**
     * Each lookup returns null if the layout has no such id; only drawTypeGroup is checked before
     * use.
     */
    public final void bindViews(final View view) {
        scrollView = view.findViewById(R.id.drawing_annotation_scroll_view);

        primaryRow = view.findViewById(R.id.edit_drawing_primary_radio_button_container);

        secondaryRow = view.findViewById(R.id.edit_drawing_secondary_radio_button_container);

        drawTypeGroup = view.findViewById(R.id.edit_drawing_annotation_type_group);

        pickButton = view.findViewById(R.id.angle_pick_button);

        arrowButton = view.findViewById(R.id.angle_edit_drawing_arrow_button);

        ellipseButton = view.findViewById(R.id.angle_edit_drawing_ellipse_button);

        polygonButton = view.findViewById(R.id.angle_edit_drawing_polygon_button);

        lineButton = view.findViewById(R.id.angle_edit_drawing_line_button);

        polylineButton = view.findViewById(R.id.angle_edit_drawing_polyline_button);

        calloutButton = view.findViewById(R.id.angle_edit_drawing_callout_button);

        firstDivider = view.findViewById(R.id.first_divider);

        secondDivider = view.findViewById(R.id.second_divider);

        // Without the group, no selection callbacks are ever wired and the toolbar stays inert.
        if (drawTypeGroup != null) {
            drawTypeGroup.setOnCheckedChangeListener(checkedChangeListener);
            // The arrow, line and callout ids are registered as exceptions, and their clicks are
            // handled by exceptClickListener rather than by the checked-change path.
            if (drawTypeGroup instanceof MultiRowsRadioGroup) {
                ((MultiRowsRadioGroup) drawTypeGroup).setOnExceptButtonClickEvent(exceptClickListener);
                ((MultiRowsRadioGroup) drawTypeGroup).addExceptId(R.id.angle_edit_drawing_arrow_button);
                ((MultiRowsRadioGroup) drawTypeGroup).addExceptId(R.id.angle_edit_drawing_line_button);
                ((MultiRowsRadioGroup) drawTypeGroup).addExceptId(R.id.angle_edit_drawing_callout_button);
            }
        }

        // getDimensionPixelSize rounds and keeps a nonzero size at least one pixel, unlike the
        // truncating getDimensionPixelOffset used in setOrientation.
        int templateTouchSize = context.getResources().getDimensionPixelSize(R.dimen.template_touch_size_size);
        TouchViewHelper.expandTouchArea(pickButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(arrowButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(ellipseButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(polygonButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(lineButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(polylineButton, templateTouchSize);
        TouchViewHelper.expandTouchArea(calloutButton, templateTouchSize);
    }

    /**
     * Every branch calls onEditFinished, then onEditCancelled, then selectButton, so the listener
     * always sees both edit calls before onDrawTypeChanged.
     */
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = (radioGroup, id) -> {
        switch (id) {
            // Any other id, including a cleared check, falls back to the pick tool
            default -> {
                notifyPreSelect();
                notifyPostSelect();
                selectButton(pickButton, AnnotationDrawType.Pick);
            }
            // Pick, ellipse, polygon and polyline differ only in the button and fixed type they
            // pass to selectButton.
            case R.id.angle_edit_drawing_ellipse_button -> {
                notifyPreSelect();
                notifyPostSelect();
                selectButton(ellipseButton, AnnotationDrawType.Ellipse);

            }
            case R.id.angle_edit_drawing_polygon_button -> {
                notifyPreSelect();
                notifyPostSelect();
                selectButton(polygonButton, AnnotationDrawType.Polygon);

            }
            case R.id.angle_edit_drawing_polyline_button -> {
                notifyPreSelect();
                notifyPostSelect();
                selectButton(polylineButton, AnnotationDrawType.Polyline);

            }
        }

    };
    /**
     * Handles the three exception buttons; each keeps its own listener call before selecting.
     */
    public final MultiRowsRadioGroup.OnExceptChangedClickEvent exceptClickListener = view -> {
        final DrawingAnnotationDelegate delegate = this.delegate;
        switch (view.getId()) {
            // The arrow sends onDrawModeClosed instead of the finished and cancelled pair, then
            // keeps whatever arrow variant its tag holds.
            case R.id.angle_edit_drawing_arrow_button -> {
                if (delegate != null && delegate.getChangedListener() != null) {
                    delegate.getChangedListener().onDrawModeClosed();
                }
                updateArrowType((AnnotationDrawType) arrowButton.getTag());
                break;
            }
            // The line button sends onEditStarted and reselects its tagged variant, or Line when
            // no tag is set yet.
            case R.id.angle_edit_drawing_line_button -> {
                if (delegate != null && delegate.getChangedListener() != null) {
                    delegate.getChangedListener().onEditStarted();
                }
                AnnotationDrawType annotationDrawType = (AnnotationDrawType) lineButton.getTag();
                // The first press stores Line in the tag so that updateIcons and later presses see
                // a variant.
                if (annotationDrawType == null) {
                    lineButton.setTag(AnnotationDrawType.Line);
                    selectButton(lineButton, AnnotationDrawType.Line);
                } else {
                    lineButton.setTag(annotationDrawType);
                    selectButton(lineButton, annotationDrawType);
                }
                break;
            }
            // The callout follows the same three-step sequence as the radio-checked buttons.
            case R.id.angle_edit_drawing_callout_button -> {
                notifyPreSelect();
                notifyPostSelect();
                selectButton(calloutButton, AnnotationDrawType.Callout);
                break;
            }

        }

    };

    /**
     * Lets a caller set the arrow's variant, such as DashedArrow or BezierCurve; a null argument
     * resets it to Arrow. The tag is written before selectButton so updateIcons draws the matching
     * base icon.
     */
    public final void updateArrowType(AnnotationDrawType annotationDrawType) {
        if (annotationDrawType == null) {
            arrowButton.setTag(AnnotationDrawType.Arrow);
            selectButton(arrowButton, AnnotationDrawType.Arrow);
        } else {
            arrowButton.setTag(annotationDrawType);
            selectButton(arrowButton, annotationDrawType);
        }
    }

    /**
     * Sends onEditFinished when a listener is present; the checked-change path and the callout
     * path call it before notifyPostSelect.
     */
    public final void notifyPreSelect() {
        final DrawingAnnotationDelegate delegate = this.delegate;
        if (delegate != null && delegate.getChangedListener() != null) {
            delegate.getChangedListener().onEditFinished();
        }
    }

    /**
     * Sends onEditCancelled and is always paired right after notifyPreSelect.
     */
    public final void notifyPostSelect() {
        final DrawingAnnotationDelegate delegate = this.delegate;
        if (delegate != null && delegate.getChangedListener() != null) {
            delegate.getChangedListener().onEditCancelled();
        }
    }

    /**
     * The selection fields are set before updateIcons, which reads them to choose the recolored
     * button, and the listener hears the new type only after the icons are redrawn.
     */
    public final void selectButton(final RadioButton button, final AnnotationDrawType type) {
        selectedButton = button;
        selectedType = type;
        updateIcons();
        final DrawingAnnotationDelegate delegate = this.delegate;
        if (delegate != null && delegate.getChangedListener() != null) {
            delegate.getChangedListener().onDrawTypeChanged(type);
        }
    }

    /**
     * Each icon is reloaded and its filter cleared, so the tint from a previous selection
     * disappears before the new one is applied.
     */
    public final void updateIcons() {
        // The arrow's tag selects one of six base icons; null or any unmatched type, including
        // plain Arrow, uses the default icon.
        AnnotationDrawType annotationDrawType = (AnnotationDrawType) arrowButton.getTag();
        if (annotationDrawType == AnnotationDrawType.BezierCurve) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_0121);
            // mutate gives this drawable its own state, so clearing or later tinting it does not
            // change other drawables loaded from the same resource.
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        } else if (annotationDrawType == AnnotationDrawType.DashedBezierCurve) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_0122);
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        } else if (annotationDrawType == AnnotationDrawType.WavyBezierCurve) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_0124);
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        } else if (annotationDrawType == AnnotationDrawType.WaveArrow) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_012f);
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        } else if (annotationDrawType == AnnotationDrawType.DashedArrow) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_0125);
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        } else {
            Drawable compat = context.getDrawable(R.drawable.compat_image);
            compat.mutate().setColorFilter(null);
            arrowButton.setBackground(compat);
        }

        // Only BezierCurveNoHead gets its own line icon; Line and a null tag share the other one.
        AnnotationDrawType line = (AnnotationDrawType) lineButton.getTag();
        if (line == AnnotationDrawType.BezierCurveNoHead) {
            Drawable compat = context.getDrawable(R.drawable.compat_image_0128);
            compat.mutate().setColorFilter(null);
            lineButton.setBackground(compat);
        } else {
            Drawable compat = context.getDrawable(R.drawable.compat_image_012b);
            compat.mutate().setColorFilter(null);
            lineButton.setBackground(compat);
        }

        // Polyline, ellipse, polygon and callout each have a single base icon.
        Drawable compat = context.getDrawable(R.drawable.compat_image_012d);
        compat.mutate().setColorFilter(null);
        polylineButton.setBackground(compat);

        compat = context.getDrawable(2131231014);
        compat.mutate().setColorFilter(null);
        ellipseButton.setBackground(compat);

        compat = context.getDrawable(2131231022);
        compat.mutate().setColorFilter(null);
        polygonButton.setBackground(compat);

        compat = context.getDrawable(2131231008);
        compat.mutate().setColorFilter(null);
        calloutButton.setBackground(compat);
        // Without a delegate there is no color, so every icon stays untinted.
        if (delegate == null) {
            return;
        }
        int color = delegate.getColor();
        // The pick tool is never recolored, and before the first selection nothing is.
        if (selectedButton == null || selectedButton == pickButton) {
            return;
        }
        // Black uses dedicated icons instead of a tint
        if (color == Color.parseColor("#000000")) {
            if (selectedType == AnnotationDrawType.BezierCurve) {
                arrowButton.setBackground(context.getDrawable(2131231188));
            } else if (selectedType == AnnotationDrawType.DashedBezierCurve) {
                arrowButton.setBackground(context.getDrawable(2131231185));
            } else if (selectedType == AnnotationDrawType.WavyBezierCurve) {
                arrowButton.setBackground(context.getDrawable(2131231192));
            } else if (selectedType == AnnotationDrawType.WaveArrow) {
                arrowButton.setBackground(context.getDrawable(2131231170));
            } else if (selectedType == AnnotationDrawType.DashedArrow) {
                arrowButton.setBackground(context.getDrawable(2131231173));
            } else if (selectedType == AnnotationDrawType.Arrow) {
                arrowButton.setBackground(context.getDrawable(2131231164));
            } else if (selectedType == AnnotationDrawType.Polyline) {
                polylineButton.setBackground(context.getDrawable(2131231206));
            } else if (selectedType == AnnotationDrawType.Ellipse) {
                ellipseButton.setBackground(context.getDrawable(2131231004));
            } else if (selectedType == AnnotationDrawType.Line) {
                lineButton.setBackground(context.getDrawable(2131231209));
            } else if (selectedType == AnnotationDrawType.BezierCurveNoHead) {
                lineButton.setBackground(context.getDrawable(2131231197));
            } else if (selectedType == AnnotationDrawType.Polygon) {
                polygonButton.setBackground(context.getDrawable(2131231007));
            } else if (selectedType == AnnotationDrawType.Callout) {
                calloutButton.setBackground(context.getDrawable(2131231167));
            }

            return;
        }

        // The background is the freshly loaded, already mutated base icon set above, so the tint
        // never adds to an earlier one.
        Drawable drawable = selectedButton.getBackground();
        // SRC_ATOP paints the color only where the icon has pixels and keeps its transparent areas
        // clear; with 0xFFFF0000 the selected icon's shape turns red.
        drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        selectedButton.setBackground(drawable);
    }

    /**
     * Supplies the listener and the current drawing color on demand, so a change in either is seen
     * on the next call.
     */
    public interface DrawingAnnotationDelegate {
        /**
         * May return null; every caller checks before use.
         */
        DrawControlChangedListener getChangedListener();

        /**
         * An ARGB color int, used as the tint and compared with opaque black.
         */
        int getColor();

    }


}
