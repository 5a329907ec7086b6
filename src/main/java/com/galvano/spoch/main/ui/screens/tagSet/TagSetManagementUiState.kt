/*
 * Holds the screen state for managing tag sets: loading and result flags, the loaded list or tag
 * set, the last deleted key and a refresh request. Every field defaults to null or false.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel

data class TagSetManagementUiState(
    val isLoading: Boolean = false,
    val tagSetListModel: TagSetListModel? = null,
    val isDeleted: Boolean = false,
    val isCreated: Boolean = false,
    val tagSet: TagSet? = null,
    val deletedTagSetKey:String? = null,
    val isEnable: Boolean = false,
    val isNameAlreadyExist: Boolean = false,
    val needToRefresh: Boolean = false
)
