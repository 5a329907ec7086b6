/*
 * Places a TextBubbleView beside an anchor rectangle by setting its left and top margins and its
 * arrow position. positionBubble takes the anchor centre, shifted up by the status bar height, and
 * centres the bubble on it horizontally. A BubbleOffsetCalculator built for the chosen side turns
 * the bubble height into the top margin. The bubble is then kept inside the display width, shrunk
 * when wider than the screen and re-measured after such a shrink, and the arrow is aimed at the
 * anchor centre. The bubble and its text must already be laid out, since their current sizes are
 * read.
 */
package com.galvano.spoch.utils.helper

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import bubble.BubbleOffsetCalculator
import com.galvano.spoch.utils.Bounds
import com.galvano.spoch.utils.PixelUtil
import com.galvano.spoch.views.TextBubbleView

class TextBubblePositionHelper {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun positionBubble(
            textBubble: TextBubbleView,
            anchorBounds: Bounds,
            context: Context,
            top: Boolean
        ) {
            val rect = Rect()
            // Any Context that is not an Activity throws ClassCastException here.
            val window = (context as Activity).window
            val decorView = window!!.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            val statusBarHeight = rect.top
            // System resources give the full display width, not the activity window width.
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val halfWidth = anchorBounds.size.width / 2
            val halfHeight = anchorBounds.size.height / 2
            // Anchor centre; e.g. an anchor at (100, 300) sized 80×40 with a 50 px status bar
            // gives x = 140, y = 270.
            val x = anchorBounds.point.x + halfWidth
            val y = anchorBounds.point.y - statusBarHeight + halfHeight
            val padding = textBubble.padding
            val measuredWidth = textBubble.mBubbleText.width
            val paddingLeft = padding.left
            val paddingRight = padding.right
            val textBubbleMeasuredWidth = measuredWidth + paddingLeft + paddingRight
            val bubbleHeight = textBubble.height
            val bubbleHalfWidth = textBubbleMeasuredWidth / 2
            val arrowHeight = textBubble.triangleHeight
            val arrowEdgeWidth = PixelUtil.dpToPx(context, 6)
            // Maps a bubble height to a top margin; kept so it can be run again after a resize.
            val propertyForVerticalPosition: Function1<Int, Int>
            // The two calculators differ only in the last argument, the side ordinal: Top is 0,
            // Bottom is 1.
            if (top) {
                propertyForVerticalPosition = BubbleOffsetCalculator(
                    y, halfHeight,
                    padding, arrowEdgeWidth, arrowHeight, RelativePositionToAnchor.Top.ordinal
                )
            } else {
                propertyForVerticalPosition = BubbleOffsetCalculator(
                    y, halfHeight,
                    padding, arrowEdgeWidth, arrowHeight, RelativePositionToAnchor.Bottom.ordinal
                )
            }
            // A bubble above the anchor points its arrow down; one below points it up.
            if (top) {
                textBubble.setActiveArrow(TextBubbleView.ArrowDirection.BOTTOM)
            } else {
                textBubble.setActiveArrow(TextBubbleView.ArrowDirection.TOP)
            }
            var xOffsetFinal = x - bubbleHalfWidth
            var yOffsetFinal = (propertyForVerticalPosition.invoke(bubbleHeight) as Number).toInt()
            val layoutParams = textBubble.layoutParams
            // Throws unless the parent supplied MarginLayoutParams.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val anchorX = anchorBounds.point.x
            val anchorWidth = anchorBounds.size.width
            val arrowToLeftOfScreen = anchorX in 0..<paddingLeft
            // True when the anchor's right edge lies in the right padding band but still on
            // screen.
            val arrowToRightOfScreen =
                ((anchorX + anchorWidth > displayWidth - paddingRight)
                        && (anchorX + anchorWidth <= displayWidth))
            var forceSetWidth = true
            // A bubble past the left edge is pinned at 0, or at minus half the left padding when
            // the anchor sits inside that padding; e.g. paddingLeft 20 gives -10.
            if (xOffsetFinal <= 0) {
                xOffsetFinal = if (arrowToLeftOfScreen) -(paddingLeft / 2) else 0
            }
            val bubbleEndXOffset = xOffsetFinal + textBubbleMeasuredWidth
            if (bubbleEndXOffset >= displayWidth) {
                forceSetWidth = false
            }

            // Past the right edge: shrink a bubble wider than the screen, otherwise shift it left
            val adjustedWidth: Int
            // E.g. width 1200 on a 1080 display at offset 0 ends at 1200, so the width becomes
            // 1200 - 120 = 1080.
            if (!forceSetWidth && textBubbleMeasuredWidth > displayWidth) {
                adjustedWidth = textBubbleMeasuredWidth - (bubbleEndXOffset - displayWidth)
            } else {
                if (!forceSetWidth && textBubbleMeasuredWidth < displayWidth) {
                    // Right-aligns the bubble; e.g. width 400 on 1080 gives 680, or 690 with
                    // paddingRight 20 near the right edge. A bubble exactly as wide as the display
                    // passes both tests and keeps its offset.
                    xOffsetFinal = displayWidth - textBubbleMeasuredWidth
                    if (arrowToRightOfScreen) {
                        xOffsetFinal += (paddingRight / 2)
                    }
                }
                adjustedWidth = textBubbleMeasuredWidth
            }
            // E.g. x 140, offset 0 and arrowEdgeWidth 18 give an arrow position of 122.
            val finalArrowHorizontalPosition = (x - xOffsetFinal) - arrowEdgeWidth

            // Only a shrunk bubble is resized. Its text gets the new width minus padding, the
            // bubble is measured with zero (unspecified) specs, and the top margin is recomputed
            // from the new height, since narrower text may wrap taller.
            if (adjustedWidth != textBubbleMeasuredWidth) {
                textBubble.setWidth(adjustedWidth)
                textBubble.mBubbleText.setWidth(
                    adjustedWidth - paddingLeft - paddingRight
                )
                textBubble.measure(DEFAULT_VALUE, DEFAULT_VALUE)
                yOffsetFinal = (propertyForVerticalPosition.invoke(textBubble.measuredHeight) as Number).toInt()
            }
            // Right and bottom margins keep their current values.
            marginLayoutParams.setMargins(
                xOffsetFinal, yOffsetFinal,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin
            )
            textBubble.layoutParams = marginLayoutParams
            textBubble.setArrowPosition(finalArrowHorizontalPosition)
        }
    }

    enum class RelativePositionToAnchor {
        Top,
        Bottom
    }
}
