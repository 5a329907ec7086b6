/*
 * Sealed, so a when over its variants can be exhaustive; every variant exposes the underlying
 * GalvanoResultError.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

internal sealed interface TagManagementError {
    val source: GalvanoResultError
}
