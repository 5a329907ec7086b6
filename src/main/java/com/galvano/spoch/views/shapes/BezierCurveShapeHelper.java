package com.galvano.spoch.views.shapes;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.views.shapes.geom.Point2d;
import com.galvano.spoch.R;

/**
 * These sizes are read once, when the class is first loaded. SpochApplication.getInstance() must
 * be ready by then.
 */
public class BezierCurveShapeHelper {
    public static final float wavePeriodLarge = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
    public static final float wavePeriodSmall = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);

    public static final float waveAmplitudeLarge = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
    public static final float waveAmplitudeSmall = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_amplitude_small_size);

    public static final float waveInsetLarge = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_inset_large_size);
    public static final float waveInsetSmall = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);


    /**
     * The inverse of pointAt(0.5): it returns the control point that makes the curve pass through
     * mid at t = 0.5. For example, start (0,0), end (10,0) and mid (5,5) give control (5,10).
     */
    public static Point2d controlPointFor(Point2d start, Point2d mid, Point2d end) {
        double pow = Math.pow(0.5d, 2.0d);
        return new Point2d(((mid.x - (pow * start.x)) - (Math.pow(0.5d, 2.0d) * end.x)) / 0.5d, ((mid.y - (pow * start.y)) - (Math.pow(0.5d, 2.0d) * end.y)) / 0.5d);
    }

    /**
     * Moves the point distance pixels in direction angle, measured in radians. For example, angle 0 and
     * distance 3 give (x + 3, y).
     */
    public static Point2d offsetPoint(Point2d point, float angle, float distance) {
        double radians = (double) angle;
        return new Point2d(point.x + ((double) ((float) (((double) distance) * Math.cos(radians)))), point.y + ((double) ((float) (((double) distance) * Math.sin(radians)))));
    }
}
