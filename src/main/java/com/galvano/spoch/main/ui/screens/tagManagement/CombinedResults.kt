/*
 * Pairs a nullable result value with a nullable error; it is covariant in T.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

internal data class CombinedResults<out T>(
    val data: T?,
    val error: GalvanoResultError?
)
