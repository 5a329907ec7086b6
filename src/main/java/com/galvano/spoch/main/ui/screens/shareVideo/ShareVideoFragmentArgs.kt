/*
 * Carries the thread and room ids that the share screen needs.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import com.galvano.spoch.models.BaseModel

data class ShareVideoFragmentArgs(val threadId: String, val roomId: String) : BaseModel() {
    companion object
}
