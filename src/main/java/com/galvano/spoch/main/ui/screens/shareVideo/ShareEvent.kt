/*
 * Events from the share screen, each carrying the URL to copy or email.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

sealed class ShareEvent {
    data class CopyUrl(val url: String) : ShareEvent()
    data class EmailUrl(val url: String) : ShareEvent()
}
