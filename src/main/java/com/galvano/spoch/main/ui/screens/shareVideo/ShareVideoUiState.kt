/*
 * Immutable UI state for the share screen, deriving resource ids and loading flags from its four
 * inputs.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.R

data class ShareVideoUiState(
    val canCopyAnnotation: Boolean = true,
    val oneTimeDownloadLimit: Boolean = true,
    val resultStatus: ResultStatus? = null,
    val shareMethod: ShareMethod? = null
) {

    // String resource ids
    val titleResId =
        if (canCopyAnnotation) 2131952819 else 2131952818

    val descriptionResId = if (oneTimeDownloadLimit) R.string.description_res_id_text_0518 else R.string.description_res_id_text

    /**
     * Any status other than Loading, including null, counts as not loading.
     */
    val isNotLoading = resultStatus !is ResultStatus.Loading

    /**
     * Each of these two flags needs a Loading status plus its matching method, so at most one is
     * true.
     */
    val isCopyingToClipboard = resultStatus is ResultStatus.Loading && shareMethod == ShareMethod.COPY_TO_CLIPBOARD

    val isSendingEmail = resultStatus is ResultStatus.Loading && shareMethod == ShareMethod.SEND_EMAIL

    val isUnlimitedDownload = !oneTimeDownloadLimit
}
