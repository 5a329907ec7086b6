/*
 * Immutable details-screen state; defaults mean not loading, no tag set, no message, name not
 * duplicated.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet

data class TagSetDetailsUiState(
    val isLoading: Boolean = false,
    val tagSetDetails: TagSet? = null,
    val message: String? = null,
    val isNameAlreadyExist: Boolean = false
)
