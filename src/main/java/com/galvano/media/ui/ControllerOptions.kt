package com.galvano.media.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Options for ControllerView.bind; a null background keeps the layout's own.
 */
data class ControllerOptions(val background: ControllerBackground? = null)

sealed interface ControllerBackground

data class ControllerBackgroundColor(@ColorInt val color: Int) : ControllerBackground

data class ControllerBackgroundResource(@DrawableRes val resId: Int) : ControllerBackground
