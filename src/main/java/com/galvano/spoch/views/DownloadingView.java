/*
 * A progress bar view. onSizeChanged pre-renders a filled rounded rectangle at the view's full
 * size into a bitmap. onDraw paints the rounded background and then copies the left share of that
 * bitmap given by percent. setBackgroundColour also invalidates, while setPercent only stores the
 * value for the next onDraw.
 */
package com.galvano.spoch.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvano.spoch.R;

public class DownloadingView extends View {
    /**
     * Values from 0 to 100 draw a fill of that share; above 100, only the background is drawn.
     */
    public int percent = 0;
    public int width;
    public int height;

    public final Rect progressRect = new Rect();
    public final Rect bitmapRect = new Rect();
    public final Paint paint = new Paint();
    public final RectF bounds = new RectF();
    /**
     * Corner radius in pixels, read from the same dimension resource in every constructor, so the
     * background and the fill bitmap share it.
     */
    public final int cornerRadius;

    public int backgroundColour = 0xFF171717;
    /**
     * Null until the first non-empty size change; onDraw only reaches it after width and height
     * are positive, which onSizeChanged sets together with it.
     */
    public Bitmap progressBitmap;

    public DownloadingView(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.download_progress_corners);
    }

    public DownloadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.download_progress_corners);
    }

    public DownloadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.download_progress_corners);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width > 0 && height > 0) {
            paint.setColor(backgroundColour);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            if (percent <= 100) {
                paint.setColor(0xFF3E3EFF);
                // Integer multiply before divide keeps precision: width 300 at 40 percent gives
                // 12000 / 100 = 120 px.
                int progress = width * percent / 100;
                progressRect.set(0, 0, progress, height);
                // Using one rect as both source and destination copies an unscaled strip of the
                // bitmap, so the fill keeps the same rounded left corners as the background.
                bitmapRect.set(0, 0, progress, height);
                canvas.drawBitmap(progressBitmap, bitmapRect, bitmapRect, paint);
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // A zero-size change leaves bounds and the previous bitmap untouched.
        if (w > 0 && h > 0) {
            bounds.set(0, 0, w, h);
            // The fill is rendered once per size, so each onDraw only copies a slice of it instead
            // of redrawing the shape.
            Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF3E3EFF);
            c.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            progressBitmap = bitmap;
        }
    }

    public void setBackgroundColour(int backgroundColour) {
        this.backgroundColour = backgroundColour;
        invalidate();
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
