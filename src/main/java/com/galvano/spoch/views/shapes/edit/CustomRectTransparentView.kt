/*
 * A View that paints a white stroked frame and then fills a second rectangle with a paint whose
 * transfer mode is PorterDuff CLEAR, which makes that area transparent on the canvas. Every
 * constructor calls initPaints, so both paints exist before the first draw. Callers supply the
 * rectangles, the circle frame and the shape through the setters or the public fields. onDraw
 * reads them on every pass and throws if one it needs is still null.
 */
package com.galvano.spoch.views.shapes.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Custom draw view class for drawing rectangle.
 *
 */
@StabilityInferred(parameters = 0)
class CustomRectTransparentView : View {
    var mBorderPaint: Paint? = null
    var mRectPaint: Paint? = null
    /**
     * Transfer mode given to the fill paint; CLEAR zeroes every pixel the paint covers, whatever
     * the paint's colour.
     */
    var mMode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    var mRectangleRect: Rect? = null
    var mBorderRect: Rect? = null
    var mCircleFrame: CircleShape? = null

    // Constructor
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isFocusable = true
        initPaints()
    }

    constructor(context: Context?) : super(context) {
        isFocusable = true
        initPaints()
    }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initPaints()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        isFocusable = true
        initPaints()
    }

    /**
     * Builds both paints. Under CLEAR the fill paint's colour has no effect. The border paint
     * keeps the default stroke width of zero, which Android draws as a one-pixel hairline.
     */
    fun initPaints() {
        mRectPaint = Paint()
        mRectPaint!!.setXfermode(mMode)
        mRectPaint!!.setColor(0x000000)
        mRectPaint!!.setAntiAlias(true)
        mRectPaint!!.style = Paint.Style.FILL
        mRectPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        mBorderPaint = Paint()
        mBorderPaint!!.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
    }

    /**
     * The border is drawn first and the clear fill second, so where the two rectangles overlap the
     * fill erases the border; swapping the order would leave the border drawn across the
     * transparent hole. In the rectangle branch both rectangles must be non-null, or the !! calls
     * throw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mShape == ConTrolShape.Rectange) {
            canvas.drawRect(mBorderRect!!, mBorderPaint!!)
            canvas.drawRect(mRectangleRect!!, mRectPaint!!)
        } else {
            // The circle frame must be set before a circle is drawn.
            mCircleFrame!!
            canvas.drawCircle(0f, 0f, 0f, mRectPaint!!)
        }
    }

    /**
     * None of these setters requests a redraw, so call invalidate afterwards for a change to show.
     */
    @Suppress("UNUSED")
    fun setmRectangleRect(rectangleRect: Rect?) {
        this.mRectangleRect = rectangleRect
    }

    @Suppress("UNUSED")
    fun setmBorderRect(borderRect: Rect?) {
        this.mBorderRect = borderRect
    }

    @Suppress("UNUSED")
    fun setmCircleFrame(circleFrame: CircleShape?) {
        this.mCircleFrame = circleFrame
    }

    /**
     * Chooses the onDraw branch; any value other than Rectange takes the circle path.
     */
    var mShape: ConTrolShape = ConTrolShape.Rectange

    @Suppress("UNUSED")
    fun setmShape(shape: ConTrolShape) {
        this.mShape = shape
    }

    @StabilityInferred(parameters = 0)
    class CircleShape

    enum class ConTrolShape {
        Rectange,
        Circle,
    }
}
