package com.galvano.spoch.utils

import android.graphics.Point
import android.util.Size

/**
 * Where a view is on the screen: its top-left corner and its size, in pixels.
 */
data class Bounds(val point: Point, val size: Size)
