/*
 * A speech-bubble layout: a text view inside a container, with four arrow images of which one is
 * shown at a time. initViews inflates the layout and sets default margins around the text, which
 * act as the bubble's padding; getPadding and setPadding read and write those margins.
 * setActiveArrow chooses the visible arrow and records its direction. setArrowPosition then slides
 * that arrow along its side and clamps it near the ends. It reads measured sizes, so it needs a
 * finished measure pass and should follow setActiveArrow.
 */
package com.galvano.spoch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.FullTextStyle;
import com.galvano.spoch.utils.Padding;
import com.galvano.spoch.utils.PixelUtil;

public class TextBubbleView extends LinearLayout {

    public RelativeLayout mBubbleContainer;
    public TextView mBubbleText;
    public ImageView mLeftArrow, mTopArrow, mRightArrow, mBottomArrow;
    /**
     * Defaults to TOP, so setArrowPosition moves the top arrow if setActiveArrow was never called.
     */
    public ArrowDirection arrowDirection = ArrowDirection.TOP;

    public TextBubbleView(Context context) {
        super(context);
        initViews(context);
    }

    public TextBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TextBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.textbubble_view, this, true);
        this.mBubbleContainer = (RelativeLayout) view.findViewById(R.id.text_bubble_container);
        this.mBubbleText = (TextView) view.findViewById(R.id.text_bubble_textview);
        this.mLeftArrow = (ImageView) view.findViewById(R.id.text_bubble_left_arrow);
        this.mTopArrow = (ImageView) view.findViewById(R.id.text_bubble_top_arrow);
        this.mRightArrow = (ImageView) view.findViewById(R.id.text_bubble_right_arrow);
        this.mBottomArrow = (ImageView) view.findViewById(R.id.text_bubble_bottom_arrow);

        // The text gets 24 dp margins left and right and 40 dp top and bottom, both passed through
        // PixelUtil.dpToPx. These margins are the default padding that getPadding reports.
        int margin = PixelUtil.dpToPx(context, 24);
        int verticalMargin = PixelUtil.dpToPx(context, 24 + 16);
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.mBubbleText.getLayoutParams();
        layoutParams.setMargins(margin, verticalMargin, margin, verticalMargin);
    }

    /**
     * Returns the text view's current margins, so it reflects either setPadding or the defaults
     * from initViews.
     */
    public Padding getPadding() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.mBubbleText.getLayoutParams();
        return new Padding(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }

    /**
     * Arrow depth of 12 dp; setArrowPosition does not use it.
     */
    public int getTriangleHeight() {
        return PixelUtil.dpToPx(this.getContext(), 12);
    }

    /**
     * Arrow length along its side, 18 dp; setArrowPosition uses it for all four sides.
     */
    public int getTriangleWidth() {
        return PixelUtil.dpToPx(this.getContext(), 18);
    }

    /**
     * All four arrows are hidden first, so only the chosen one stays visible; the stored direction
     * decides which arrow setArrowPosition moves.
     */
    public void setActiveArrow(ArrowDirection direction) {
        arrowDirection = direction;
        this.mLeftArrow.setVisibility(View.GONE);
        this.mTopArrow.setVisibility(View.GONE);
        this.mRightArrow.setVisibility(View.GONE);
        this.mBottomArrow.setVisibility(View.GONE);
        switch (direction) {
            case BOTTOM:
                this.mBottomArrow.setVisibility(View.VISIBLE);
                break;
            case LEFT:
                this.mLeftArrow.setVisibility(View.VISIBLE);
                break;
            case RIGHT:
                this.mRightArrow.setVisibility(View.VISIBLE);
                break;
            case TOP:
                this.mTopArrow.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * positionCenter is where the arrow's centre should point along its side: x for TOP and
     * BOTTOM, y for LEFT and RIGHT, in the same space as the text margins. leftWall starts as the
     * arrow's leading edge, positionCenter minus half the triangle width, and is clamped when the
     * centre comes too close to either end. Example for TOP at density 1: left margin 24, measured
     * width 200, triangle 18 and space 8. A positionCenter of 100 gives leftWall 91, which is in
     * range. A positionCenter of 230 passes 216, so leftWall becomes 198. A positionCenter of 10
     * is below 32, so leftWall becomes 32.
     */
    public void setArrowPosition(int positionCenter) {
        final int viewWidth = mBubbleText.getMeasuredWidth();
        final int viewHeight = mBubbleText.getMeasuredHeight();
        final int triangleWidth = getTriangleWidth();
        final int spaceFromSide = PixelUtil.dpToPx(this.getContext(), 8);
        int leftWall = (int) (positionCenter - triangleWidth / 2);
        final int Padding = getPadding().getLeft();
        final int topWall = getPadding().getTop();
        // Each flag is true when the arrow centre passes the limit on that end. The far limit is
        // the start margin plus the measured size minus spaceFromSide, and the near limit is the
        // start margin plus spaceFromSide.
        final boolean fitsOnRight = (leftWall + triangleWidth / 2) > (viewWidth + Padding - spaceFromSide);
        final boolean fitsOnLeft = (leftWall + triangleWidth / 2) < (Padding + spaceFromSide);
        final boolean fitsOnBottom = (leftWall + triangleWidth / 2) > (viewHeight + topWall - spaceFromSide);
        final boolean fitsOnTop = (leftWall + triangleWidth / 2) < (topWall + spaceFromSide);
        switch (arrowDirection) {
            case BOTTOM:
                MarginLayoutParams layoutParamsBottom = (MarginLayoutParams) this.mBottomArrow.getLayoutParams();
                // Past the right limit, the arrow's far edge is placed spaceFromSide inside the
                // text's right edge. Past the left limit, its leading edge is placed spaceFromSide
                // past the left margin. Otherwise the computed leftWall stays.
                if (fitsOnRight)
                    leftWall = Padding + viewWidth - triangleWidth - spaceFromSide;
                else if (fitsOnLeft)
                    leftWall = Padding + spaceFromSide;
                // Only the leading margin changes, and the other three are kept. setLayoutParams
                // requests a new layout so the arrow moves.
                layoutParamsBottom.setMargins(leftWall, layoutParamsBottom.topMargin, layoutParamsBottom.rightMargin, layoutParamsBottom.bottomMargin);
                this.mBottomArrow.setLayoutParams(layoutParamsBottom);
                break;
            case LEFT:
                MarginLayoutParams layoutParamsLeft = (MarginLayoutParams) this.mLeftArrow.getLayoutParams();
                // Same clamping along the vertical side, using the top margin and measured height;
                // here leftWall becomes the arrow's top margin.
                if (fitsOnBottom)
                    leftWall = topWall + viewHeight - triangleWidth - spaceFromSide;
                else if (fitsOnTop)
                    leftWall = topWall + spaceFromSide;
                layoutParamsLeft.setMargins(layoutParamsLeft.leftMargin, leftWall, layoutParamsLeft.rightMargin, layoutParamsLeft.bottomMargin);
                this.mLeftArrow.setLayoutParams(layoutParamsLeft);
                break;
            case RIGHT:
                MarginLayoutParams layoutParamsRight = (MarginLayoutParams) this.mRightArrow.getLayoutParams();
                // Same vertical clamping as for LEFT, applied to the right arrow.
                if (fitsOnBottom)
                    leftWall = topWall + viewHeight - triangleWidth - spaceFromSide;
                else if (fitsOnTop)
                    leftWall = topWall + spaceFromSide;
                layoutParamsRight.setMargins(layoutParamsRight.leftMargin, leftWall, layoutParamsRight.rightMargin, layoutParamsRight.bottomMargin);
                this.mRightArrow.setLayoutParams(layoutParamsRight);
                break;
            case TOP:
                MarginLayoutParams layoutParamsTop = (MarginLayoutParams) this.mTopArrow.getLayoutParams();
                // Same horizontal clamping as for BOTTOM, applied to the top arrow.
                if (fitsOnRight)
                    leftWall = Padding + viewWidth - triangleWidth - spaceFromSide;
                else if (fitsOnLeft)
                    leftWall = Padding + spaceFromSide;
                layoutParamsTop.setMargins(leftWall, layoutParamsTop.topMargin, layoutParamsTop.rightMargin, layoutParamsTop.bottomMargin);
                this.mTopArrow.setLayoutParams(layoutParamsTop);
                break;
        }
    }

    /**
     * Replaces all four text margins, which changes the values later read by getPadding and
     * setArrowPosition.
     */
    public void setPadding(Padding padding) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.mBubbleText.getLayoutParams();
        layoutParams.setMargins(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
    }

    public void setText(String text) {
        this.mBubbleText.setText(text);
    }

    /**
     * Each attribute is applied only when non-null, so a partial style keeps the text view's other
     * settings, and a null style changes nothing.
     */
    public void setTextStyle(FullTextStyle textStyle) {
        if (textStyle != null) {
            if (textStyle.getColor() != null)
                this.mBubbleText.setTextColor(textStyle.getColor());
            if (textStyle.getTypeFace() != null)
                this.mBubbleText.setTypeface(textStyle.getTypeFace());
            if (textStyle.getTextSize() != null)
                this.mBubbleText.setTextSize(textStyle.getTextSize());
            if (textStyle.getGravity() != null)
                this.mBubbleText.setGravity(textStyle.getGravity());
        }
    }

    /**
     * Widths of zero or less are ignored, so the StyleOptions default of 0 leaves the container at
     * its laid-out width.
     */
    public void setWidth(int width) {
        if (width <= 0)
            return;
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.mBubbleContainer.getLayoutParams();
        layoutParams.width = width;
    }

    public enum ArrowDirection {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * Holds a width, 0 unless given, and an optional text style that defaults to null.
     */
    public static class StyleOptions {
        public final int width;
        public FullTextStyle textStyle = null;

        public StyleOptions(int width) {
            this.width = width;
        }

        public StyleOptions() {
            this(0);
        }
    }
}
