package com.galvano.spoch.main.ui.screens.shareVideo

import com.galvano.spoch.main.utils.ResultStatus

data class ShareVideoUiState(
    val canCopyAnnotation: Boolean = true,
    val oneTimeDownloadLimit: Boolean = true,
    val resultStatus: ResultStatus? = null,
    val shareMethod: ShareMethod? = null
) {

    // String resource ids
    val titleResId =
        if (canCopyAnnotation) 2131952819 else 2131952818

    val descriptionResId = if (oneTimeDownloadLimit) 2131952920 else 2131952919

    /**
     * A null status also counts as not loading, so a fresh default state is idle.
     */
    val isNotLoading = resultStatus !is ResultStatus.Loading

    /**
     * At most one of this flag and isSendingEmail is true, because shareMethod holds a single
     * value.
     */
    val isCopyingToClipboard = resultStatus is ResultStatus.Loading && shareMethod == ShareMethod.COPY_TO_CLIPBOARD

    val isSendingEmail = resultStatus is ResultStatus.Loading && shareMethod == ShareMethod.SEND_EMAIL

    val isUnlimitedDownload = !oneTimeDownloadLimit
}
