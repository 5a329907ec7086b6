/*
 * Pairs a GroupTag with the group key string it is addressed under.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import com.galvano.spoch.models.tags.refactor.GroupTag

internal data class GroupTagActionTarget(val groupKey: String, val tag: GroupTag)
