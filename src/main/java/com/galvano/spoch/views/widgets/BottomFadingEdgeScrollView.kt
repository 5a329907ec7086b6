/*
 * Fades only the bottom edge of the list, by reporting zero top fading strength.
 */
package com.galvano.spoch.views.widgets

import android.content.Context
import android.util.AttributeSet

class BottomFadingEdgeScrollView(context: Context, attrs: AttributeSet? = null) : RecyclerViewEmptySupport(context, attrs) {
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
