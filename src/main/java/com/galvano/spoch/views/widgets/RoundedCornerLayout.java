package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * A Custom RelativeLayout that has Rounded Corners based on some predefined radius. It uses a
 * Porter-Duff filter to create a mask of the corners and an ARGB_8888 layer where the view that we
 * want to perform the corner rounding on is drawn on to (since we need an alpha layer to do the clipping).
 */

public class RoundedCornerLayout extends RelativeLayout {

    public float cornerRadius;
    public Paint bitmapPaint;
    public Paint maskPaint;
    public Bitmap cornerMask;

    public RoundedCornerLayout(Context context) {
        super(context);
        initPaints(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * Called from every constructor so the paints and radius exist before the first draw.
     */
    public final void initPaints(Context context) {
        float cornerRadiusDp = 10;
        // 10 dp is converted to pixels, e.g. 30 px at a display density of 3.0.
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerRadiusDp,
                context.getResources().getDisplayMetrics());
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // CLEAR erases destination pixels wherever the mask bitmap has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // ViewGroups skip their own drawing by default, so this flag must be cleared.
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        // Children are drawn into an ARGB_8888 bitmap first, because the corners can only be
        // erased where there is an alpha channel.
        super.draw(offscreenCanvas);

        // The mask is built at the size of the canvas and reused on later draws until that size changes.
        if (cornerMask == null || cornerMask.getWidth() != canvas.getWidth()
                || cornerMask.getHeight() != canvas.getHeight()) {
            cornerMask = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas maskCanvas = new Canvas(cornerMask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The mask starts fully opaque, and clearing the rounded rectangle leaves alpha only
            // in the four corners outside it.
            maskCanvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            maskCanvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), cornerRadius, cornerRadius, paint);
        }

        // Only the corner pixels of the offscreen image are cleared before it is copied to the
        // real canvas.
        offscreenCanvas.drawBitmap(cornerMask, 0, 0, maskPaint);
        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
    }
}
