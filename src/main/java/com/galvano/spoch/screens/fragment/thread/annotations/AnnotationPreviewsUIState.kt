/*
 * Screen state: the preview list, a change hash and an optional UiEvent, null by default.
 */
package com.galvano.spoch.screens.fragment.thread.annotations

data class AnnotationPreviewsUIState(
    val annotations: ArrayList<AnnotationPreviewModel>,
    val changeHash: String,
    val uiEvent: UiEvent? = null,
) {
}
