/*
 * Holds one shared composable lambda that shows LoadingIndicator, created once so every caller
 * reuses the same instance.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    private val loadingContent: @Composable () -> Unit = { LoadingIndicator() }
    val composableLambda: ComposableLambda = composableLambdaInstance(24596470, false, loadingContent)
}
