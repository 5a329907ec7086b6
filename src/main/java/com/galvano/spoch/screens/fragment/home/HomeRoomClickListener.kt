/*
 * Callback for a tapped room item on the home screen.
 */
package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.models.customs.RoomItem

interface HomeRoomClickListener {

    fun onRoomClicked(room: RoomItem)
}
