/*
 * Screen state for picking tags for a tag set, starting idle with no message.
 */
package com.galvano.spoch.main.ui.screens.tagSet

data class TagSetTagSelectionUiState(
    val isLoading: Boolean = false,
    val message : String? = null,
    val isDone : Boolean = false,
    val isNeedToUpdateMemberAndTags : Boolean = false
)
