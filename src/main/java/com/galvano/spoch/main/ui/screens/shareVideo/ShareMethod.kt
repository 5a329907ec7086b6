/*
 * The share action in progress, which ShareVideoUiState pairs with a loading status.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

enum class ShareMethod {
    COPY_TO_CLIPBOARD,
    SEND_EMAIL
}
