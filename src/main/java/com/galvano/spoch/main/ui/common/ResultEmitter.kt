/*
 * Bundles a shared result flow with mutable launched and done flags.
 */
package com.galvano.spoch.main.ui.common

import kotlinx.coroutines.flow.MutableSharedFlow

class ResultEmitter<T>(val emitter: MutableSharedFlow<T>, var launched: Boolean = false, var done: Boolean = false)
