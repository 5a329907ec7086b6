/*
 * Base for annotation shapes, holding the shared paint, the color, the selection and visibility
 * flags, and the stroke width. Subclasses call draw here first, so the stroke width is recomputed
 * from the canvas width before they paint. getTolerance then scales the hit-testing distance from
 * that width.
 */
package com.galvano.spoch.views.shapes;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.shapes.geom.Point2d;

import java.io.Serializable;

public abstract class Shape implements Serializable {
    public final Paint paint = new Paint();
    public double strokeWidth = 5.0;
    public boolean visible = true;
    public boolean selected = false;
    public String annotationId = "";
    public int color = 0;
    public DeviceInfo deviceInfo;

    public Shape(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Shape clone() { return null; }

    public boolean hitTest(Point2d p) { return false; }

    public void copyFrom(Shape shape) { }

    public void draw(Canvas canvas) {
        final Resources resources = SpochApplication.getInstance().getResources();
        int phoneHDTh = resources.getDimensionPixelOffset(R.dimen.phone_hd_thickness);
        if(resources.getDisplayMetrics().density <= 2.0) {
            phoneHDTh = resources.getDimensionPixelOffset(R.dimen.phone_sd_thickness);
        }
        int tabletHDTh = resources.getDimensionPixelOffset(R.dimen.phone_sd_thickness);
        // Stroke width is the canvas width divided by a thickness dimension: a 1080 px canvas with
        // a 216 px dimension gives 5.0, so the tolerance becomes 75 px. Tablets always use the
        // lower-density dimension.
        strokeWidth = (canvas.getWidth() * 1.0) / (deviceInfo.isTablet ? tabletHDTh :  phoneHDTh);
    }

    public final double getTolerance() { return strokeWidth*15.0; }

    public final RGBAColor getRgbaColor() {
        RGBA rgba = new RGBA(color);
        return rgba.toRgbaColor();
    }

}
