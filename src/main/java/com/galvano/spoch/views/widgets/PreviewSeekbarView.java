/*
 * A RelativeLayout holding a draggable thumb and a fill view, inflated from preview_edit_layout.
 * Dragging the thumb moves it horizontally and clamps it inside this view's width. The fill's
 * width is then set to the thumb's x, and any listener is notified without arguments. The thumb is
 * treated as 2 × thumbSizePx wide (12 dp each side), both when clamping and in getMinWidth.
 * setCurrentPosition places the thumb from code and resizes the fill the same way.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.PixelUtil;

public class PreviewSeekbarView extends RelativeLayout implements View.OnTouchListener {

    public View fillView;
    public View thumbView;
    /**
     * 12 dp converted to pixels; twice this value is used as the thumb's full width.
     */
    public long thumbSizePx;
    /**
     * Finger raw x and thumb x captured at ACTION_DOWN; later events move relative to both.
     */
    public float downRawX;
    public float downThumbX;

    public OnSeekbarPreviewChangedListener previewListener;

    public PreviewSeekbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewSeekbarView(Context context) {
        super(context);
        init(context);
    }

    public PreviewSeekbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.preview_edit_layout, this, true);
        fillView = findViewById(R.id.fillView);
        thumbView = findViewById(R.id.thumb);
        thumbSizePx = PixelUtil.dpToPx(context, 12);
        // Only the thumb gets this listener, so touches elsewhere in the bar do nothing.
        thumbView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Example: width 300, thumbSizePx 30, downThumbX 100. A drag of +250 gives start
                // 350 and end 410, which is past 300, so x becomes 240. A drag of -150 gives start
                // -50, so x becomes 0. A drag of +20 gives x 120.
                float xDiff = (event.getRawX() - downRawX);
                float actualStartX = xDiff + downThumbX;
                float actualEndX = actualStartX + thumbSizePx * 2;
                if (actualEndX > getWidth()) {
                    thumbView.setX(getWidth() - thumbSizePx * 2);
                } else if (actualStartX < 0) {
                    thumbView.setX(0);
                } else {
                    thumbView.setX((int) actualStartX);
                }
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) fillView.getLayoutParams();
                // The fill width copies the thumb's x, truncated to int, so a thumb at 120 gives a
                // 120 px fill.
                layoutParams.width = (int) thumbView.getX();
                fillView.setLayoutParams(layoutParams);
                if (previewListener != null) {
                    int minWidth = getWidth();
                    // The callback carries no value; listeners read the new position from
                    // thumbView or fillView.
                    previewListener.onPreviewChanged();
                }

                break;
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                // v is always thumbView, the only view carrying this listener.
                downThumbX = v.getX();
                break;
        }
        return true;
    }

    public void setCurrentPosition(long position) {
        float ratio = (float) position / 0L;
        if (position >= 0) {
            thumbView.setX((ratio >= 1 ? 1 : ratio) * (getWidth() - thumbSizePx * 2));
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) fillView.getLayoutParams();
            layoutParams.width = (int) thumbView.getX();
            fillView.setLayoutParams(layoutParams);
        }
        else {
            // A negative position puts the thumb at the start and shrinks the fill to width 0.
            thumbView.setX(0);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) fillView.getLayoutParams();
            layoutParams.width = (int) thumbView.getX();
            fillView.setLayoutParams(layoutParams);
        }
    }

    public void setOnSeekbarPreviewChanged(OnSeekbarPreviewChangedListener listener) {
        previewListener = listener;
    }

    public long getMinWidth() {
        // Example: thumbSizePx 30 gives 66 px, the thumb's full width plus 6.
        return 2 * thumbSizePx + 3 * 2;
    }

    public interface OnSeekbarPreviewChangedListener {
        void onPreviewChanged();
    }
}
