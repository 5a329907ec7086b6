/*
 * Immutable screen state: tagList stays null until it is loaded, and the loading and
 * change-group-menu flags both default to false.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import com.galvano.spoch.models.tags.list.TagList

data class TagManagementUiState(
    val tagList: TagList? = null,
    val isLoading: Boolean = false,
    val isFromChangeGroupMenu: Boolean = false,
)
