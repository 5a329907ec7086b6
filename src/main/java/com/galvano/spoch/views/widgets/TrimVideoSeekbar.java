/*
 * Trim range bar built from an inflated layout, in which two draggable thumbs bound a range view.
 * Each thumb has its own touch listener. On press the listener records the raw touch X and the
 * thumb's X. While the finger moves it shifts the thumb by the finger's offset, clamped against
 * the bar's bounds and the other thumb, and calls updateRangeView so the range view fills the gap.
 * On release or cancel it notifies the range listener, while size changes go to a separate size
 * listener.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.PixelUtil;

public class TrimVideoSeekbar extends RelativeLayout {

    /**
     * Thumb width in pixels, set from 24 dp in initView; the range math offsets thumb positions by
     * it.
     */
    public int thumbWidth;

    public OnSeekbarRangeChangeListener rangeChangeListener;

    public ImageView leftThumb;
    public ImageView rightThumb;
    public View rangeView;
    public View overlayView;
    public View topBorder;
    public View bottomBorder;
    public View centerLine;

    public OnSizeChangeListener sizeChangeListener;

    public TrimVideoSeekbar(Context context) {
        super(context);
        initView(context, null);
    }

    public TrimVideoSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TrimVideoSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Width left once both thumbs are subtracted, e.g. a 600 px bar with 72 px thumbs gives 456.
     */
    public int getContentWidth() {
        return getWidth() - (this.thumbWidth * 2);
    }

    /**
     * Forwards to the size listener after the base class has run, so the listener already sees the
     * new getWidth().
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        OnSizeChangeListener onSizeChangeListener = this.sizeChangeListener;
        if (onSizeChangeListener != null) {
            onSizeChangeListener.onSizeChanged();
        }
    }

    public MinMax getCurrentMinMax() {
        getWidth();
        leftThumb.getX();
        rightThumb.getX();
        return new MinMax();
    }

    public int getMinimumValue() {
        return 0;
    }

    public int getMaximumValue() {
        return 0;
    }

    public int getLowerValue() {
        return (int) leftThumb.getX();
    }

    /**
     * Right edge of the right thumb, whereas getLowerValue is the left thumb's left edge.
     */
    public int getUpperValue() {
        return (int) rightThumb.getX() + thumbWidth;
    }

    /**
     * Left thumb's X shifted by this bar's own left margin. The layout params must be
     * MarginLayoutParams or the cast throws.
     */
    public int getLeftMargin() {
        float tempLeftMargin = ((float) ((MarginLayoutParams) getLayoutParams()).leftMargin) + leftThumb.getX();
        return (int) tempLeftMargin;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener l) {
        sizeChangeListener = l;
    }

    public void setOnSeekbarRangeChangeListener(OnSeekbarRangeChangeListener listener) {
        rangeChangeListener = listener;
    }

    public View getThumbLeft() {
        return leftThumb;
    }

    /**
     * Drag handler for the left thumb. It works from raw screen X, so the offset is not affected
     * by the thumb moving under the finger.
     */
    public final View.OnTouchListener leftTouchListener = new View.OnTouchListener() {
        public float touchDownX;
        public float thumbStartX;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Every action is consumed so the thumb keeps receiving the whole gesture.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touchDownX = event.getRawX();
                    event.getRawY();
                    thumbStartX = leftThumb.getX();
                    return true;
                }
                case MotionEvent.ACTION_MOVE:
                    moveThumb(thumbStartX, event.getRawX() - touchDownX);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    moveThumb(thumbStartX, event.getRawX() - touchDownX);
                    // The final position is applied once more before the listener hears of the
                    // change; true marks the left thumb.
                    notifyRangeChanged(TrimVideoSeekbar.this, true);
                    return true;
                default:
                    return true;

            }
        }

        // Keeps the left thumb between getMinimumValue() and the point where its right edge meets
        // the right thumb. Example: start 100, offset +50, thumbWidth 72, right thumb at 200; 150
        // + 72 exceeds 200, so the thumb lands at 128.
        public final void moveThumb(float thumbStartX, float offsetX) {
            float destination = thumbStartX + offsetX;

            if (destination < getMinimumValue()) {
                leftThumb.setX(getMinimumValue());
            } else if (destination + thumbWidth > rightThumb.getX()) {

                leftThumb.setX(rightThumb.getX() - thumbWidth);
            } else {
                leftThumb.setX((int) destination);
            }
            updateRangeView(TrimVideoSeekbar.this);
        }
    };


    public final View.OnTouchListener rightTouchListener = new OnTouchListener() {

        public float thumbStartX;

        public float touchDownX;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getRawX();
                    event.getRawY();
                    thumbStartX = rightThumb.getX();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    moveThumb(thumbStartX, event.getRawX() - touchDownX);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    moveThumb(thumbStartX, event.getRawX() - touchDownX);
                    notifyRangeChanged(TrimVideoSeekbar.this, false);
                    return true;

                default:
                    return true;
            }

        }

        // Mirror of the left clamp: the right thumb's right edge may not pass getMaximumValue(),
        // and its X may not come within one thumb width of the left thumb's X.
        public final void moveThumb(float thumbStartX, float offsetX) {
            float destination = thumbStartX + offsetX;

            if ((destination + thumbWidth) > getMaximumValue()) {
                rightThumb.setX(getMaximumValue() - thumbWidth);
            } else if ((destination) < (leftThumb.getX() + thumbWidth)) {
                rightThumb.setX(leftThumb.getX() + thumbWidth);
            } else {
                rightThumb.setX((int) destination);
            }
            updateRangeView(TrimVideoSeekbar.this);
        }

    };

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // lookups below search its own tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.seekbar_trim_video_layout, this, true);
        leftThumb = rootView.findViewById(R.id.leftThumb);
        rightThumb = rootView.findViewById(R.id.rightThumb);
        rangeView = rootView.findViewById(R.id.rangeView);
        overlayView = rootView.findViewById(R.id.overlayView);
        topBorder = rootView.findViewById(R.id.topBorder);
        bottomBorder = rootView.findViewById(R.id.bottomBorder);
        centerLine = rootView.findViewById(R.id.videoSeekCenterLine);

        // Index 0 of the styleable holds the thumb and border color and index 1 the center line
        // color, and both fall back to the same color. recycle runs in finally so the TypedArray
        // is released even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIdsFourth, 0, 0);
        int borderColor;
        int centerColor;
        try {
            borderColor = typedArray.getColor(0, 0xFFFFFF00);
            centerColor = typedArray.getColor(1, 0xFFFFFF00);
        } finally {
            typedArray.recycle();
        }

        thumbWidth = PixelUtil.dpToPx(context, 24);

        leftThumb.setOnTouchListener(leftTouchListener);
        rightThumb.setOnTouchListener(rightTouchListener);

        // Thumbs are raised above their siblings so they draw on top and get touches first.
        leftThumb.bringToFront();
        rightThumb.bringToFront();

        leftThumb.setBackgroundColor(borderColor);
        rightThumb.setBackgroundColor(borderColor);

        topBorder.setBackgroundColor(borderColor);
        centerLine.setBackgroundColor(centerColor);
        bottomBorder.setBackgroundColor(borderColor);
    }

    /**
     * Informs the range listener, if one is set, after a thumb is released.
     */
    public static void notifyRangeChanged(TrimVideoSeekbar seekBar, boolean touchedLeft) {
        seekBar.getMaximumValue();
        seekBar.getMinimumValue();
        seekBar.leftThumb.getX();
        seekBar.getMinimumValue();
        seekBar.rightThumb.getX();
        seekBar.getMinimumValue();
        if (seekBar.rangeChangeListener != null) {
            seekBar.rangeChangeListener.onRangeChanged();
        }

    }

    /**
     * Sizes and places the range view to fill the gap between the left thumb's right edge and the
     * right thumb's left edge, and returns that width. For example, thumbs at 100 and 300 with 72
     * px thumbs give width 128, starting at X 172.
     */
    public static int updateRangeView(TrimVideoSeekbar seekBar) {
        ViewGroup.LayoutParams rangeViewLayoutParams = seekBar.rangeView.getLayoutParams();
        rangeViewLayoutParams.width = (int) (seekBar.rightThumb.getX() - seekBar.leftThumb.getX() - seekBar.thumbWidth);
        seekBar.rangeView.setLayoutParams(rangeViewLayoutParams);
        seekBar.rangeView.setX(seekBar.leftThumb.getX() + seekBar.thumbWidth);
        return rangeViewLayoutParams.width;
    }

    /**
     * Gives the same value as getLeftMargin.
     */
    public int getLeftPosition() {
        return (int) (leftThumb.getX() + (float) ((MarginLayoutParams) getLayoutParams()).leftMargin);
    }

    /**
     * Called after either thumb is released, not during the drag.
     */
    public interface OnSeekbarRangeChangeListener {
        void onRangeChanged();
    }

    /**
     * Called from onSizeChanged each time the bar's size changes.
     */
    public interface OnSizeChangeListener {
        void onSizeChanged();
    }


    public static class MinMax {

    }
}
