/*
 * General tag-management error variant that carries its source GalvanoResultError.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

internal data class RegularTagManagementError(override val source: GalvanoResultError) :
    TagManagementError
