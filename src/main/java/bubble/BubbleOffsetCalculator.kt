package bubble

import com.galvano.spoch.utils.Padding

/**
 * Gives a text bubble's top margin for its measured height, so that its arrow tip touches the
 * anchor: above it (kind 0, TextBubblePositionHelper.RelativePositionToAnchor.Top) or below it
 * (kind 1, Bottom). anchorCenterY and anchorHalfHeight place the anchor; the arrow sits next to the
 * text, inside the bubble's padding, and arrowEdgeWidth is its half width along the edge.
 */
class BubbleOffsetCalculator(
    private val anchorCenterY: Int,
    private val anchorHalfHeight: Int,
    private val padding: Padding,
    private val arrowEdgeWidth: Int,
    private val arrowHeight: Int,
    private val kind: Int
) : (Int) -> Int {

    override fun invoke(bubbleHeight: Int): Int =
        if (kind == 0) {
            // The padding below the arrow tip hangs over the anchor's top edge.
            anchorCenterY - anchorHalfHeight - bubbleHeight + (padding.bottom - arrowHeight)
        } else {
            anchorCenterY + anchorHalfHeight - (padding.top - arrowHeight)
        }
}
