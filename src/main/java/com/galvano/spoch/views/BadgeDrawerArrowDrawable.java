/*
 * Draws the drawer/arrow toggle icon with an optional filled badge circle near its top-right
 * corner and keeps the arrow's own paint white. The badge position and size are fixed once in the
 * constructor from the intrinsic width, and draw adds the circle only while mDrawBadge is true.
 */
package com.galvano.spoch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {

    public final Paint mBadgePaint = new Paint();

    public final float mXOff;
    public final float mYOff;
    public final float mBadgeRadius;

    public boolean mDrawBadge;

    public BadgeDrawerArrowDrawable(Context context) {
        super(context);

        mBadgePaint.setColor(Color.parseColor("#D30000"));
        mBadgePaint.setStyle(Paint.Style.FILL);

        mBadgeRadius = 6f;
        // The badge centre sits one radius in from the right edge and 5 px down; for example, an
        // intrinsic width of 24 gives mXOff = 18, so the circle's right edge meets the icon's
        // right edge.
        mXOff = getIntrinsicWidth() * 1.0f - mBadgeRadius;
        mYOff = mBadgeRadius - 1.0f;

        mDrawBadge = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The arrow is drawn first, so the badge circle paints over it.
        super.draw(canvas);
        if (mDrawBadge) {
            final float radius = mBadgeRadius;
            canvas.drawCircle(mXOff, mYOff, radius, mBadgePaint);
        }

        // Keep the arrow itself white
        final Paint paint = getPaint();
        // Comparing first means invalidateSelf runs only when
        // the colour changes, so draw does not schedule itself on every frame.
        if (Color.WHITE != paint.getColor()) {
            paint.setColor(Color.WHITE);
            invalidateSelf();
        }
    }
}
