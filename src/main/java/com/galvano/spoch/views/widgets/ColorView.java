/*
 * View that paints a filled circle in the current color with a white ring on its edge. It draws
 * from width and height stored in onSizeChanged. setColor redraws it with a new color.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;

public class ColorView extends View {

    public Paint paint;
    /**
     * color starts at 0, fully transparent, until setColor is called; width and height stay 0
     * until the first size change.
     */
    public int color, width, height, ringWidth;

    public ColorView(Context context) {
        super(context);
        init();
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        ringWidth = getResources().getDimensionPixelSize(R.dimen.color_view_ring_width);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The radius is half the width alone, so in a view shorter than it is wide the circle
        // extends past the top and bottom.
        canvas.drawCircle(width / 2, height / 2, width / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is half the ring width and sits at radius width/2 - ringWidth/4. With width
        // 100 and ringWidth 8, the stroke is 4 wide at radius 48 and covers 46..50, ending at the
        // circle's edge.
        paint.setStrokeWidth(ringWidth / 2);
        canvas.drawCircle(width / 2, height / 2, width / 2 - ringWidth / 4, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public void setColor(int color) {
        this.color = color;

        invalidate();
    }
}
