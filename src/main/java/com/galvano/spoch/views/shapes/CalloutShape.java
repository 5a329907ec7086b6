/*
 * Draws a text callout as a half-transparent filled rectangle with its text laid out inside. On
 * the first draw, CalloutShapeHelper builds the text layout from the canvas width, the color and a
 * size value, and computeCallRect then sizes the rectangle around it. Both results are cached, so
 * later draws reuse them and hitTest tests points against the cached rectangle.
 */
package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.utils.helper.CalloutShapeHelper;
import com.galvano.spoch.views.shapes.geom.Point2d;
import com.galvano.spoch.views.widgets.ShapeViewBase;
import com.galvano.spoch.views.widgets.ViewListenerBridge;

public final class CalloutShape extends Shape {
    public final String text;
    public StaticLayout textLayout;
    public RectF bounds;
    public CalloutShapeHelper.CallRectResp rectResponse;
    public ViewListenerBridge viewHolder;

    public CalloutShape(String text, DeviceInfo deviceInfo) {
        super(deviceInfo);
        this.text = text;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean hitTest(Point2d p) {
        // bounds stays null until draw has run once, so hit testing relies on at least one earlier
        // draw.
        return bounds.contains((float)p.x, (float)p.y);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // An alpha of 127 out of 255 makes the fill about half transparent.
        paint.setAlpha(127);

        float offsetY = 0;

        // The text layout and its bounds are computed once, on the first draw
        if (this.bounds == null) {

            // With a view holder, the third layout argument is the selection index from the target
            // view's delegate; without one, it is 16 on tablets and 14 on phones.
            if(viewHolder != null) {
                textLayout = CalloutShapeHelper.createCalloutLayout(
                        canvas.getWidth(),
                        color,
                        ((ShapeViewBase) viewHolder.target).delegate.getSelectedIndex(),
                        text);
            } else {
                int textSize = deviceInfo.isTablet ? 16 : 14;
                textLayout = CalloutShapeHelper.createCalloutLayout(
                        canvas.getWidth(),
                        color,
                        textSize,
                        text);
            }

            rectResponse = CalloutShapeHelper.computeCallRect(new SizeF(canvas.getWidth(), canvas.getHeight()), textLayout);
            bounds = rectResponse.rect;
            // The radius returned with the rectangle becomes the vertical text inset, and later
            // draws read it again from rectResponse.
            offsetY = rectResponse.radius;
        } else {
            if(rectResponse != null) {
                offsetY = rectResponse.radius;
            }
        }

       float percentage = (float)0.0;
        canvas.drawRoundRect(
                bounds,
                percentage * canvas.getHeight(),
                percentage * canvas.getHeight(),
                paint);

        int padding = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_padding);
        // save and restore keep the translation from affecting anything drawn later on the same
        // canvas.
        canvas.save();
        canvas.translate(bounds.left + padding,
                bounds.top + offsetY);
        textLayout.draw(canvas);
        canvas.restore();
    }

}
