package com.galvano.spoch.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Patch body carrying the room sort order in userInterface.roomSortOrder.
 */
class PatchRoomSortOrderRequest(@SerializedName("userInterface") private val userInterface: UserInterfaceSettings)
