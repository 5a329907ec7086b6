package com.galvano.spoch.main.ui.screens.shareVideo

import androidx.compose.foundation.contextmenu.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Kept as a singleton so the same lambda instance is reused across compositions instead of being
 * reallocated.
 */
object ComposableSingletons {
    val composableLambda = ComposableLambdaImpl(24596470, false, b_2(11))
}
